package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Passes the state of the styled list item now rendering to its renderer.
 */
public final class StyledItemUtils
{
  private StyledItemUtils()
  {
  }

  /**
   * Marks the item now rendering as the selected one, or not.
   */
  public static void setSelected(RenderingContext context, boolean selected)
  {
    BaseLafUtils.setRenderingProperty(context, _SELECTED_KEY, Boolean.valueOf(selected));
  }

  public static boolean isSelected(RenderingContext context)
  {
    // Anything but Boolean.TRUE reads as not selected, including when the property was never set.
    return Boolean.TRUE.equals(BaseLafUtils.getRenderingProperty(context, _SELECTED_KEY));
  }

  /**
   * A private key object, so only these two methods can read or overwrite the property.
   */
  private static final Object _SELECTED_KEY = new Object();
}
