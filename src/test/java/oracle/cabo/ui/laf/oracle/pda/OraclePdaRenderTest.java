/*
 * Checks that a handheld user agent switches the look and feel to "oracle.pda" even though the
 * configuration names "oracle.desktop", then renders beans under that look and compares the
 * markup. `_context` builds a US-locale context with a given agent string, and `_render` always
 * uses the Windows CE agent in `_HANDHELD`. Covered beans include radio options (input versus
 * state icon), headers with message icons, the range navigation bar, page layouts stacking their
 * named parts, tab bars, and rich text editors, which become plain textareas.
 */
package oracle.cabo.ui.laf.oracle.pda;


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
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.RichTextEditorBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.message.MessageRichTextEditorBean;

import org.junit.jupiter.api.Test;

import static oracle.cabo.ui.RenderTestUtils.node;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class OraclePdaRenderTest implements UIConstants
{
  @Test
  public void handheldAgentsGetOraclePdaOthersOracleDesktop()
  {
    // The handheld agent gets the pda look with its own style sheet, while a desktop browser agent
    // keeps "oracle.desktop".
    BaseRenderingContext context = _context(_HANDHELD);
    assertEquals("oracle.pda", context.getLookAndFeel().getId());
    assertEquals("oracle-pda.xss", context.getLookAndFeel().getStyleSheetName());
    assertEquals("oracle.desktop", _context("Mozilla/5.0 (Windows NT 10.0)").getLookAndFeel()
                                     .getId());
  }

  @Test
  public void radioOptionIsAnInputElseAnIconOfItsStateWithTheLabel() throws Exception
  {
    MarlinBean option = new MarlinBean("radioOption");
    option.setAttributeValue(TEXT_ATTR, "Red");
    option.setAttributeValue(NAME_ATTR, "color");
    option.setAttributeValue(VALUE_ATTR, "r");
    option.setAttributeValue(SELECTED_ATTR, Boolean.TRUE);
    // An editable option renders as a radio input inside its label and is checked when selected.
    assertEquals("<label><input type=\"radio\" name=\"color\" value=\"r\" checked>Red</label>",
                 _render(option));

    option.setAttributeValue(READ_ONLY_ATTR, Boolean.TRUE);
    // A read-only option renders as an icon of its state instead. Read-only uses the `radior*`
    // icons and disabled uses `radiod*`, with a trailing `s` or `n` for checked or not checked,
    // and the label follows a non-breaking space.
    assertEquals(_img("radiors.gif", "Checked") + "&nbsp;Red", _render(option));
    option.setAttributeValue(SELECTED_ATTR, null);
    assertEquals(_img("radiorn.gif", "Not checked") + "&nbsp;Red", _render(option));

    option.setAttributeValue(READ_ONLY_ATTR, null);
    option.setAttributeValue(DISABLED_ATTR, Boolean.TRUE);
    assertEquals(_img("radiodn.gif", "Not checked") + "&nbsp;Red", _render(option));
    option.setAttributeValue(SELECTED_ATTR, Boolean.TRUE);
    assertEquals(_img("radiods.gif", "Checked") + "&nbsp;Red", _render(option));
  }

  @Test
  public void headerShowsTheIconOfItsMessageTypeAndNestsItsLevel() throws Exception
  {
    HeaderBean header = new HeaderBean();
    header.setAttributeValue(TEXT_ATTR, "Errors");
    header.setAttributeValue(MESSAGE_TYPE_ATTR, "error");
    HeaderBean inner = new HeaderBean();
    inner.setAttributeValue(TEXT_ATTR, "Details");
    header.addIndexedChild(inner);
    BodyBean body = new BodyBean();
    body.addIndexedChild(header);
    // The error icon sits inside the outer `h1`, and the nested header drops to `h2`.
    assertEquals("<body><h1><img src=\"/cabo/images/err.gif\" alt=\"Error\">Errors</h1>" +
                 "<h2>Details</h2></body>", _render(body));
  }

  @Test
  public void navigationBarLinksThePreviousAndNextRangesWithinTheRecords() throws Exception
  {
    MarlinBean bar = new MarlinBean("navigationBar");
    bar.setAttributeValue(DESTINATION_ATTR, "list.jsp");
    // With no value set, the bar is at the first range, so "Previous" is plain text and "Next"
    // links to value 11. With value 21 of 25, the last range, "Next" is plain and "Previous" links
    // back to 11. Together these expected links imply ranges of ten records.
    bar.setAttributeValue(MAX_VALUE_ATTR, Integer.valueOf(25));
    String next = "<a href=\"list.jsp?value=11\">Next<img src=\"/cabo/images/next.gif\" alt=\"\"" +
                  " border=\"0\"></a>";
    assertEquals("<div>Previous&nbsp;" + next + "</div>", _render(bar));

    bar.setAttributeValue(VALUE_ATTR, Integer.valueOf(21));
    assertEquals("<div><a href=\"list.jsp?value=11\"><img src=\"/cabo/images/prev.gif\"" +
                 " alt=\"\" border=\"0\">Previous</a>&nbsp;Next</div>", _render(bar));
  }

  @Test
  public void pageLayoutStacksItsPartsAroundAHeaderOfItsTitle() throws Exception
  {
    // `node` with null text and destination gives a bare bean whose parts are added below.
    MarlinBean page = node("pageLayout", null, null);
    page.setAttributeValue(TITLE_ATTR, "Orders");
    page.setNamedChild("productBranding", node("productBranding", "Store", null));
    page.setNamedChild("globalButtons", node("globalButton", "Help", "help"));
    MarlinBean tabs = node("tabBar", null, null);
    tabs.addIndexedChild(node("link", "Home", "home"));
    tabs.addIndexedChild(node("link", "Orders", "orders"));
    page.setNamedChild("tabs", tabs);
    page.addIndexedChild(node("header", "Recent", null));
    // Branding, global buttons and tabs are stacked first, with tabs joined by `" | "`.
    String top = "<div><span>Store</span></div><div><a class=\"OraLink\" href=\"help\">Help</a>" +
                 "</div><div><div><a class=\"OraLink\" href=\"home\">Home</a> | " +
                 "<a class=\"OraLink\" href=\"orders\">Orders</a></div></div>";
    assertEquals(top + "<h1>Orders</h1><h2>Recent</h2>", _render(page));

    page.setAttributeValue(TITLE_ATTR, null);
    // Without a title, the first content header takes the `h1` level instead of `h2`.
    assertEquals(top + "<h1>Recent</h1>", _render(page));
  }

  @Test
  public void pageLayoutStacksEveryPartTheDesktopReads() throws Exception
  {
    MarlinBean page = node("pageLayout", null, null);
    page.setAttributeValue(TITLE_ATTR, "Orders");
    // Each named child is text of its own name, so the expected string shows the stacking order:
    // location, start, title, context switcher, body, footnote, return navigation.
    for (String name : new String[] {"footnote", "returnNavigation", "contextSwitcher", "start",
                                     "location"})
      page.setNamedChild(name, RenderTestUtils.text(name));
    page.addIndexedChild(RenderTestUtils.text("Body"));
    assertEquals("<div><span>location</span></div><div><span>start</span></div>" +
                 "<h1>Orders</h1><span>contextSwitcher</span><span>Body</span>" +
                 "<div><span>footnote</span></div><div><span>returnNavigation</span></div>",
                 _render(page));
  }

  @Test
  public void tabBarWritesTheSelectedTabAsTextAndLinksTheOthers() throws Exception
  {
    MarlinBean tabs = node("tabBar", null, null);
    tabs.addIndexedChild(node("link", "Home", "home"));
    MarlinBean orders = node("link", "Orders", "orders");
    tabs.addIndexedChild(orders);
    String home = "<a class=\"OraLink\" href=\"home\">Home</a>";
    String selected = "<span class=\"OraNav1Selected\">";
    // Index 0 makes "Home" the selected tab, written as text while "Orders" stays a link.
    tabs.setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(0));
    assertEquals("<div>" + selected + "Home</span> | <a class=\"OraLink\" href=\"orders\">" +
                 "Orders</a></div>", _render(tabs));

    // A tab's own selected flag wins over the index.
    orders.setAttributeValue(SELECTED_ATTR, Boolean.TRUE);
    assertEquals("<div>" + home + " | " + selected + "Orders</span></div>", _render(tabs));
  }

  @Test
  public void richTextEditorsInAFormGiveTextAreasUnderTheirIds() throws Exception
  {
    // Both editor beans become textareas whose id and name are the bean id. The plain one uses 80
    // columns and 18 rows. The message form adds a label for that id and an inline tip, and no
    // iframe appears.
    RichTextEditorBean rte = new RichTextEditorBean();
    rte.setID("rte1");
    rte.setText("Hi");
    MessageRichTextEditorBean message = new MessageRichTextEditorBean();
    message.setID("rte2");
    message.setPrompt("Notes");
    message.setTip("Keep it short");
    FormBean form = new FormBean("f1");
    form.addIndexedChild(rte);
    form.addIndexedChild(message);
    String page = _render(form);
    assertTrue(page.contains("<textarea id=\"rte1\" style=\"overflow:auto\" name=\"rte1\" " +
                             "cols=\"80\" rows=\"18\">Hi</textarea>"), page);
    assertTrue(page.contains("<label for=\"rte2\">Notes</label></td><td valign=\"top\"><table "));
    assertTrue(page.contains("<textarea id=\"rte2\" style=\"overflow:auto\" name=\"rte2\""));
    assertTrue(page.contains("<div class=\"OraInlineInfoText\">Keep it short</div>"));
    assertFalse(page.contains("<iframe"));
  }


  private static String _img(String name, String alt)
  {
    // Expected state icon markup, with the same text used for alt and title.
    return "<img src=\"/cabo/images/" + name + "\" alt=\"" + alt + "\" title=\"" + alt + "\">";
  }

  private static BaseRenderingContext _context(String userAgent)
  {
    BaseRenderingContext context = new BaseRenderingContext(new LocaleContext(Locale.US));
    context.setAgent(new Agent(userAgent));
    context.setConfiguration(new Configuration("oracle.desktop"));
    return context;
  }

  private static String _render(UINode node) throws Exception
  {
    BaseRenderingContext context = _context(_HANDHELD);
    return RenderTestUtils.render(node, context);
  }

  /**
   * A Windows CE user agent string; `_render` uses it for every render so the pda look is applied.
   */
  private static final String _HANDHELD =
    "Mozilla/4.0 (compatible; MSIE 4.01; Windows CE; PPC; 240x320)";
}
