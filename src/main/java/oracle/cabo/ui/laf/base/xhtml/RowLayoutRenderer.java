/*
 * Builds a tr with the node's valign attribute and lays each child into it as a cell, wrapping
 * only children that are not cellFormat nodes.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "rowLayout": a table row. A child that is not a cellFormat gets a cell of its own.
 */
public class RowLayoutRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "tr";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, node, "valign", V_ALIGN_ATTR);
  }

  protected void renderChild(RenderingContext context, UINode child) throws IOException
  {
    if (isEqualMarlinName(child, "cellFormat"))
    {
      super.renderChild(context, child);
    }
    else if (!Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
    {
      // Reached only when rendered is not explicitly FALSE, so a hidden child leaves no empty td
      // behind.
      context.getOutputMethod().startElement("td");
      super.renderChild(context, child);
      context.getOutputMethod().endElement("td");
    }
  }
}
