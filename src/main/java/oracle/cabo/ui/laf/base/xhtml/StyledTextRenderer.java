package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "styledText": its text in a span of its style class.
 */
public class StyledTextRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "span";
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    context.getOutputMethod().writeText(getText(context, node));
  }
}
