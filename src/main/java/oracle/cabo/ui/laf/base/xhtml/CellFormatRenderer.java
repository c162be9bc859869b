/*
 * Writes a td whose attributes come straight from the node: width, horizontal and vertical
 * alignment, column span, nowrap and the short description as its title, after whatever the base
 * renderer writes.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;

/**
 * Renders "cellFormat": a table cell with its width, alignments, column span, wrapping and
 * short description.
 */
public class CellFormatRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "td";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, node, "width", WIDTH_ATTR);
    // Horizontal alignment goes through the desktop renderer's shared helper, which is given the
    // raw attribute value.
    HtmlLafRenderer.renderHAlign(context, node.getAttributeValue(context, H_ALIGN_ATTR));
    renderAttribute(context, node, "valign", V_ALIGN_ATTR);
    renderAttribute(context, node, "colspan", COLUMN_SPAN_ATTR);
    renderAttribute(context, node, "nowrap", WRAPPING_DISABLED_ATTR);
    renderAttribute(context, "title", getShortDesc(context, node));
  }
}
