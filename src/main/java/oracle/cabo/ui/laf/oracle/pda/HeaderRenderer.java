/*
 * Writes each header as a heading element picked by nesting depth, kept in a rendering property.
 * prerender writes the heading, with an icon for a known message type and then the text, and
 * raises the depth for the children. postrender lowers it again, so the two calls must pair.
 */
package oracle.cabo.ui.laf.oracle.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renders "header" for pda: a heading of the nesting level holding the icon of the message type
 * (error, warning, info or confirmation) and the text, followed by the children.
 */
public class HeaderRenderer extends XhtmlLafRenderer implements BaseIconKeyConstants
{
  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    Integer level = (Integer)getRenderingProperty(context, _LEVEL_KEY, ZERO);
    // Depth past the table's end reuses the last element; with four entries, depth 6 gives index
    // 3.
    String element = HEADER_ELEMENT[Math.min(level.intValue(), HEADER_ELEMENT.length - 1)];
    OutputMethod out = context.getOutputMethod();
    out.startElement(element);
    renderAttributes(context, node);

    Object type = node.getAttributeValue(context, MESSAGE_TYPE_ATTR);
    for (int i = 0; i < _TYPES.length; i++)
    {
      // A null or unlisted type matches no entry, so only the text is written.
      if (_TYPES[i].equals(type))
      {
        out.startElement("img");
        out.writeAttribute("src", getIconURI(context, _ICON_KEYS[i]));
        out.writeAttribute("alt", getTranslatedString(context, _ALT_KEYS[i]));
        out.endElement("img");
      }
    }

    out.writeText(getText(context, node));
    out.endElement(element);
    // Raised after the heading closes, so headers among the children get the next deeper element.
    setRenderingProperty(context, _LEVEL_KEY, getInteger(level.intValue() + 1));
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    // No default is given here, since prerender has already set the level for this node.
    Integer level = (Integer)getRenderingProperty(context, _LEVEL_KEY);
    setRenderingProperty(context, _LEVEL_KEY, getInteger(level.intValue() - 1));
  }

  private static final Object _LEVEL_KEY = new Object();

  /**
   * _TYPES, _ICON_KEYS and _ALT_KEYS are parallel; entry i of each belongs to one message type.
   */
  private static final String[] _TYPES = {"error", "warning", "info", "confirmation"};

  private static final IconKey[] _ICON_KEYS =
  {
    ERROR_ICON_KEY,
    WARNING_ICON_KEY,
    INFO_ICON_KEY,
    CONFIRMATION_ICON_KEY,
  };

  private static final String[] _ALT_KEYS =
  {
    "HEADER_ERROR_ALT",
    "HEADER_WARNING_ALT",
    "HEADER_INFO_ALT",
    "HEADER_CONFIRMATION_ALT",
  };
}
