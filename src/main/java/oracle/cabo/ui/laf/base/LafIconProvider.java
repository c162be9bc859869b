package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.RenderingContext;

/**
 * The icons of a look and feel, by key.
 */
public abstract class LafIconProvider
{
  /**
   * The URI of the key's icon, or null.
   */
  public abstract String getIconURI(RenderingContext context, IconKey key);
}
