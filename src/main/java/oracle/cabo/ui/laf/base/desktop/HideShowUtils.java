package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * The rendering state of the hide/show controls.
 */
public final class HideShowUtils
{
  private HideShowUtils()
  {
  }

  /**
   * Whether the hide/show controls rendered now sit inline (in a list item); null when unset.
   */
  public static Boolean getIsInline(RenderingContext context)
  {
    // The cast holds because the key is private, so only setIsInline writes it, and always with a
    // Boolean or null.
    return (Boolean)BaseLafUtils.getRenderingProperty(context, _INLINE_KEY);
  }

  public static void setIsInline(RenderingContext context, Boolean inline)
  {
    BaseLafUtils.setRenderingProperty(context, _INLINE_KEY, inline);
  }

  private static final Object _INLINE_KEY = new Object();
}
