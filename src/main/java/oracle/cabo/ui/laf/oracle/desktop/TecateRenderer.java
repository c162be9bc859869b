package oracle.cabo.ui.laf.oracle.desktop;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;

import oracle.bali.share.collection.ImmutableArray;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleMap;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * The base of the renderers of server-generated images (tab bars, global buttons): it reads the
 * colours and fonts an image is drawn with from the named server style and the node's inline
 * style (the inline value wins), and writes the generated image.
 */
public class TecateRenderer extends BlafRenderer
{
  public TecateRenderer()
  {
  }

  /**
   * The server style of the name from the page's style map, or null.
   */
  protected Style getStyle(RenderingContext context, UINode node, String styleName)
  {
    // With no style map in the context, every lookup gives null and the colour and font defaults
    // apply.
    StyleMap map = (StyleMap)context.getProperty(_STYLE_NAMESPACE,
                                                 StyleConstants.STYLE_MAP_PROPERTY);
    return (map == null) ? null : map.getStyleByName(context.getStyleContext(), styleName);
  }

  /**
   * The background colour: "background-color", white by default.
   */
  protected Color getBackground(
    RenderingContext context,
    UINode           node,
    Style            style,
    Style            inlineStyle,
    String           styleName)
  {
    return _getColor(style, inlineStyle, "background-color", Color.white);
  }

  /**
   * The text colour: "color", black by default.
   */
  protected Color getForeground(
    RenderingContext context,
    UINode           node,
    Style            style,
    Style            inlineStyle,
    String           styleName)
  {
    return _getColor(style, inlineStyle, "color", Color.black);
  }

  /**
   * The colour of the page around the image: white.
   */
  protected Color getSurroundingColor(RenderingContext context)
  {
    return Color.white;
  }

  /**
   * The point size of "font-size" (its leading digits), 12 by default.
   */
  protected int getFontSize(
    RenderingContext context,
    UINode           node,
    Style            style,
    Style            inlineStyle,
    String           styleName)
  {
    Object size = _getProperty(style, inlineStyle, "font-size");
    // Everything from the first non-digit on is dropped. Example: "11pt" gives 11, "12.5px" gives
    // 12, "1.2em" gives 1, and a value starting with a non-digit gives the default 12.
    String digits = (size == null) ? "" : size.toString().replaceAll("[^0-9].*", "");
    return (digits.length() == 0) ? 12 : Integer.parseInt(digits);
  }

  /**
   * The java.awt.Font style of "font-weight" bold and "font-style" italic.
   */
  protected int getFontStyle(
    RenderingContext context,
    UINode           node,
    Style            style,
    Style            inlineStyle,
    String           styleName)
  {
    int fontStyle = Font.PLAIN;
    // Only the exact strings "bold" and "italic" count; "700" or "oblique" leave the font plain.
    if ("bold".equals(_getProperty(style, inlineStyle, "font-weight")))
      fontStyle |= Font.BOLD;
    if ("italic".equals(_getProperty(style, inlineStyle, "font-style")))
      fontStyle |= Font.ITALIC;

    return fontStyle;
  }

  /**
   * The names of "font-family", or null.
   */
  protected ImmutableArray getFontFamilies(
    RenderingContext context,
    UINode           node,
    Style            style,
    String           styleName)
  {
    // Only the named server style is read; an inline font-family has no effect. Example: "Arial,
    // Helvetica" gives the two names "Arial" and "Helvetica".
    Object families = (style == null) ? null : style.getProperty("font-family");
    return (families == null) ? null
                              : new ImmutableArray(families.toString().split("\\s*,\\s*"));
  }

  /**
   * Whether "text-antialias" is "true".
   */
  protected boolean isTextAntialiased(
    RenderingContext context,
    UINode           node,
    Style            style,
    Style            inlineStyle)
  {
    // Only the string "true" turns antialiasing on; any other value or none leaves it off.
    return "true".equals(_getProperty(style, inlineStyle, "text-antialias"));
  }

  /**
   * The reading direction the image is drawn for.
   */
  protected int getDirection(RenderingContext context, UINode node)
  {
    return context.getLocaleContext().getReadingDirection();
  }

  /**
   * The name of the node's generated image: its source.
   */
  protected Object getImageName(RenderingContext context, UINode node)
  {
    return getURLAttribute(context, node, SOURCE_ATTR);
  }

  /**
   * The URL attribute as a string, or null.
   */
  protected String getURLAttribute(RenderingContext context, UINode node, AttributeKey key)
  {
    Object url = node.getAttributeValue(context, key);
    return (url == null) ? null : url.toString();
  }

  /**
   * The inline style of the image: the node's, or null.
   */
  protected String getImageStyle(RenderingContext context, UINode node)
  {
    Style style = getInlineStyle(context, node);
    return (style == null) ? null : style.toString();
  }

  /**
   * Writes the generated image with the node's id and name, using the image map of the name.
   */
  protected void renderImage(
    RenderingContext      context,
    UINode                node,
    ImageProviderResponse response,
    String                mapName) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    renderID(context, node);
    _renderImageAttributes(context, response, getShortDesc(context, node));
    // The usemap value refers to the image map by fragment name.
    out.writeAttribute("usemap", "#" + mapName);
    out.writeAttribute("style", getImageStyle(context, node));
    out.endElement("img");
  }

  /**
   * Writes the generated image, inside a link when there is a destination.
   *
   * @param renderID whether the image gets the node's id
   * @param mapName the image map of the image, or null
   */
  protected void renderImage(
    RenderingContext      context,
    UINode                node,
    ImageProviderResponse response,
    boolean               renderID,
    String                mapName,
    Object                altText,
    Object                destination) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // The link opens before the img and closes after it, so the whole image is the link.
    if (destination != null)
    {
      out.startElement("a");
      renderEncodedURIAttribute(context, "href", destination);
    }

    out.startElement("img");
    if (renderID)
      renderID(context, node);
    _renderImageAttributes(context, response, altText);
    if (mapName != null)
      out.writeAttribute("usemap", "#" + mapName);
    out.endElement("img");

    if (destination != null)
      out.endElement("a");
  }

  private void _renderImageAttributes(
    RenderingContext      context,
    ImageProviderResponse response,
    Object                altText) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    renderURIAttribute(context, "src", response.getImageURI());
    out.writeAttribute("width", getInteger(response.getWidth()));
    out.writeAttribute("height", getInteger(response.getHeight()));
    // Border 0 keeps a linked image from showing a link border.
    out.writeAttribute("border", "0");
    renderAltAndTooltipForImage(context, altText);
  }

  private static Object _getProperty(Style style, Style inlineStyle, String name)
  {
    // The inline style is read first, so its value wins over the named style.
    Object value = (inlineStyle == null) ? null : inlineStyle.getProperty(name);
    if ((value == null) && (style != null))
      value = style.getProperty(name);

    return value;
  }

  private static Color _getColor(Style style, Style inlineStyle, String name, Color defaultColor)
  {
    Object color = _getProperty(style, inlineStyle, name);
    // Color.decode takes numeric forms such as "#336699". A named colour such as "red" throws
    // NumberFormatException.
    return (color == null) ? defaultColor : Color.decode(color.toString());
  }

  /**
   * The namespace under which the page's style map is kept in the context properties.
   */
  private static final String _STYLE_NAMESPACE = "http://xmlns.oracle.com/uix/style";
}
