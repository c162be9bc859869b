/*
 * After the node's children are rendered, writes a script element carrying the focus script that
 * BodyRenderer returns for the node, or nothing when it returns null.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "partialRoot": its children, then the script that focuses the requested field.
 */
public class PartialRootRenderer extends XhtmlLafRenderer
{
  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    String focus = BodyRenderer.getFocusScript(context, node);
    if (focus != null)
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("script");
      renderScriptTypeAttribute(context);
      // The script is written raw so its characters are not escaped as text.
      out.writeRawText(focus);
      out.endElement("script");
    }
  }
}
