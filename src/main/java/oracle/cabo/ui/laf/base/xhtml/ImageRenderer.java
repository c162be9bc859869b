package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "image": an img of its source, with its short description as alt text, inside a link
 * when it has a destination.
 */
public class ImageRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Object destination = getDestination(context, node);
    // The link wraps only the img; the open and close tests must stay in step or the markup is
    // unbalanced.
    if (destination != null)
    {
      out.startElement("a");
      renderEncodedURIAttribute(context, "href", destination);
    }

    out.startElement("img");
    // The base attributes go onto the img, not the link, since it is the open element.
    renderAttributes(context, node);
    renderURIAttribute(context, "src", node.getAttributeValue(context, SOURCE_ATTR));
    renderAltAndTooltipForImage(context, getShortDesc(context, node));
    renderAttribute(context, node, "width", WIDTH_ATTR);
    renderAttribute(context, node, "height", HEIGHT_ATTR);
    out.writeAttribute("border", "0");
    out.endElement("img");

    if (destination != null)
      out.endElement("a");
  }
}
