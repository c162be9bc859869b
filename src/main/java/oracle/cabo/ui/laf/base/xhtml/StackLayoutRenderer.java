package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "stackLayout": a div holding each rendered child in a div of its own, one below the
 * other.
 */
public class StackLayoutRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void renderChild(RenderingContext context, UINode child) throws IOException
  {
    // Checked before the wrapping div, so a hidden child leaves no empty div.
    if (Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
      return;

    // Each child gets a block div of its own, which puts the children one below another.
    context.getOutputMethod().startElement("div");
    super.renderChild(context, child);
    context.getOutputMethod().endElement("div");
  }
}
