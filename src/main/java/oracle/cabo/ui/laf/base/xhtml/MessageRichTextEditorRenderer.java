/*
 * Lays out a labeled rich text editor as a two-column table. The first row puts the prompt cell
 * beside a cell holding the editor and the "end" child. A second row is written only when a tip or
 * message exists, and an empty cell keeps it aligned with the columns above. The editor itself is
 * drawn by whichever renderer the look and feel returns for "richTextEditor", given this same
 * node.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renders "messageRichTextEditor" as a table: the prompt, with the required mark and the access
 * key, beside the editor (rendered by the look and feel's "richTextEditor" renderer) and the
 * "end" child; the tip and the message under the editor.
 */
public class MessageRichTextEditorRenderer extends XhtmlLafRenderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("table");
    renderLayoutTableAttributes(context, "0", null);
    out.startElement("tr");
    out.startElement("td");
    // The prompt hugs the editor: it is right-aligned on left-to-right pages and left-aligned when
    // the page reads right to left.
    out.writeAttribute("align", isRightToLeft(context) ? "left" : "right");
    out.writeAttribute("valign", "top");
    out.writeAttribute("nowrap", Boolean.TRUE);
    renderStyleClassAttribute(context, "OraPromptText");

    Object required = node.getAttributeValue(context, REQUIRED_ATTR);
    // Only "yes" and "uiOnly" show the asterisk; any other value, or none, leaves it out.
    if ("yes".equals(required) || "uiOnly".equals(required))
    {
      out.startElement("span");
      renderStyleClassAttribute(context, "OraRequired");
      out.writeAttribute("title", getTranslatedString(context, "REQUIRED_TIP"));
      out.writeText("*");
      out.endElement("span");
    }

    Object prompt = node.getAttributeValue(context, PROMPT_ATTR);
    if (prompt != null)
    {
      char key = BaseLafUtils.getCharacterAttr(context, node, ACCESS_KEY_ATTR);
      out.startElement("label");
      out.writeAttribute("for", getID(context, node));
      if (key != BaseLafUtils.CHAR_UNDEFINED)
        out.writeAttribute("accesskey", String.valueOf(key));

      // The index passed is the first case-insensitive match of the access key in the prompt, so
      // key 'n' in "Name" marks position 0. With no match it is -1.
      renderAccessKeyText(context, prompt,
                          prompt.toString().toLowerCase().indexOf(Character.toLowerCase(key)),
                          "u");
      out.endElement("label");
    }

    out.endElement("td");
    out.startElement("td");
    out.writeAttribute("valign", "top");
    context.getLookAndFeel().getRenderer(context.getRendererManager().getFacet(),
                                         MARLIN_NAMESPACE, "richTextEditor")
                            .render(context, node);
    renderNamedChild(context, node, "end");
    out.endElement("td");
    out.endElement("tr");

    Object tip = node.getAttributeValue(context, TIP_ATTR);
    Object message = node.getAttributeValue(context, MESSAGE_ATTR);
    if ((tip != null) || (message != null))
    {
      out.startElement("tr");
      out.startElement("td");
      // The empty cell sits under the prompt column so that the tip and message line up under the
      // editor.
      out.endElement("td");
      out.startElement("td");
      _renderLine(context, tip, "OraInlineInfoText");
      // Only a message type of "error" styles the message as error text; any other type uses the
      // info style.
      _renderLine(context, message,
                  "error".equals(node.getAttributeValue(context, MESSAGE_TYPE_ATTR))
                    ? "OraInlineErrorText" : "OraInlineInfoText");
      out.endElement("td");
      out.endElement("tr");
    }

    out.endElement("table");
  }

  private static void _renderLine(RenderingContext context, Object text, String styleClass)
    throws IOException
  {
    if (text == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("div");
    renderStyleClassAttribute(context, styleClass);
    out.writeText(text);
    out.endElement("div");
  }
}
