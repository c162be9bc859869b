package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Passes a sub-tab layout's settings to the sub-tab bar it renders.
 */
public final class SubTabBarUtils
{
  private SubTabBarUtils()
  {
  }

  /**
   * Sets where the bar stands against the content, "top", or null outside a sub-tab layout.
   */
  public static void setOrientation(RenderingContext context, String orientation)
  {
    BaseLafUtils.setRenderingProperty(context, _ORIENTATION_KEY, orientation);
  }

  public static String getOrientation(RenderingContext context)
  {
    // Null when no orientation was set, as outside a sub-tab layout.
    return (String)BaseLafUtils.getRenderingProperty(context, _ORIENTATION_KEY);
  }

  /**
   * Takes the encoded partial targets of the layout that the bar's links update. The layout also
   * sets them as the link container's targets while the bar renders, which is where the links
   * read them, so nothing more is kept here.
   */
  public static void setPartialTargets(RenderingContext context, String partialTargets)
  {
  }

  /**
   * A private key object, so only the orientation methods here reach this property.
   */
  private static final Object _ORIENTATION_KEY = new Object();
}
