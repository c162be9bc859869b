/*
 * Checks that the swan look and feel is chosen only when the configuration names it and the agent
 * is not a mobile one, and that a full page and a page header layout render with its chrome. The
 * static helpers _context and _render build a US-locale rendering context from a look-and-feel
 * name and a user agent string, then render a node to an HTML string. The renderers test reuses
 * both helpers.
 */
package oracle.cabo.ui.laf.swan.desktop;


import java.util.Locale;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.RenderTestUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.laf.LookAndFeelManager;

import org.junit.jupiter.api.Test;

import static oracle.cabo.ui.RenderTestUtils.node;
import static oracle.cabo.ui.RenderTestUtils.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class SwanLookAndFeelTest
{
  @Test
  public void swanIsPickedForADesktopRequestNamingItOnly()
  {
    // Naming swan with a null agent selects it. Naming nothing falls back to oracle.desktop. A
    // mobile agent with swan named gets some other look and feel.
    assertEquals("swan", _context("swan", null).getLookAndFeel().getId());
    assertEquals("oracle.desktop", _context(null, null).getLookAndFeel().getId());
    assertTrue(!"swan".equals(_context("swan", "Mozilla/5.0 (Linux) Mobile").getLookAndFeel()
                                .getId()));

    // Even after the desktop registration runs on a fresh manager, looking up the id swan still
    // returns null, and the test pins that.
    LookAndFeelManager manager = new LookAndFeelManager();
    SwanDesktopUtils.registerLookAndFeel(manager);
    assertNull(manager.getLookAndFeelById("swan"));
  }

  @Test
  public void pageRendersInSwan() throws Exception
  {
    MarlinBean page = new MarlinBean("pageLayout");
    page.setAttributeValue(UIConstants.TITLE_ATTR, "Orders");
    page.setNamedChild("productBranding", node("productBranding", "Store", null));
    MarlinBean tabs = new MarlinBean("tabBar");
    tabs.addIndexedChild(node("link", "Home", "home"));
    tabs.addIndexedChild(node("link", "Orders", "orders"));
    // The index is zero-based, so 1 selects the Orders tab: it gets topTabBg and
    // OraTabBarSelected, while Home gets the dimmed tab background.
    tabs.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, Integer.valueOf(1));
    page.setNamedChild("tabs", tabs);
    FlowLayoutBean buttons = new FlowLayoutBean();
    buttons.addIndexedChild(node("globalButton", "Help", "help"));
    page.setNamedChild("globalButtons", buttons);
    MarlinBean header = node("header", "Recent", null);
    header.addIndexedChild(text("No orders."));
    page.addIndexedChild(header);
    page.setNamedChild("copyright", text("(c) Store"));
    BodyBean body = new BodyBean();
    body.addIndexedChild(page);

    String html = _render(body, _context("swan", null));
    // Each fragment is checked with contains and doubles as the failure message, so only presence
    // is asserted, not order.
    for (String part : new String[]
         {
           "class=\"p_OraSandGradient\" style=\"background-image:url(/cabo/images/headerBg.jpg);\"",
           "style=\"background-image:url(/cabo/images/topTabBg.gif);\" class=\"OraTabBarSelected\"",
           "url(/cabo/images/topDimTabBg.gif);\" class=\"OraTabBarEnabled\"",
           "<a href=\"help\" class=\"OraGlobalButtonText\">Help</a>",
           "<div class=\"p_OraAlignNoOffset\"",
           "<h1 class=\"OraHeader\">Orders</h1>",
           "class=\"OraHeaderBar\"",
           "background-image:url(/cabo/images/footerBg.gif);",
           "<a href=\"orders\" class=\"OraGlobalButtonText\">Orders</a>",
           "<span>(c) Store</span>",
         })
      assertTrue(html.contains(part), part);
  }

  @Test
  public void productBrandingIsWrittenOnceInEitherChrome() throws Exception
  {
    MarlinBean layout = new MarlinBean("pageHeaderLayout");
    layout.setNamedChild("productBranding", text("Store"));
    layout.setNamedChild("globalButtons", text("Help"));
    // Split with limit -1 keeps trailing empty pieces, so the piece count minus one is the number
    // of matches; for example, "aStoreb" gives 2 pieces, which is 1 match.
    assertEquals(1, _render(layout, _context("swan", null)).split("Store", -1).length - 1);

    // The expanded chrome must also write the product branding exactly once.
    layout.setAttributeValue(UIConstants.CHROME_TYPE_ATTR, "expanded");
    assertEquals(1, _render(layout, _context("swan", null)).split("Store", -1).length - 1);

    // In-context branding abbreviates the product branding into the row above its own.
    layout.setNamedChild("inContextBranding", text("In context"));
    String html = _render(layout, _context("swan", null));
    assertEquals(1, html.split("Store", -1).length - 1);
    assertTrue(html.contains("<span>In context</span>"));
  }

  /**
   * Both arguments may be null, and the first test shows that a null name yields oracle.desktop.
   */
  static BaseRenderingContext _context(String lookAndFeel, String userAgent)
  {
    BaseRenderingContext context = new BaseRenderingContext(new LocaleContext(Locale.US));
    context.setConfiguration(new Configuration(lookAndFeel));
    context.setAgent(new Agent(userAgent));
    return context;
  }

  /**
   * Both test classes render through this one path.
   */
  static String _render(UINode node, BaseRenderingContext context) throws Exception
  {
    return RenderTestUtils.render(node, context);
  }


}
