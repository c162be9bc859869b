package oracle.cabo.ui.laf.icon;

import oracle.cabo.ui.RenderingContext;

/**
 * An image that a look and feel names.
 */
public abstract class Icon
{
  /**
   * The URI of the image.
   */
  public abstract Object getImageURI(RenderingContext context);
}
