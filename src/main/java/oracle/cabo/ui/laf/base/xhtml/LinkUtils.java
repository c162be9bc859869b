package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * The rendering state that containers of links set for the links they render.
 */
public final class LinkUtils
{
  private LinkUtils()
  {
  }

  /**
   * Starts a region, which may nest, in which links get no default style class.
   */
  public static void startDefaultStyleClassDisabled(RenderingContext context)
  {
    // A depth counter lets regions nest; each start needs a matching end.
    BaseLafUtils.setRenderingProperty(context, _DISABLED_DEPTH_KEY,
                                      Integer.valueOf(_getDisabledDepth(context) + 1));
  }

  public static void endDefaultStyleClassDisabled(RenderingContext context)
  {
    // An end without a start makes the depth negative, and the next start then leaves the default
    // on.
    BaseLafUtils.setRenderingProperty(context, _DISABLED_DEPTH_KEY,
                                      Integer.valueOf(_getDisabledDepth(context) - 1));
  }

  public static boolean isDefaultStyleClassDisabled(RenderingContext context)
  {
    // Any open region, at whatever depth, turns the default off.
    return _getDisabledDepth(context) > 0;
  }

  /**
   * Whether the link being rendered is the selected one.
   */
  public static boolean isSelected(RenderingContext context)
  {
    return Boolean.TRUE.equals(BaseLafUtils.getRenderingProperty(context, _SELECTED_KEY));
  }

  public static void setSelected(RenderingContext context, boolean selected)
  {
    // The flag stays until it is set again, so callers must clear it after the selected link.
    BaseLafUtils.setRenderingProperty(context, _SELECTED_KEY, Boolean.valueOf(selected));
  }

  private static int _getDisabledDepth(RenderingContext context)
  {
    Integer depth = (Integer)BaseLafUtils.getRenderingProperty(context, _DISABLED_DEPTH_KEY);
    return (depth == null) ? 0 : depth.intValue();
  }

  private static final Object _DISABLED_DEPTH_KEY = new Object();
  private static final Object _SELECTED_KEY = new Object();
}
