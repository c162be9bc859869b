/*
 * Writes a frameset holding the node's "center" child. When an "alternateContent" child exists, it
 * is wrapped in noframes so that agents without frame support show it instead.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "frameBorderLayout": a frame set holding its center frame, and its alternate content
 * for agents without frames.
 */
public class FrameBorderLayoutRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "frameset";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    // A single row of 100% lets the center frame fill the whole window.
    renderAttribute(context, "rows", "100%");
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    renderNamedChild(context, node, "center");

    UINode alternate = getNamedChild(context, node, "alternateContent");
    // Without an alternateContent child, no noframes element is written at all.
    if (alternate != null)
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("noframes");
      renderChild(context, alternate);
      out.endElement("noframes");
    }
  }
}
