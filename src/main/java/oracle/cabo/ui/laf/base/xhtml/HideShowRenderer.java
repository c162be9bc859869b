package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "hideShow": the link that discloses or hides content, going to its destination. Its
 * text is the disclosed or undisclosed text, or "Hide" or "Show" when that is empty.
 */
public class HideShowRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "a";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderEncodedURIAttribute(context, "href", getDestination(context, node));
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    boolean disclosed = Boolean.TRUE.equals(node.getAttributeValue(context, DISCLOSED_ATTR));
    Object text = node.getAttributeValue(context,
                    disclosed ? DISCLOSED_TEXT_ATTR : UNDISCLOSED_TEXT_ATTR);
    if ((text == null) || (text.toString().length() == 0))
      text = getTranslatedValue(context, disclosed ? "HIDE_SHOW_HIDE_TEXT" : "HIDE_SHOW_SHOW_TEXT");

    context.getOutputMethod().writeText(text);
  }
}
