/*
 * Registers the Swan desktop look and feel with a LookAndFeelManager as an extension of the
 * "oracle.desktop" look and feel. registerLookAndFeel creates the extension and sets its style
 * sheet. It then registers renderers for the supported elements and finally adds the extension
 * together with a scorer that rates it per request. Most elements are mapped by _registerRenderer
 * to a class in this package, named after the element, for every supported facet. A few elements
 * map to classes in other packages or to a template.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.util.Enumeration;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameAndAgentScorer;
import oracle.cabo.ui.laf.Score;
import oracle.cabo.ui.laf.ScoreImpl;
import oracle.cabo.ui.laf.oracle.desktop.OracleDesktopLookAndFeel;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Central registry for the Swan desktop LAF and renderers.
 */
public class SwanDesktopUtils
         implements SwanDesktopConstants, OracleIconKeyConstants
{
  /**
   * Registers Swan Desktop Look and Feel and its Renderers.
   * @param lafManager the LookAndFeel manager that we're registering into
   **/
  static public void registerLookAndFeel(LookAndFeelManager lafManager)
  {
    // get the parent look and feel
    OracleDesktopLookAndFeel parent =
      (OracleDesktopLookAndFeel)
        lafManager.getLookAndFeelById("oracle.desktop");

    // Without the parent there is nothing to extend, so swan is not registered and no error is
    // raised.
    if (parent == null)
    {
      return;
    }

    LookAndFeelExtension lookAndFeel = new SwanDesktopLookAndFeel(parent);

    lookAndFeel.setStyleSheetName(_SWAN_STYLE_SHEET_NAME);
    // Register down-level renderers
    _registerRenderers(lookAndFeel);

    // Register the priority of this LAF.
    NameAndAgentScorer scorer = new SwanScorer();
    // The scorer is registered with the extension, so SwanScorer.scoreLookAndFeel rates swan for
    // each request.
    lafManager.registerLookAndFeel(scorer, lookAndFeel);
  }

  static private void _registerRenderers(LookAndFeelExtension lookAndFeel)
  {
    _registerRenderer(lookAndFeel, "button");
    _registerRenderer(lookAndFeel, "resetButton");
    _registerRenderer(lookAndFeel, "submitButton");

    // Registered directly with a null facet and a class from another package, so neither the facet
    // loop nor the Swan class naming of _registerRenderer applies.
    lookAndFeel.registerRenderer("http://xmlns.oracle.com/uix/ui", "styledList", null,
      "oracle.cabo.ui.laf.base.desktop.StyledListRenderer");
    lookAndFeel.registerRenderer("http://xmlns.oracle.com/uix/ui", "styledItem", null,
      "oracle.cabo.ui.laf.base.desktop.StyledItemRenderer");

    // Navigation layout nodes
    _registerRenderer(lookAndFeel, "sideBar");
    _registerRenderer(lookAndFeel, "sideNav");
    _registerRenderer(lookAndFeel, "pageHeaderLayout");
    _registerRenderer(lookAndFeel, "borderLayout");
    _registerRenderer(lookAndFeel, "footer");
    _registerRenderer(lookAndFeel, "contentFooter");
    lookAndFeel.registerRenderer("http://xmlns.oracle.com/uix/ui", "globalButtonBar",
                                 null,
                                 "oracle.cabo.ui.laf.simple.desktop.GlobalButtonBarRenderer");
    _registerRenderer(lookAndFeel, "globalHeader");
    _registerRenderer(lookAndFeel, "tabBar");
    _registerRenderer(lookAndFeel, "header");
    _registerRenderer(lookAndFeel, "breadCrumbs");
    lookAndFeel.registerRenderer("http://xmlns.oracle.com/uix/ui", "messageBox",
                                 null,
                                 "oracle.cabo.ui.laf.simple.desktop.MessageBoxRenderer");

    _registerRenderer(lookAndFeel, "contentContainer");
    _registerRenderer(lookAndFeel, "shuttle");
    _registerRenderer(lookAndFeel, "subTabLayout");
    _registerRenderer(lookAndFeel, "subTabBar");
    _registerRenderer(lookAndFeel, "hideShowHeader");

    _registerRenderer(lookAndFeel, "pageLayout");
    _registerRenderer(lookAndFeel, "separator");
    _registerRenderer(lookAndFeel, "globalButton");
    _registerRenderer(lookAndFeel, "train");

    // The template path is paired with the SwanDesktopLookAndFeel class, which is loaded by name
    // on first use and then cached in swanDesktopLookAndFeelClass.
    lookAndFeel.registerRenderer("http://xmlns.oracle.com/uix/ui", "listOfValues",
                    null,
                    (swanDesktopLookAndFeelClass == null)
                    ? swanDesktopLookAndFeelClass = classForName("oracle.cabo.ui.laf.swan.desktop.SwanDesktopLookAndFeel")
                    : swanDesktopLookAndFeelClass,
                    "templates/listOfValues.uit");
    _registerRenderer(lookAndFeel, "applicationSwitcher");
    lookAndFeel.registerRenderer("http://xmlns.oracle.com/uix/ui",
          "PLContent", null, "oracle.cabo.ui.laf.swan.desktop.ContentRenderer");
    lookAndFeel.registerRenderer("http://xmlns.oracle.com/uix/ui",
          "column", null, "oracle.cabo.ui.laf.swan.desktop.ColumnRenderer");
  }

  static private void _registerRenderer(
    LookAndFeelExtension lookAndFeel,
    String element
    )
  {
    // Registers the element once per facet the look and feel reports, so each facet gets its own
    // entry.
    Enumeration e = lookAndFeel.getSupportedFacets();

    while (e.hasMoreElements())
    {
      String facet = (String) e.nextElement();

      // pageLayout is not registered for the printable and email facets
      boolean register = !("pageLayout".equals(element) &&
                  ("printable".equals(facet) || "email".equals(facet)));

      // Builds the class name by capitalizing the first letter and appending "Renderer", e.g.
      // "subTabLayout" becomes "SubTabLayoutRenderer" in this package.
      char startChar = element.charAt(0);

      startChar = Character.toUpperCase(startChar);

      String className = (startChar + element.substring(1)) +
                         "Renderer";

      if (register)
      {
        lookAndFeel.registerRenderer("http://xmlns.oracle.com/uix/ui", element, facet,
                "oracle.cabo.ui.laf.swan.desktop." + className);
      }
    }
  }

  /**
   * Private constructor because the class is used only through its static methods.
   */
  private SwanDesktopUtils()
  {
  }
  /**
   * The Scorer for the "swan" look and feel.
   */
  static private class SwanScorer extends NameAndAgentScorer
  {
    public SwanScorer()
    {
      // Matches the look and feel name "swan"; the remaining arguments are passed as 0 and nulls.
      super("swan", IntegerUtils.getInteger(0), null,
            null, null);
    }

    /**
     * Returns fixed scores before delegating. A null name puts -1000000 in the first position, and
     * a PDA agent puts -1000000 in the second, with 70000 everywhere else. Any other request is
     * scored by NameAndAgentScorer.
     */
    public Score scoreLookAndFeel(RenderingContext arc, String lookAndFeel)
    {
      // a request without a look and feel name should not select swan,
      // so lower the precedence
      if (lookAndFeel == null)
        return new ScoreImpl(-1000000,
          70000,
          70000,
          70000,
          70000,
          70000);

      // wireless agents get a very low score on the second level
      if (arc.getAgent().getAgentType() == Agent.TYPE_PDA)
        return new ScoreImpl(70000,
                  -1000000,
          70000,
          70000,
          70000,
          70000);

      return super.scoreLookAndFeel(arc, lookAndFeel);
    }

  }

  /**
   * Style sheet that registerLookAndFeel sets on the Swan look and feel.
   */
  static final private String  _SWAN_STYLE_SHEET_NAME = "swan-desktop.xss";
  static private final String _PACKAGE_PREFIX =
   "oracle.cabo.ui.laf.swan.desktop.";
  /**
   * Cache for the class used in the listOfValues registration; it stays null until that
   * registration first runs.
   */
  static Class swanDesktopLookAndFeelClass;
  /**
   * Converts a missing class into NoClassDefFoundError, an unchecked Error, so callers need not
   * handle a checked exception.
   */
  static final Class classForName(String className)
  {
    try  {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
