package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Helpers of the page layouts.
 */
public final class PageLayoutUtils
{
  private PageLayoutUtils()
  {
  }

  /**
   * Records, for the rest of the rendering, that the page's menu bar may overflow its width.
   */
  public static void setMenuBarOverFlow(RenderingContext context)
  {
    // Only TRUE is ever set here, and nothing clears it for the rest of the rendering.
    BaseLafUtils.setRenderingProperty(context, _MENU_BAR_OVERFLOW_KEY, Boolean.TRUE);
  }

  /**
   * A private identity key cannot collide with other rendering properties.
   */
  private static final Object _MENU_BAR_OVERFLOW_KEY = new Object();
}
