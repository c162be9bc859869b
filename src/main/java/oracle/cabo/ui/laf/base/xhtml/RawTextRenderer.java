/*
 * Sends the node's text to the output method's raw-text writer, so any markup in it reaches the
 * page unchanged.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "rawText": its text as it is, unescaped.
 */
public class RawTextRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Object text = getText(context, node);
    // A null text writes nothing.
    if (text != null)
      context.getOutputMethod().writeRawText(text.toString());
  }
}
