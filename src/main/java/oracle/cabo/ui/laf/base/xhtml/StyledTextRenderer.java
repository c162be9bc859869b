package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.ClientAction;

/**
 * Renders "styledText": its text in a span of its style class, or in a link that runs its primary
 * client action when it has one.
 */
public class StyledTextRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    // Uses the same test as renderEventHandlers, so an "a" element gets the href and onclick
    // written there.
    return (_getAction(context, node) == null) ? "span" : "a";
  }

  protected void renderEventHandlers(RenderingContext context, UINode node) throws IOException
  {
    ClientAction action = _getAction(context, node);
    if (action == null)
    {
      super.renderEventHandlers(context, node);
      return;
    }

    // "#" gives the "a" an href so it acts as a link; for a link, the node's own event handlers
    // are not written.
    renderAttribute(context, "href", "#");
    renderAttribute(context, "onclick", action.getScript(context, node, Boolean.FALSE));
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    context.getOutputMethod().writeText(getText(context, node));
  }

  private static ClientAction _getAction(RenderingContext context, UINode node)
  {
    return (ClientAction)node.getAttributeValue(context, PRIMARY_CLIENT_ACTION_ATTR);
  }
}
