/*
 * Writes a javascript-typed script element around the node's unescaped text.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "script": a script element holding its text as it is.
 */
public class ScriptRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "script";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    // Replaces rather than extends the base attributes, so only the type is written.
    renderScriptTypeAttribute(context);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Object text = getText(context, node);
    // Raw output keeps characters like < and & intact; a null text leaves the element empty.
    if (text != null)
      context.getOutputMethod().writeRawText(text.toString());
  }
}
