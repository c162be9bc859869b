/*
 * Writes one frame element, named by the node's name attribute, that loads the node's source.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "frame": a frame of its name loading its source.
 */
public class FrameRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "frame";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, node, "name", NAME_ATTR);
    // The src is written as a URI value, taken from the node's SOURCE_ATTR.
    renderURIAttribute(context, "src", node.getAttributeValue(context, SOURCE_ATTR));
  }
}
