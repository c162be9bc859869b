package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "table": a header row in which each column (indexed child) writes its header, then a
 * row for each data object of TABLE_DATA_ATTR, in which each column writes its cell with that
 * data object current. A TableRenderingContext describes the table while it renders.
 */
public class TableRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // Created before any row so that columns can find it through the rendering context; the detach
    // in finally restores an enclosing table's context.
    TableRenderingContext trc = new TableRenderingContext(context, node);
    try
    {
      renderColumnHeaders(context, node, trc);
      DataObjectList data = (DataObjectList)node.getAttributeValue(context, TABLE_DATA_ATTR);
      OutputMethod out = context.getOutputMethod();
      // A null data list gives the header row alone.
      for (int i = 0; (data != null) && (i < data.getLength()); i++)
      {
        // Each row makes its data object current, and the previous object is put back after the
        // row.
        DataObject old = context.setCurrentDataObject(data.getItem(i));
        out.startElement("tr");
        renderColumns(context, node, trc, 0);
        out.endElement("tr");
        context.setCurrentDataObject(old);
      }
    }
    finally
    {
      trc.detach();
    }
  }

  /**
   * Writes the header row; the data rows follow it.
   */
  protected void renderColumnHeaders(
    RenderingContext      context,
    UINode                node,
    TableRenderingContext trc) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // Set while the headers render and cleared before the data rows, so a column can tell which of
    // the two it is writing.
    trc.setHeaderRow(true);
    out.startElement("tr");
    renderColumns(context, node, trc, 0);
    out.endElement("tr");
    trc.setHeaderRow(false);
  }

  /**
   * Renders the columns from the index on, each with its index set in the table context.
   */
  protected void renderColumns(
    RenderingContext      context,
    UINode                node,
    TableRenderingContext trc,
    int                   first) throws IOException
  {
    // The child count is read again on each pass.
    for (int i = first; i < node.getIndexedChildCount(context); i++)
    {
      trc.setColumnIndex(i);
      renderIndexedChild(context, node, i);
    }
  }
}
