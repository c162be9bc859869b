/*
 * Drives an HGrid through client events. Each render builds a grid with a block size of two over a
 * fixed tree: root, then a (with a1 and a2), b, and c (with c1). Each send reads the focus path
 * and the encoded state from the rendered proxy script, then posts them back with an event and a
 * node, so every render starts from the previous page's state. The rows helper reduces the HTML to
 * ids, expand marks and navigation icons. A second test checks that an encoded state round-trips
 * ids that contain separator characters.
 */
package oracle.cabo.ui.data.tree;


import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.RenderTestUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class HGridRenderTest
{
  @Test
  public void eachLinkRendersTheTreeInTheNewState() throws Exception
  {
    String html = _render(new MockHttpServletRequest());
    // At first root is expanded and a is collapsed. The two-row block shows a and b, with the up
    // icon disabled and the down icon enabled.
    assertEquals("root:- hgupd a:+ b hgdown", _rows(html));
    assertTrue(html.contains("<a href=\"javascript:hg_hg.expandNode('a');\">+</a>"));
    assertTrue(html.contains("<a href=\"javascript:hg_hg.scrollView('root',0);\" title=\"Next\">"));
    assertTrue(html.contains("<a href=\"javascript:hg_hg.focusNode('root/a');\">Focus</a>"));

    html = _send(html, "expand", "a");
    assertEquals("root:- hgupd a:- a1 a2 b hgdown", _rows(html));
    // Expanding a again on the page where it is already open collapses it, so the expand event
    // toggles the node.
    assertEquals("root:- hgupd a:+ b hgdown", _rows(_send(html, "expand", "a")));

    html = _send(html, "next", "root");
    // Scrolling root forward shows the second block, which holds c alone, with up enabled and down
    // disabled.
    assertEquals("root:- hgup c:+ hgdownd", _rows(html));
    assertTrue(html.contains(
                 "<a href=\"javascript:hg_hg.scrollView('root',1);\" title=\"Previous\">"));
    // Going back to the first block still shows a expanded, so scrolling keeps the expansion
    // state.
    assertEquals("root:- hgupd a:- a1 a2 b hgdown", _rows(_send(html, "previous", "root")));

    // Expand all opens c as well, and the view stays on the second block.
    assertEquals("root:- hgup c:- c1 hgdownd", _rows(_send(html, "expandAll", "")));
    // Collapse all leaves only root, collapsed, which hides the navigation rows too.
    assertEquals("root:+", _rows(_send(html, "collapseAll", "")));

    // Focusing root/c makes c the top row, and a breadcrumb links back to root.
    html = _send(html, "focus", "root/c");
    assertEquals("c:- c1", _rows(html));
    assertTrue(html.contains("<a href=\"javascript:hg_hg.focusNode('root');\">" +
                             "<span>root</span></a> &gt; <span>c</span>"));
  }

  @Test
  public void stateKeepsIdsHoldingItsSeparators()
  {
    TogglingTreeState state = new TogglingTreeState("", null, "r");
    // The id holds a colon, a comma and a semicolon, so the read-back only recovers view 1 if the
    // encoding keeps these characters from splitting the entry.
    state.scrollView("x:1,;", false);
    state.scrollView("y", true);
    TogglingTreeState read = new TogglingTreeState(state.getEncodedState(), null, "r");
    assertEquals(1, read.getViewNumber("x:1,;"));
    // Scrolling y with true leaves it at view 0 once the state is read back.
    assertEquals(0, read.getViewNumber("y"));
  }

  /**
   * Sends the request that the client object builds for the event.
   */
  private static String _send(String html, String event, String node) throws Exception
  {
    // The rendered proxy constructor carries the focus path and the encoded state as its second
    // and third quoted arguments.
    Matcher script = Pattern.compile("new HGridProxy\\('hg','([^']*)','([^']*)'\\)").matcher(html);
    // If the script is missing, find returns false and the group calls below throw
    // IllegalStateException.
    script.find();
    MockHttpServletRequest request = new MockHttpServletRequest();
    request.setParameter(HGridProxyUtils.SOURCE_PARAM, "hg");
    request.setParameter(HGridProxyUtils.EVENT_PARAM, event);
    request.setParameter(HGridProxyUtils.NODE_PARAM, node);
    request.setParameter(HGridProxyUtils.FOCUS_PATH_PARAM, script.group(1));
    request.setParameter(HGridProxyUtils.STATE_PARAM, script.group(2));
    return _render(request);
  }

  /**
   * The rows: each id with its expand (+) or collapse (-) mark, and the navigation rows' icons
   * (a final "d": disabled).
   */
  private static String _rows(String html)
  {
    StringBuilder rows = new StringBuilder();
    // A data row is an optional link text of + or - followed by a nonbreaking space, a span with
    // the id, and an optional Focus link, ending at the cell's close. A navigation row is an hg
    // icon name before .gif, and only that alternative sets group 3. The match starts at the first
    // header close, so header cells are never counted.
    Matcher row = Pattern.compile("(?:>([-+])</a>)?&nbsp;<span>(\\w+)</span>" +
                                  "(?:&nbsp;<a[^>]*>Focus</a>)?</td>|(hg\\w+)\\.gif")
                         .matcher(html.substring(html.indexOf("</th>")));
    while (row.find())
    {
      // A space goes before every entry except the first.
      rows.append(rows.length() == 0 ? "" : " ");
      if (row.group(3) != null)
        rows.append(row.group(3));
      else
        rows.append(row.group(2)).append((row.group(1) == null) ? "" : ":" + row.group(1));
    }

    return rows.toString();
  }

  private static String _render(MockHttpServletRequest request) throws Exception
  {
    StyledTextBean text = new StyledTextBean();
    text.setTextBinding(new DataBoundValue("id"));
    MarlinBean column = new MarlinBean("column");
    column.addIndexedChild(text);
    MarlinBean hGrid = new MarlinBean("hGrid");
    hGrid.setID("hg");
    hGrid.addIndexedChild(column);
    // A block size of two is what splits root's three children into the blocks a, b and c.
    hGrid.setAttributeValue(UIConstants.BLOCK_SIZE_ATTR, Integer.valueOf(2));
    hGrid.setAttributeValue(UIConstants.TREE_DATA_ATTR,
                            _row("root", _row("a", _row("a1"), _row("a2")), _row("b"),
                                 _row("c", _row("c1"))));
    // The proxy reads the request's parameters, and a request with none gives the initial state.
    hGrid.setAttributeValue(UIConstants.PROXY_ATTR, HGridProxyUtils.createProxy(request, "hg"));
    BaseRenderingContext context = new BaseRenderingContext(new LocaleContext(Locale.US));
    return RenderTestUtils.render(hGrid, context);
  }

  private static DataObject _row(String id, DataObject... children)
  {
    // A leaf answers a null children list rather than an empty one.
    DataObjectList list = (children.length == 0) ? null : new DataObjectList()
    {
      public int getLength()
      {
        return children.length;
      }

      public DataObject getItem(int index)
      {
        return children[index];
      }
    };
    // Each row answers "id" and the children key, and gives null for any other select.
    return (context, select) -> "id".equals(select) ? id
                                : HGridProxyUtils.CHILDREN_KEY.equals(select) ? list : null;
  }
}
