/*
 * Lays out the bar's global buttons side by side. The node becomes a table and renderContent opens
 * its single row. The inherited child loop then calls renderIndexedChild, which wraps each button
 * in its own cell.
 */
package oracle.cabo.ui.laf.simple.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;

/**
 * Renders "globalButtonBar": its global buttons side by side, each in a cell of a one-row table.
 */
public class GlobalButtonBarRenderer extends HtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderLayoutTableAttributes(context, "0", "5", null);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // Every child goes inside this one row, so each renderIndexedChild call adds a column.
    context.getOutputMethod().startElement("tr");
    super.renderContent(context, node);
    context.getOutputMethod().endElement("tr");
  }

  protected void renderIndexedChild(RenderingContext context, UINode node, int index)
    throws IOException
  {
    context.getOutputMethod().startElement("td");
    // Keeps each button's content on one line within its cell.
    context.getOutputMethod().writeAttribute("nowrap", Boolean.TRUE);
    super.renderIndexedChild(context, node, index);
    context.getOutputMethod().endElement("td");
  }
}
