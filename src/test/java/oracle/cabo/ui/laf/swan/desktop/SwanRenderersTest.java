/*
 * Checks the HTML written by individual swan renderers: buttons, side bar and side nav, sub tabs,
 * content container, bread crumbs, train, separator, message box, styled list, shuttle and
 * hide-show header. Most nodes go through the local _render, which builds a swan context with no
 * agent and sets the parent form name "f" as a rendering property. Form-bound output such as
 * resetForm('f') or the name f:event:save therefore refers to that form. _Rendered applies a
 * chosen renderer directly to a node, whatever look and feel the context picked.
 */
package oracle.cabo.ui.laf.swan.desktop;

import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.laf.base.BaseLafUtils;

import org.junit.jupiter.api.Test;

import static oracle.cabo.ui.RenderTestUtils.node;
import static oracle.cabo.ui.RenderTestUtils.text;
import static oracle.cabo.ui.laf.swan.desktop.SwanLookAndFeelTest._context;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class SwanRenderersTest
{
  @Test
  public void buttons() throws Exception
  {
    // A button with a destination navigates through onclick, and its class and background image
    // mark the enabled state.
    MarlinBean button = node("button", "Go", "next");
    assertEquals("<button type=\"button\" onclick=\"document.location.href='next'\" " +
                 "class=\"p_SwabuttonEnabled\" " +
                 "style=\"background-image:url(/cabo/images/btn-bg1.gif)\">Go</button>",
                 _render(button));
    // Disabling swaps the class to p_SwabuttonDisabled and the image to dis-btn-bg1.gif, and puts
    // a bare disabled attribute before onclick.
    button.setAttributeValue(UIConstants.DISABLED_ATTR, Boolean.TRUE);
    assertTrue(_render(button).contains(" disabled onclick=\"document.location.href='next'\" " +
      "class=\"p_SwabuttonDisabled\" style=\"background-image:url(/cabo/images/dis-btn-bg1.gif)\""));

    MarlinBean reset = node("resetButton", "Undo", null);
    // The caller's onclick runs first, then ";return resetForm('f')" is appended, and the
    // resetForm.js script tag is written ahead of the button.
    reset.setAttributeValue(UIConstants.ON_CLICK_ATTR, "ran=1");
    assertEquals("<script type=\"text/javascript\" src=\"/cabo/jsLibs/resetForm.js\"></script>" +
                 "<button type=\"reset\" onclick=\"ran=1;return resetForm('f')\" " +
                 "class=\"p_SwabuttonEnabled\" " +
                 "style=\"background-image:url(/cabo/images/btn-bg1.gif)\">Undo</button>",
                 _render(reset));

    MarlinBean submit = node("submitButton", "Save", null);
    // The button name becomes the second argument of submitForm, and return false follows it.
    submit.setAttributeValue(UIConstants.NAME_ATTR, "save");
    assertTrue(_render(submit).contains(
      "<button type=\"submit\" onclick=\"submitForm('f','save');return false\""));

    // Swan is not selected for this mobile agent (see the look-and-feel test), so
    // SubmitButtonRenderer is applied directly through _Rendered. It then writes an input of type
    // submit named from the form, "event" and the button name: f:event:save.
    BaseRenderingContext handheld = _context("swan", "Mozilla/5.0 (Linux) Mobile");
    _inForm(handheld);
    String html = SwanLookAndFeelTest._render(new _Rendered(new SubmitButtonRenderer(), submit),
                                              handheld);
    assertTrue(html.contains("<input type=\"submit\""), html);
    assertTrue(html.endsWith(" value=\"Save\" class=\"p_SwabuttonEnabled\" style=\"background-" +
                             "image:url(/cabo/images/btn-bg1.gif)\" name=\"f:event:save\">"), html);
  }

  @Test
  public void sideBarAndSideNav() throws Exception
  {
    // A 10px top-margin div comes first, and each child sits in a p_SwaSideDiv. With two children,
    // one 8-pixel spacer image sits between them and none follows the last.
    MarlinBean bar = new MarlinBean("sideBar");
    bar.addIndexedChild(text("A"));
    bar.addIndexedChild(text("B"));
    assertEquals("<div><div style=\"margin-top:10px\"></div>" +
                 "<div class=\"p_SwaSideDiv\"><span>A</span></div>" +
                 "<div><img src=\"/cabo/images/t.gif\" width=\"1\" height=\"8\" alt=\"\"></div>" +
                 "<div class=\"p_SwaSideDiv\"><span>B</span></div></div>", _render(bar));

    // Unselected items render as in the side bar, while selected index 1 puts B inside a table
    // cell with class p_OraSelected and custom padding.
    MarlinBean nav = new MarlinBean("sideNav");
    nav.addIndexedChild(text("A"));
    nav.addIndexedChild(text("B"));
    nav.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, Integer.valueOf(1));
    String html = _render(nav);
    assertTrue(html.startsWith("<div class=\"OraSideNav\"><div style=\"margin-top:10px\"></div>" +
                               "<div class=\"p_SwaSideDiv\"><span>A</span></div>"), html);
    assertTrue(html.endsWith("<td class=\"p_OraSelected\" style=\"padding:3pt 3pt 3pt 1pt;\">" +
      "<div class=\"p_SwaSideDiv\"><span>B</span></div></td></tr></table></div>"), html);
  }

  @Test
  public void subTabLayoutAndBar() throws Exception
  {
    // The sub tab bar goes in the layout's subTabs slot with index 1 selected. The fragments cover
    // the start image, the dimmed enabled tab, the enabled-to-selected join image, the selected
    // cell and the body div.
    MarlinBean bar = new MarlinBean("subTabBar");
    bar.addIndexedChild(node("link", "One", "one"));
    bar.addIndexedChild(node("link", "Two", "two"));
    bar.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, Integer.valueOf(1));
    MarlinBean layout = new MarlinBean("subTabLayout");
    layout.setNamedChild("subTabs", bar);
    layout.addIndexedChild(text("Body"));
    String html = _render(layout);
    for (String part : new String[]
         {
           "<table class=\"OraSubTabBar\"",
           "<td><img src=\"/cabo/images/subTabBarEnabledStart.gif\"",
           "<td class=\"OraSubTabBarEnabled\" style=\"background-image:url(" +
             "/cabo/images/subDimTabBg.gif);\"",
           "<img src=\"/cabo/images/subTabBarEnabledSelectedJoin.gif\"",
           "<td class=\"OraSubTabBarSelected\" background=\"/cabo/images/" +
             "subTabBarSelectedBackground.gif\" valign=\"bottom\" nowrap>",
           "<div class=\"OraSubTabLayoutBody\"><table class=\"OraSubTabHeaderEmpty\"",
           "<span>Body</span></div>",
         })
      assertTrue(html.contains(part), part);
  }

  @Test
  public void contentContainerBreadCrumbsTrainSeparatorMessageBox() throws Exception
  {
    // The title sits in the header row between start and end images, and the children share one
    // div in the middle cell, separated by br.
    MarlinBean box = node("contentContainer", "Tips", null);
    box.addIndexedChild(text("A"));
    box.addIndexedChild(text("B"));
    assertEquals("<table class=\"OraContentContainer\" cellpadding=\"0\" cellspacing=\"0\" " +
      "border=\"0\"><tr><td background=\"/cabo/images/contentContainerMediumHeaderStart.gif\">" +
      "</td><td background=\"/cabo/images/contentContainerMediumHeaderBackground.gif\" " +
      "class=\"OraContentContainerHeader\">Tips</td><td background=\"/cabo/images/" +
      "contentContainerMediumHeaderEnd.gif\"></td></tr><tr><td></td><td><div><span>A</span>" +
      "<br><span>B</span></div></td><td></td></tr></table>", _render(box));

    // Crumbs are joined by a non-breaking space, a greater-than sign and another non-breaking
    // space.
    MarlinBean crumbs = new MarlinBean("breadCrumbs");
    crumbs.addIndexedChild(text("A"));
    crumbs.addIndexedChild(text("B"));
    assertEquals("<div class=\"OraBreadCrumbs\"><span>A</span>&nbsp;&gt;&nbsp;<span>B</span>" +
                 "</div>", _render(crumbs));

    MarlinBean train = new MarlinBean("train");
    train.addIndexedChild(text("A"));
    train.addIndexedChild(text("B"));
    // With index 1 selected, the earlier step gets OraTrainVisited and the selected one
    // OraTrainActive.
    train.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, Integer.valueOf(1));
    assertEquals("<table class=\"p_SwaOraTrain\" cellpadding=\"0\" cellspacing=\"0\" " +
                 "border=\"0\"><tr><td class=\"OraTrainVisited\"><span>A</span></td>" +
                 "<td class=\"OraTrainActive\"><span>B</span></td></tr></table>", _render(train));

    // In swan a separator writes nothing at all.
    assertEquals("", _render(new MarlinBean("separator")));

    MarlinBean message = node("messageBox", "Failed", null);
    // The error type picks OraErrorHeader for the title, and the message text follows in a plain
    // div.
    message.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, "error");
    message.setAttributeValue(UIConstants.MESSAGE_ATTR, "Retry.");
    assertEquals("<div class=\"OraMessageBox\"><div class=\"OraErrorHeader\">Failed</div>" +
                 "<div>Retry.</div></div>", _render(message));
  }

  @Test
  public void styledListStyles() throws Exception
  {
    // At selected index 1, B renders as a p_OraSelected span instead of a link, and the named
    // separator is written in a div between the items.
    MarlinBean list = new MarlinBean("styledList");
    list.addIndexedChild(node("styledItem", "A", "a"));
    list.addIndexedChild(node("styledItem", "B", "b"));
    list.setNamedChild("separator", text("|"));
    list.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, Integer.valueOf(1));
    assertEquals("<ul class=\"OraStyledList\"><li class=\"OraListItem\"><a href=\"a\">A</a></li>" +
                 "<div><span>|</span></div><li class=\"OraListItem\">" +
                 "<span class=\"p_OraSelected\">B</span></li></ul>", _render(list));

    // lowerAlpha switches the list element to ol with list-style-type lower-alpha, while none
    // keeps ul.
    list.setAttributeValue(UIConstants.LIST_STYLE_ATTR, "lowerAlpha");
    assertTrue(_render(list).startsWith(
      "<ol class=\"OraStyledList\" style=\"list-style-type:lower-alpha\">"));
    list.setAttributeValue(UIConstants.LIST_STYLE_ATTR, "none");
    assertTrue(_render(list).startsWith(
      "<ul class=\"OraStyledList\" style=\"list-style-type:none\">"));
    // For this IE 6 agent, list-style-position:outside is appended to the none style.
    BaseRenderingContext ie = _context("swan", "Mozilla/4.0 (compatible; MSIE 6.0; Windows)");
    assertTrue(SwanLookAndFeelTest._render(list, ie).startsWith("<ul class=\"OraStyledList\" " +
      "style=\"list-style-type:none;list-style-position:outside\">"));
  }

  @Test
  public void shuttleAndHideShowHeader() throws Exception
  {
    // Select names join the shuttle name and the list slot, as in s:leading. The option's short
    // description goes into the script map d['a'], and the leading values are echoed in a hidden
    // input named s:leading:items.
    MarlinBean leading = node("list", "Available", null);
    MarlinBean option = node("option", "Apple", null);
    option.setAttributeValue(UIConstants.VALUE_ATTR, "a");
    option.setAttributeValue(UIConstants.SHORT_DESC_ATTR, "Red");
    leading.addIndexedChild(option);
    MarlinBean trailing = node("list", "Chosen", null);
    // Only the trailing list is reorderable, so the reorder buttons should target s:trailing.
    trailing.setAttributeValue(UIConstants.REORDERABLE_ATTR, Boolean.TRUE);
    MarlinBean shuttle = new MarlinBean("shuttle");
    shuttle.setAttributeValue(UIConstants.NAME_ATTR, "s");
    shuttle.setNamedChild("leading", leading);
    shuttle.setNamedChild("trailing", trailing);
    String html = _render(shuttle);
    for (String part : new String[]
         {
           "src=\"/cabo/jsLibs/shuttle.js\"",
           "<span class=\"OraShuttleHeader\">Available</span>",
           "<select class=\"OraFieldText\" name=\"s:leading\" multiple " +
             "onchange=\"shuttleDisplayDesc('s:leading','f')\" " +
             "ondblclick=\"shuttleMove('s:leading','s:trailing','f')\"><option value=\"a\">" +
             "Apple</option></select>",
           "d['a']='Red';",
           "<input type=\"hidden\" name=\"s:leading:items\" value=\"a\">",
           "<span class=\"OraInstructionText\">Description</span>",
           "onclick=\"shuttleMove('s:trailing','s:leading','f',true)\"",
           "<td valign=\"top\"><div><div><button type=\"button\" " +
             "onclick=\"shuttleReorder('s:trailing','f','top')\"",
         })
      assertTrue(html.contains(part), part);
    // Split takes a regular expression, so the parentheses are escaped. The count proves the
    // move-to-top reorder button for s:trailing is written exactly once.
    assertEquals(1, html.split("shuttleReorder\\('s:trailing','f','top'\\)", -1).length - 1);

    MarlinBean header = node("hideShowHeader", "Details", null);
    header.addIndexedChild(text("Body"));
    // A hide-show header writes its title as the same h1 OraHeader that a plain header uses.
    assertTrue(_render(header).contains("<h1 class=\"OraHeader\">Details</h1>"));
  }

  /**
   * Every node rendered here uses swan with a null agent and form name f.
   */
  private static String _render(UINode node) throws Exception
  {
    BaseRenderingContext context = _context("swan", null);
    _inForm(context);
    return SwanLookAndFeelTest._render(node, context);
  }

  private static void _inForm(BaseRenderingContext context)
  {
    // Renderers read the enclosing form name from this rendering property, which fills the 'f'
    // seen in onclick handlers and field names.
    BaseLafUtils.setRenderingProperty(context, BaseLafUtils.PARENT_FORM_NAME_KEY, "f");
  }

  /**
   * Renders the node with the given renderer, whichever look and feel the context has.
   */
  private static class _Rendered extends MarlinBean
  {
    /**
     * The bean name rendered only labels this wrapper; rendering goes through the stored renderer
     * and node.
     */
    _Rendered(oracle.cabo.ui.Renderer renderer, UINode node)
    {
      super("rendered");
      _renderer = renderer;
      _node = node;
    }

    public void render(oracle.cabo.ui.RenderingContext context) throws java.io.IOException
    {
      // The push and pop make the context track _node as the child being rendered while the
      // renderer runs, so they must stay paired around the call.
      context.pushRenderedChild(context, _node);
      _renderer.render(context, _node);
      context.popRenderedChild(context);
    }

    /**
     * Both are fixed at construction and used on every render.
     */
    private final oracle.cabo.ui.Renderer _renderer;
    private final UINode _node;
  }
}
