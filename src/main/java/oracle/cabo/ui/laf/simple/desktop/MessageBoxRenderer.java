package oracle.cabo.ui.laf.simple.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;

/**
 * Renders "messageBox": a division with its text as a title, in the error header style for the
 * "error" and "warning" message types and the information header style otherwise, then its
 * message and its children.
 */
public class MessageBoxRenderer extends HtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    Object styleClass = super.getStyleClass(context, node);
    // An explicit style class replaces the default.
    return (styleClass == null) ? "OraMessageBox" : styleClass;
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Object text = getText(context, node);
    if (text != null)
    {
      Object type = node.getAttributeValue(context, MESSAGE_TYPE_ATTR);
      out.startElement("div");
      // A null or any other type, including "info" and "confirmation", takes the information
      // style.
      renderStyleClassAttribute(context,
                                ("error".equals(type) || "warning".equals(type))
                                  ? "OraErrorHeader" : "OraInfoHeader");
      out.writeText(text);
      out.endElement("div");
    }

    Object message = node.getAttributeValue(context, MESSAGE_ATTR);
    if (message != null)
    {
      out.startElement("div");
      out.writeText(message);
      out.endElement("div");
    }

    // The children come after the title and the message.
    super.renderContent(context, node);
  }
}
