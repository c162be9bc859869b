package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "spacer": the blank image, of the width and height given.
 */
public class SpacerRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // Width and height are passed as the attribute values, unconverted; either may be null.
    renderSpacer(context, node.getAttributeValue(context, WIDTH_ATTR),
                 node.getAttributeValue(context, HEIGHT_ATTR));
  }
}
