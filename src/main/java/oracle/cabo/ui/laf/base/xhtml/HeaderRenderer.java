package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconKey;

/**
 * The base of the header renderers: the header nest level and header size of the rendering,
 * which nested headers read to pick their styles, and the header's icon, text and quick-link
 * pieces.
 */
public class HeaderRenderer extends XhtmlLafRenderer
{
  public HeaderRenderer()
  {
  }

  /**
   * The number of headers the rendering is inside (0 at the top).
   */
  public static int getHeaderNestLevel(RenderingContext context)
  {
    // No property set means the top of the page, level 0.
    Integer level = (Integer)BaseLafUtils.getRenderingProperty(context, _NEST_LEVEL_KEY);
    return (level == null) ? 0 : level.intValue();
  }

  /**
   * Each increment must be paired with a decrement after the nested content, or later headers read
   * the wrong level.
   */
  public static void incrementHeaderNestLevel(RenderingContext context)
  {
    BaseLafUtils.setRenderingProperty(context, _NEST_LEVEL_KEY,
                                      Integer.valueOf(getHeaderNestLevel(context) + 1));
  }

  /**
   * A decrement without a matching increment makes the level negative.
   */
  public static void decrementHeaderNestLevel(RenderingContext context)
  {
    BaseLafUtils.setRenderingProperty(context, _NEST_LEVEL_KEY,
                                      Integer.valueOf(getHeaderNestLevel(context) - 1));
  }

  /**
   * The header size in effect, or the default when none is set.
   */
  public static Number getContextHeaderSize(RenderingContext context, Number defaultSize)
  {
    // Unlike the nest level, an unset size falls back to the caller's default rather than a fixed
    // value.
    Number size = (Number)BaseLafUtils.getRenderingProperty(context, _SIZE_KEY);
    return (size == null) ? defaultSize : size;
  }

  public static void setContextHeaderSize(RenderingContext context, Number size)
  {
    BaseLafUtils.setRenderingProperty(context, _SIZE_KEY, size);
  }

  /**
   * Saves the size in effect; resetHeaderSize puts back the last one saved.
   */
  public static void setPrevHeaderSize(RenderingContext context)
  {
    // The saved size may be null when none was set; resetHeaderSize then puts null back, so the
    // default applies again.
    _getSavedSizes(context).add(getContextHeaderSize(context, null));
  }

  public static void resetHeaderSize(RenderingContext context)
  {
    List<Number> saved = _getSavedSizes(context);
    // An empty stack leaves the size as it is, so an unmatched reset does nothing.
    if (!saved.isEmpty())
      setContextHeaderSize(context, saved.remove(saved.size() - 1));
  }

  /**
   * Makes the headers of the nest level write the anchors the quick links point to; null
   * stops it.
   */
  public static void setQuickLinksLevel(RenderingContext context, Integer level)
  {
    // Only one level at a time can have quick-link anchors; a later call replaces the earlier one.
    BaseLafUtils.setRenderingProperty(context, _QUICK_LINKS_LEVEL_KEY, level);
  }

  /**
   * The URI of the header's own icon (the icon attribute), or null.
   */
  protected Object getIconURI(RenderingContext context, UINode node, String messageType)
  {
    return node.getAttributeValue(context, ICON_ATTR);
  }

  /**
   * Writes the icon of the header's message type, else its own icon; nothing without either.
   */
  protected void renderIcon(RenderingContext context, UINode node) throws IOException
  {
    String messageType = BaseLafUtils.getStringAttributeValue(context, node, MESSAGE_TYPE_ATTR);
    // The header's own icon is the fallback; a known message type replaces it with the message
    // icon and its translated alt text.
    Object uri = getIconURI(context, node, null);
    Object alt = null;
    IconKey key = _getMessageIconKey(messageType);
    if (key != null)
    {
      uri = getIconURI(context, key);
      alt = _getMessageText(context, messageType);
    }

    if (uri == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    out.writeAttribute("src", uri);
    renderAltAndTooltipForImage(context, alt);
    out.writeAttribute("border", "0");
    out.endElement("img");
  }

  /**
   * The header's text; without one, the name of its message type, or null.
   */
  protected Object getText(RenderingContext context, UINode node, String messageType)
  {
    Object text = node.getAttributeValue(context, TEXT_ATTR);
    return (text != null) ? text : _getMessageText(context, messageType);
  }

  /**
   * True when quick links are shown for the headers of the nest level.
   */
  protected boolean hasQuickLinkAnchor(RenderingContext context, UINode node, int nestLevel)
  {
    Integer level = (Integer)BaseLafUtils.getRenderingProperty(context, _QUICK_LINKS_LEVEL_KEY);
    // The anchor is written only when the level matches exactly; a null level matches none.
    return (level != null) && (level.intValue() == nestLevel);
  }

  /**
   * The href of the "return to top" links: the top of the page.
   */
  protected Object getTopAnchor()
  {
    return "#top";
  }

  protected String getReturnString(RenderingContext context)
  {
    return getTranslatedString(context, "HEADER_RETURN_TO_TOP_TEXT");
  }

  protected String getReturnAltString(RenderingContext context)
  {
    // The alt text uses the same translation key as the link text, so both read the same.
    return getTranslatedString(context, "HEADER_RETURN_TO_TOP_TEXT");
  }

  private static IconKey _getMessageIconKey(String messageType)
  {
    // equals on the literal keeps null safe: a null or unknown type gives no icon key.
    if ("error".equals(messageType))
      return BaseIconKeyConstants.ERROR_ICON_KEY;
    if ("warning".equals(messageType))
      return BaseIconKeyConstants.WARNING_ICON_KEY;
    if ("info".equals(messageType))
      return BaseIconKeyConstants.INFO_ICON_KEY;
    if ("confirmation".equals(messageType))
      return BaseIconKeyConstants.CONFIRMATION_ICON_KEY;

    return null;
  }

  private static Object _getMessageText(RenderingContext context, String messageType)
  {
    // Only the four known types reach the lookup, which also keeps messageType non-null; "warning"
    // reads HEADER_WARNING_ALT.
    if (_getMessageIconKey(messageType) == null)
      return null;

    // Locale.ROOT keeps the key independent of the default locale; under a Turkish locale "info"
    // would uppercase with a dotted capital I.
    return getTranslatedValue(context, "HEADER_" + messageType.toUpperCase(Locale.ROOT) + "_ALT");
  }

  @SuppressWarnings("unchecked")
  private static List<Number> _getSavedSizes(RenderingContext context)
  {
    // The list is created on first use and stored, so later calls in the same rendering share the
    // one stack.
    List<Number> saved = (List<Number>)BaseLafUtils.getRenderingProperty(context, _SAVED_SIZES_KEY);
    if (saved == null)
    {
      saved = new ArrayList<Number>();
      BaseLafUtils.setRenderingProperty(context, _SAVED_SIZES_KEY, saved);
    }

    return saved;
  }

  /**
   * Private identity objects as keys cannot collide with rendering properties set by other
   * classes.
   */
  private static final Object _NEST_LEVEL_KEY = new Object();
  private static final Object _SIZE_KEY = new Object();
  private static final Object _SAVED_SIZES_KEY = new Object();
  private static final Object _QUICK_LINKS_LEVEL_KEY = new Object();
}
