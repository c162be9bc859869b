/*
 * Builds a two-column table bean over a two-row data list, renders it to HTML and compares the
 * result with expected markup. The first column's header is a sortable header whose sort state,
 * destination and onClick vary per test; the second column's header is plain styled text. `_table`
 * assembles the bean tree, `_column` pairs each header with a cell bound to one data key, and
 * `_render` sets up a US-locale context with an optional facet and configuration before rendering.
 * `_header` cuts the first `<th>` element out of the output so one header can be checked on its
 * own.
 */
package oracle.cabo.ui.laf.base.xhtml;


import java.util.Locale;
import java.util.Map;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.RenderTestUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class TableRenderTest
{
  @Test
  public void tableWritesHeadersThenARowPerDataObject() throws Exception
  {
    // An "ascending" sort state adds the ascending icon inside a link, and the destination is used
    // both as that link's href and as the header's click navigation.
    MarlinBean table = _table("ascending", "sort?c=0", null);
    // Only the first header carries just the top border class; the second adds the start border.
    // Each of the two data items becomes one `<tr>` whose cells follow column order.
    assertEquals("<table><tr><th class=\"OraTableColumnHeader OraTableBorderTop\"" +
                 " onclick=\"window.location.href = 'sort?c=0'\">Name" +
                 "<a href=\"sort?c=0\"><img src=\"/cabo/images/sortasc.gif\" align=\"middle\"" +
                 " border=\"0\" alt=\"Sorted in ascending order\"" +
                 " title=\"Sorted in ascending order\"></a></th>" +
                 "<th class=\"OraTableColumnHeader OraTableBorderStart OraTableBorderTop\">" +
                 "<span>Size</span></th></tr>" +
                 "<tr><td><span>a</span></td><td><span>1</span></td></tr>" +
                 "<tr><td><span>b</span></td><td><span>2</span></td></tr></table>",
                 _render(table, null));

    // swan's header row has no top border
    String swan = _render(_table("ascending", "sort", null), null, "swan");
    // Skipping past the first `"</th>"` (5 characters) makes `_header` return the second header
    // cell, which shows the swan configuration dropping the top border class.
    assertEquals("<th class=\"OraTableColumnHeader OraTableBorderStart\"><span>Size</span></th>",
                 _header(swan.substring(swan.indexOf("</th>") + 5)));
  }

  @Test
  public void sortableHeaderNavigatesOnlyWhereItCan() throws Exception
  {
    // unsorted: a click sorts, but no icon
    assertEquals("<th class=\"OraTableColumnHeader OraTableBorderTop\"" +
                 " onclick=\"window.location.href = 'sort'\">Name</th>",
                 _header(_render(_table("yes", "sort", null), null)));
    // no destination ("#" counts as none): the header's own onClick
    assertEquals("<th class=\"OraTableColumnHeader OraTableBorderTop\" onclick=\"sortBy(0)\">" +
                 "Name</th>", _header(_render(_table("yes", "#", "sortBy(0)"), null)));
    // not sortable: no onclick
    assertEquals("<th class=\"OraTableColumnHeader OraTableBorderTop\">Name</th>",
                 _header(_render(_table("no", "sort", null), null)));
    // email: the icon, but neither onclick nor link
    assertEquals("<th class=\"OraTableColumnHeader OraTableBorderTop\">Name" +
                 "<img src=\"/cabo/images/sortdesc.gif\" align=\"middle\" border=\"0\"" +
                 " alt=\"Sorted in descending order\" title=\"Sorted in descending order\"></th>",
                 _header(_render(_table("descending", "sort", null), "email")));
  }

  /**
   * `sortable` is the raw string for `SORTABLE_ATTR`; these tests use "yes", "no", "ascending" and
   * "descending". `onClick` may be null, and then no click script is set on the header.
   */
  private static MarlinBean _table(String sortable, String destination, String onClick)
  {
    MarlinBean header = new MarlinBean("sortableHeader");
    header.setAttributeValue(UIConstants.TEXT_ATTR, "Name");
    header.setAttributeValue(UIConstants.SORTABLE_ATTR, sortable);
    header.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
    header.setOnClick(onClick);
    StyledTextBean size = new StyledTextBean();
    size.setText("Size");
    MarlinBean table = new MarlinBean("table");
    table.addIndexedChild(_column(header, "name"));
    table.addIndexedChild(_column(size, "size"));
    // The anonymous list reports a length of 2. Item 0 yields name "a" and size "1", and any other
    // index yields "b" and "2".
    table.setAttributeValue(UIConstants.TABLE_DATA_ATTR, new DataObjectList()
    {
      public int getLength()
      {
        return 2;
      }

      public DataObject getItem(int index)
      {
        Map<String, String> row = (index == 0) ? Map.of("name", "a", "size", "1")
                                               : Map.of("name", "b", "size", "2");
        // Each row is a lambda that ignores the context and looks up the select key in its map. A
        // key that is not in the map gives null, because `Map.get` returns null for missing keys.
        return (context, select) -> row.get(select);
      }
    });
    return table;
  }

  /**
   * The header becomes the column's named header child. The single indexed cell has its text bound
   * to `key`, so every row's data object supplies that cell's text.
   */
  private static MarlinBean _column(UINode header, String key)
  {
    StyledTextBean cell = new StyledTextBean();
    cell.setTextBinding(new DataBoundValue(key));
    MarlinBean column = new MarlinBean("column");
    column.setNamedChild(UIConstants.COLUMN_HEADER_CHILD, header);
    column.addIndexedChild(cell);
    return column;
  }

  private static String _header(String html)
  {
    // Returns the first `<th` element, including its closing tag: `indexOf("</th>") + 5` moves
    // past the five characters of `"</th>"`.
    return html.substring(html.indexOf("<th"), html.indexOf("</th>") + 5);
  }

  private static String _render(UINode node, String facet) throws Exception
  {
    // A null configuration name is passed through unchanged to `new Configuration`.
    return _render(node, facet, null);
  }

  private static String _render(UINode node, String facet, String configuration)
    throws Exception
  {
    // The locale is fixed to US so that localized strings in the expected markup, such as the sort
    // icon's alt text, stay stable.
    BaseRenderingContext context = new BaseRenderingContext(new LocaleContext(Locale.US));
    // A null facet renders the default output. "email" is used to show a sorted header drawn with
    // its icon but no onclick or link.
    context.setFacet(facet);
    context.setConfiguration(new Configuration(configuration));
    return RenderTestUtils.render(node, context);
  }
}
