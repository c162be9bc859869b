package oracle.cabo.ui.laf.base;

import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.ui.RenderingContext;

/**
 * Gives icons tinted in the look and feel's colours.
 */
public interface ColorizedIconProvider
{
  /**
   * The URI of the tinted icon, or null.
   */
  public String getColorizedIconURI(RenderingContext context, IconKey key);

  /**
   * The tinted icon, or null.
   */
  public ImageProviderResponse getColorizedIcon(RenderingContext context, IconKey key);
}
