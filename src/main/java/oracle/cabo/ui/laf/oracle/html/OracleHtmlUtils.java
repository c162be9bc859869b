package oracle.cabo.ui.laf.oracle.html;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Helpers of the Oracle looks and feels.
 */
public final class OracleHtmlUtils
{
  private OracleHtmlUtils()
  {
  }

  /**
   * Registers the icons of an array of alternating names and icons as the look and feel's
   * named icons of the UI namespace.
   */
  public static void registerColorizedIcons(BaseLookAndFeel laf, Object[] namesAndIcons)
  {
    // The array must have even length, with each name at an even index followed by its icon. An
    // odd length throws on the last name.
    for (int i = 0; i < namesAndIcons.length; i += 2)
    {
      laf.registerIcon(UIConstants.MARLIN_NAMESPACE, (String)namesAndIcons[i],
                       (Icon)namesAndIcons[i + 1]);
    }
  }
}
