package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * The base of the XHTML renderers, with the helpers that write common attributes.
 */
public class XhtmlLafRenderer extends BaseLafRenderer implements XhtmlLafConstants
{
  public XhtmlLafRenderer()
  {
  }

  /**
   * Writes the class attribute of a style class.
   */
  public static void renderStyleClassAttribute(RenderingContext context, Object styleClass)
    throws IOException
  {
    // The style class is shortened first, then written.
    renderShortStyleClassAttribute(context, XhtmlLafUtils.getShortStyleClass(context, styleClass));
  }

  /**
   * Writes the class attribute of an already shortened style class; null writes nothing.
   */
  public static void renderShortStyleClassAttribute(RenderingContext context, Object styleClass)
    throws IOException
  {
    context.getOutputMethod().writeAttribute("class", styleClass);
  }

  /**
   * Writes the alt text and tooltip of an image.
   */
  public static void renderAltAndTooltipForImage(RenderingContext context, Object text)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // alt falls back to "" when text is null; title gets the text as it is.
    out.writeAttribute("alt", (text == null) ? "" : text);
    out.writeAttribute("title", text);
  }

  /**
   * Writes the attributes of a layout table: padding and spacing, no border, and the width when
   * given.
   */
  public static void renderLayoutTableAttributes(
    RenderingContext context,
    Object           cellPaddingAndSpacing,
    Object           width) throws IOException
  {
    // The same value is used for both padding and spacing.
    renderLayoutTableAttributes(context, cellPaddingAndSpacing, cellPaddingAndSpacing, width);
  }

  public static void renderLayoutTableAttributes(
    RenderingContext context,
    Object           cellPadding,
    Object           cellSpacing,
    Object           width) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.writeAttribute("cellpadding", cellPadding);
    out.writeAttribute("cellspacing", cellSpacing);
    // A layout table never shows a border.
    out.writeAttribute("border", "0");
    out.writeAttribute("width", width);
  }

  /**
   * Opens a layout table; the caller writes its rows and closes it.
   */
  public static void renderLayoutTableHeader(
    RenderingContext context,
    Object           cellPaddingAndSpacing,
    Object           width) throws IOException
  {
    context.getOutputMethod().startElement("table");
    renderLayoutTableAttributes(context, cellPaddingAndSpacing, width);
  }

  public static void renderScriptTypeAttribute(RenderingContext context) throws IOException
  {
    context.getOutputMethod().writeAttribute("type", "text/javascript");
  }

  /**
   * Writes the text with the character at the index wrapped in the element, e.g. "u"; -1
   * wraps nothing.
   */
  protected void renderAccessKeyText(
    RenderingContext context,
    Object           text,
    int              keyIndex,
    String           element) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    String textString = (text == null) ? "" : text.toString();
    // An index out of range, including -1 or one past the end, writes the text unchanged.
    if ((keyIndex < 0) || (keyIndex >= textString.length()))
    {
      out.writeText(textString);
      return;
    }

    // Example: text "Save", index 0 and element "u" write "<u>S</u>ave".
    out.writeText(textString.substring(0, keyIndex));
    out.startElement(element);
    out.writeText(textString.substring(keyIndex, keyIndex + 1));
    out.endElement(element);
    out.writeText(textString.substring(keyIndex + 1));
  }
}
