/*
 * Writes a hidden input whose id, name and value come from the node, so the value is sent back
 * when its form is submitted.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "formValue": a hidden field of the form.
 */
public class FormValueRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "input";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    renderID(context, node);
    // The type is fixed here rather than read from the node.
    renderAttribute(context, "type", "hidden");
    renderAttribute(context, node, "name", NAME_ATTR);
    renderAttribute(context, node, "value", VALUE_ATTR);
  }
}
