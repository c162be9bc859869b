package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Writes the text of a sortable header. Its statics give what sorting the table by the header
 * runs: the header's own destination and onClick, as the page sorts the table's data itself.
 */
public class SortableStyledTextRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // Written escaped, unlike the text of rawText.
    context.getOutputMethod().writeText(getText(context, node));
  }

  /**
   * The URL that sorts the table by the header.
   */
  public static Object getDestination(RenderingContext context, UINode header, UINode table)
  {
    // The table is not read; the header alone decides the URL.
    return header.getAttributeValue(context, DESTINATION_ATTR);
  }

  /**
   * The script that sorts the table by the header; the last argument is not needed here.
   */
  public static Object getOnClick(
    RenderingContext context,
    UINode           header,
    UINode           table,
    boolean          sortable)
  {
    // The header's own script is returned as it is; with no onClick attribute, the result is null.
    return header.getAttributeValue(context, ON_CLICK_ATTR);
  }
}
