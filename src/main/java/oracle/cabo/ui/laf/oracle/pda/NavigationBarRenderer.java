package oracle.cabo.ui.laf.oracle.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renders "navigationBar" for pda: the previous and next links of a range of records. The range
 * starts at the record "value" (from 1) and holds "blockSize" records (10 when unset) of
 * "maxValue" (unknown when unset). Each link goes to the destination with the "value" of the
 * range it shows; at either end the text is written without a link.
 */
public class NavigationBarRenderer extends XhtmlLafRenderer implements BaseIconKeyConstants
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    int value = BaseWebBean.resolveInteger(node.getAttributeValue(context, VALUE_ATTR), 1);
    int size = BaseWebBean.resolveInteger(node.getAttributeValue(context, BLOCK_SIZE_ATTR), 10);
    int max = BaseWebBean.resolveInteger(node.getAttributeValue(context, MAX_VALUE_ATTR));
    Object dest = node.getAttributeValue(context, DESTINATION_ATTR);

    // Previous starts one block back, clamped to record 1. Value 5 with size 10 gives 1, and value
    // 1 gives 0, which writes text only.
    _renderLink(context, dest, (value > 1) ? Math.max(1, value - size) : 0,
                NAVIGATION_BAR_PREV_ICON_KEY, "NAVBAR_PREVIOUS_TEXT", true);
    context.getOutputMethod().writeText(NBSP_STRING);
    // Next is linked while the next block starts within max. Value 11, size 10 and max 25 link to
    // 21, but value 21 writes text only. A negative max always links.
    _renderLink(context, dest, ((max < 0) || (value + size <= max)) ? value + size : 0,
                NAVIGATION_BAR_NEXT_ICON_KEY, "NAVBAR_NEXT_TEXT", false);
  }

  /**
   * Writes the link to the range starting at the record, with its icon before or after the text;
   * a record of 0 writes the text alone.
   */
  private void _renderLink(
    RenderingContext context,
    Object           destination,
    int              record,
    IconKey          iconKey,
    String           textKey,
    boolean          iconFirst) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    String text = getTranslatedString(context, textKey);
    // Records count from 1, so 0 is free to mean no link.
    if (record == 0)
    {
      out.writeText(text);
      return;
    }

    String uri = (destination == null) ? "" : destination.toString();
    out.startElement("a");
    // This uses "&" when the destination already carries a query, and "?" otherwise.
    renderEncodedURIAttribute(context, "href",
                              uri + ((uri.indexOf('?') < 0) ? "?" : "&") + "value=" + record);
    if (!iconFirst)
      out.writeText(text);

    out.startElement("img");
    out.writeAttribute("src", getIconURI(context, iconKey));
    out.writeAttribute("alt", "");
    out.writeAttribute("border", "0");
    out.endElement("img");
    if (iconFirst)
      out.writeText(text);

    out.endElement("a");
  }
}
