package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renders "tabBar" for pda: its links in a div, separated by bars.
 */
public class TabBarRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void renderBetweenIndexedChildren(RenderingContext context, UINode node)
    throws IOException
  {
    context.getOutputMethod().writeText(" | ");
  }
}
