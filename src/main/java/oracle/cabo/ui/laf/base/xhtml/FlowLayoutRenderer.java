package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "flowLayout": its children one after the other in a div.
 */
public class FlowLayoutRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    // A div, so the flow starts on a line of its own after what precedes it.
    return "div";
  }
}
