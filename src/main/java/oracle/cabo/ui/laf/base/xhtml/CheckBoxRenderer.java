/*
 * Writes a checkbox input whose name, checked and disabled attributes come from the node, then,
 * once the input is closed, a label for it that holds the node's text.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "checkBox": a check box, followed by its text as its label.
 */
public class CheckBoxRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "input";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, "type", "checkbox");
    renderAttribute(context, node, "name", NAME_ATTR);
    renderAttribute(context, node, "checked", SELECTED_ATTR);
    renderAttribute(context, node, "disabled", DISABLED_ATTR);
    renderAttribute(context, "title", getShortDesc(context, node));
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    super.postrender(context, node);

    // The label follows the input rather than wrapping it, and its for attribute points at the
    // box's id; with no text, no label is written.
    Object text = getText(context, node);
    if (text != null)
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("label");
      out.writeAttribute("for", getID(context, node));
      out.writeText(text);
      out.endElement("label");
    }
  }
}
