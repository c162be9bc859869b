package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.table.CellUtils;

/**
 * Renders "column", a column of a table. In the header row it writes its "columnHeader" child in
 * a header cell; a "sortableHeader" writes its own cell, with the style class the table
 * rendering context passes on. In a data row it writes its indexed children in a cell.
 */
public class ColumnRenderer extends XhtmlLafRenderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
    OutputMethod out = context.getOutputMethod();
    // A data row has no header style; each column writes one plain cell of its indexed children.
    if (!trc.isHeaderRow())
    {
      out.startElement("td");
      renderIndexedChildren(context, node);
      out.endElement("td");
      return;
    }

    // Every column but the first has a cell before it, which the border style takes into account.
    String style = getHeaderBorderStyle(trc, trc.getColumnIndex() > 0, true);
    UINode header = getNamedChild(context, node, COLUMN_HEADER_CHILD);
    // A sortable header writes its own cell, so the style class is handed over through the table
    // rendering context rather than written here.
    if (isEqualMarlinName(header, "sortableHeader"))
    {
      trc.setHeaderStyleClass(style);
      renderChild(context, header);
      return;
    }

    out.startElement("th");
    renderStyleClassAttribute(context, style);
    // A header cell is written even without a columnHeader child, so the header row keeps one cell
    // per column.
    if (header != null)
      renderChild(context, header);
    out.endElement("th");
  }

  /**
   * The style class of the header cell; the plain table has no title above its header row, so
   * the header is on the table's top edge.
   */
  protected String getHeaderBorderStyle(
    TableRenderingContext trc,
    boolean               before,
    boolean               leadingHeaderEdge)
  {
    return CellUtils.getHeaderBorderStyle(trc, before, leadingHeaderEdge, false);
  }
}
