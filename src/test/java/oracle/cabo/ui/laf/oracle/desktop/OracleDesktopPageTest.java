/*
 * Renders page-layout beans under the "oracle.desktop" configuration and checks three things: the
 * order in which page parts appear, the layout rules chosen by which children are present, and how
 * links are encoded for the session. `_page` builds a common base page: product branding, a tab
 * bar with "Orders" selected, a "Help" global button, and one header holding "content". Individual
 * tests add or replace named children on it and re-render. The package-visible `render` and
 * `context` helpers are also used by the desktop renderer tests, so they must keep the
 * "oracle.desktop" configuration and the US default.
 */
package oracle.cabo.ui.laf.oracle.desktop;


import java.util.Locale;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.RenderTestUtils;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

import static oracle.cabo.ui.RenderTestUtils.node;
import static oracle.cabo.ui.RenderTestUtils.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class OracleDesktopPageTest
{
  @Test
  public void pageRendersHeaderTitleContentAndFooterRepeatingTabsAndGlobalButtons()
    throws Exception
  {
    // Title, messages, page buttons and footer parts are added on top of the base page so the full
    // rendering order can be checked in one pass.
    MarlinBean page = _page();
    page.setAttributeValue(UIConstants.TITLE_ATTR, "Orders");
    page.setAttributeValue(UIConstants.QUICK_LINKS_SHOWN_ATTR, Boolean.TRUE);
    page.setNamedChild("messages", text("Saved."));
    page.setNamedChild("pageButtons", node("button", "Save", "save"));
    page.setNamedChild("copyright", text("(c) Store"));
    page.setNamedChild("privacy", node("link", "Privacy", "privacy"));
    page.setNamedChild("about", node("link", "About", "about"));
    String html = render(page);

    _assertInOrder(html, "class=\"p_OraSandGradient\"", "p_OraProductBrandingCompactText\">Store",
                   "class=\"OraGlobalButtonText\">Help</a>", "OraNav1Selected\">Orders",
                   "class=\"OraLowVis\"", "Saved.", "<a href=\"#Recent\"",
                   "<h1 class=\"OraHeader\">Orders</h1>", ">Save</button>",
                   "<a name=\"Recent\">", "<h2 class=\"OraHeaderSub\">Recent</h2>", "content",
                   ">Save</button>", "class=\"OraLinkText\">Home</a>", "Orders</span></a>",
                   "class=\"OraLinkText\">Help</a>", "OraCopyright\"><span>(c) Store",
                   "OraAbout\"><a href=\"about\">About", "OraPrivacy\"><a href=\"privacy\">");
  }

  @Test
  public void pageLayoutRules() throws Exception
  {
    // Page buttons pick the "pn" footer; a content footer found under the child picks "cf",
    // else it is wrapped in one ("nocf").
    MarlinBean page = _page();
    // With page buttons present, the footer puts them in a full-width, right-aligned cell.
    page.setNamedChild("pageButtons", node("button", "Save", "save"));
    assertTrue(render(page).contains("<td width=\"100%\" align=\"right\"><button"));
    // Clearing the page buttons lets the content-footer child decide the footer form instead.
    page.setNamedChild("pageButtons", null);
    FlowLayoutBean footer = new FlowLayoutBean();
    MarlinBean contentFooter = new MarlinBean("contentFooter");
    contentFooter.addIndexedChild(text("cf"));
    footer.addIndexedChild(contentFooter);
    page.setNamedChild("contentFooter", footer);
    // The content footer is nested one level inside a flow layout yet is still found. A count of
    // one accent cell shows it was not wrapped in a second content footer.
    assertEquals(1, _count(render(page), "class=\"OraBGAccentDark\"><img"));
    // A child with no content footer inside it gets wrapped in one, so the plain text lands in the
    // right-aligned cell.
    page.setNamedChild("contentFooter", text("plain"));
    assertTrue(render(page).contains(
      "<td width=\"100%\" align=\"right\"><span>plain</span></td>"));

    // The global header shows only without a page header child; quick links only when shown.
    assertFalse(render(page).contains("<a href=\"#"));
    page.setAttributeValue(UIConstants.QUICK_LINKS_SHOWN_ATTR, Boolean.TRUE);
    assertTrue(render(page).contains("<a href=\"#Recent\""));
    // Supplying the page's own header child replaces the global header, and the skip-navigation
    // text (`OraLowVis`) disappears with it.
    page.setNamedChild("pageHeader", text("own header"));
    String html = render(page);
    assertTrue(html.contains("<span>own header</span>"));
    assertFalse(html.contains("OraLowVis"));

    // A train nested under the location moves the location to a centered row of its own.
    FlowLayoutBean location = new FlowLayoutBean();
    FlowLayoutBean inner = new FlowLayoutBean();
    inner.addIndexedChild(new MarlinBean("train"));
    location.addIndexedChild(inner);
    page.setNamedChild("location", location);
    page.setNamedChild("userInfo", text("user"));
    String withTrain = render(page);
    // Hiding the inner layout also hides the train inside it, so the location stays in its normal
    // place.
    inner.setAttributeValue(UIConstants.RENDERED_ATTR, Boolean.FALSE);
    String withoutTrain = render(page);
    assertTrue(withTrain.contains("<td align=\"center\" colspan=\"3\"><div><div>"));
    assertFalse(withoutTrain.contains("align=\"center\" colspan=\"3\""));
  }

  @Test
  public void linksToAFragmentOfThePageAreNotEncodedForTheSession() throws Exception
  {
    MarlinBean page = _page();
    MarlinBean help = node("globalButton", "Help", null);
    help.setAttributeValue(UIConstants.ON_CLICK_ATTR, "showHelp()");
    page.setNamedChild("globalButtons", help);
    // The stub response appends a session id to every URL it is asked to encode. The "home" tab
    // link shows that encoding, while the Help button's `"#"` link with an onClick stays
    // unencoded.
    MockHttpServletResponse response = new MockHttpServletResponse()
    {
      public String encodeURL(String url)
      {
        return url + ";jsessionid=1";
      }
    };
    ServletRenderingContext context = new ServletRenderingContext(new MockHttpServletRequest(),
                                                                  response,
                                                                  new MockServletConfig());
    // Here the configuration is set by its id string, not by passing a `Configuration` object as
    // in `context`.
    context.setConfiguration("oracle.desktop");
    String html = render(page, context);
    assertTrue(html.contains("<a href=\"home;jsessionid=1\" class=\"OraLinkText\">Home</a>"));
    assertTrue(html.contains("<a href=\"#\" onclick=\"showHelp()\" class=\"OraLinkText\">Help"),
               html);
  }

  static String render(UINode node) throws Exception
  {
    return render(node, context(Locale.US));
  }

  /**
   * Taking the locale as a parameter lets other tests render right-to-left, for example with `new
   * Locale("ar")`, under the same configuration.
   */
  static BaseRenderingContext context(Locale locale)
  {
    BaseRenderingContext context = new BaseRenderingContext(new LocaleContext(locale));
    context.setConfiguration(new Configuration("oracle.desktop"));
    return context;
  }

  static String render(UINode node, BaseRenderingContext context) throws Exception
  {
    return RenderTestUtils.render(node, context);
  }



  /**
   * Two tabs are used, with "Orders" selected through its own flag. The header's text "Recent"
   * also drives the quick link and the `<a name="Recent">` anchor.
   */
  private static MarlinBean _page()
  {
    MarlinBean page = new MarlinBean("pageLayout");
    page.setNamedChild("productBranding", node("productBranding", "Store", null));
    MarlinBean tabs = new MarlinBean("tabBar");
    tabs.addIndexedChild(node("link", "Home", "home"));
    MarlinBean orders = node("link", "Orders", "orders");
    orders.setAttributeValue(UIConstants.SELECTED_ATTR, Boolean.TRUE);
    tabs.addIndexedChild(orders);
    page.setNamedChild("tabs", tabs);
    page.setNamedChild("globalButtons", node("globalButton", "Help", "help"));
    MarlinBean header = node("header", "Recent", null);
    header.addIndexedChild(text("content"));
    page.addIndexedChild(header);
    return page;
  }

  private static void _assertInOrder(String html, String... parts)
  {
    // `from` moves to the end of each match, so the parts must appear in order without
    // overlapping. A part listed twice, such as `">Save</button>"`, must therefore occur twice.
    int from = 0;
    for (String part : parts)
    {
      int at = html.indexOf(part, from);
      // The failure message gives the offset the search started from, to show where the order
      // broke.
      assertTrue(at >= 0, "missing after " + from + ": " + part);
      from = at + part.length();
    }
  }

  private static int _count(String html, String part)
  {
    // `Pattern.quote` makes the part match literally. The limit of -1 keeps trailing empty pieces,
    // so a match at the very end still counts. For example, "xax" split on "a" gives 2 pieces,
    // which is 1 match.
    return html.split(java.util.regex.Pattern.quote(part), -1).length - 1;
  }
}
