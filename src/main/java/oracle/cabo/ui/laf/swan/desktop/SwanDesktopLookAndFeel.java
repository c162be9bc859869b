package oracle.cabo.ui.laf.swan.desktop;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.base.Icon;
import oracle.cabo.ui.laf.oracle.desktop.OracleDesktopLookAndFeel;

/**
 * The "swan" look and feel: oracle.desktop with the renderers and icons that SwanDesktopUtils
 * and this class register; everything else comes from oracle.desktop.
 */
public class SwanDesktopLookAndFeel extends LookAndFeelExtension
{
  public SwanDesktopLookAndFeel(OracleDesktopLookAndFeel parent)
  {
    super("swan", parent);
    // Every instance registers each name in the UI namespace, so a name added to _ICON_NAMES is
    // registered with no other change.
    for (String name : _ICON_NAMES)
    {
      registerIcon(UIConstants.MARLIN_NAMESPACE, name,
                   new Icon(name, SwanDesktopLookAndFeel.class, null, false, false, false));
    }
  }

  /**
   * The named icons the swan renderers ask for; each is the image of its name.
   */
  private static final String[] _ICON_NAMES =
  {
    "subTabBarEnabledStart",
    "subTabBarEnabledEnd",
    "subTabBarSelectedStart",
    "subTabBarSelectedEnd",
    "subTabBarEnabledJoin",
    "subTabBarEnabledSelectedJoin",
    "subTabBarSelectedEnabledJoin",
    "subTabBarEnabledBackground",
    "subTabBarSelectedBackground",
    "contentContainerMediumHeaderStart",
    "contentContainerMediumHeaderEnd",
    "contentContainerMediumHeaderBackground",
    "appSwitcherLeadingSeparator",
  };
}
