package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "sortableHeader", the header of a table column that can sort it: its own header cell,
 * its text, then its sort icon. SORTABLE_ATTR is "no" (the default), "yes" (sortable, not sorted),
 * "ascending" or "descending".
 */
public class SortableHeaderRenderer extends XhtmlLafRenderer
{
  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    // The cell opens in prerender and closes in postrender, so the text and icon from
    // renderContent land inside it.
    renderTableHeader(context, node);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    getStyledTextRenderer().render(context, node);
    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
    if (hasIcon(getSortability(context, node, trc)))
    {
      Object sortOrder = node.getAttributeValue(context, SORTABLE_ATTR);
      // Only a sorted header gets a tooltip; a header that is "yes" passes a null key.
      String tooltipKey = "ascending".equals(sortOrder) ? _ASCENDING_TIP_KEY
                          : "descending".equals(sortOrder) ? _DESCENDING_TIP_KEY : null;
      // With the base getSortability, a value that reaches here is one of "yes", "ascending" or
      // "descending", so the cast holds.
      renderSortOrderSymbol(context, node, (String)sortOrder, tooltipKey);
    }
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    context.getOutputMethod().endElement("th");
  }

  /**
   * Opens the header cell and writes its id and the style class the column passed on; the start
   * tag stays open for more attributes.
   */
  protected void renderTableHeader(RenderingContext context, UINode node) throws IOException
  {
    context.getOutputMethod().startElement("th");
    renderID(context, node);
    renderStyleClassAttribute(
      context, TableRenderingContext.getTableRenderingContext(context).getHeaderStyleClass());
  }

  /**
   * 2 for a sorted header, 1 for a sortable one, 0 for one that cannot sort.
   */
  protected int getSortability(RenderingContext context, UINode node, TableRenderingContext trc)
  {
    Object sortable = node.getAttributeValue(context, SORTABLE_ATTR);
    // Example: "ascending" gives 2, "yes" gives 1, and null or "no" gives 0; any other value also
    // gives 0.
    if ("ascending".equals(sortable) || "descending".equals(sortable))
      return 2;

    return "yes".equals(sortable) ? 1 : 0;
  }

  protected boolean hasIcon(int sortability)
  {
    // Both sortable and sorted headers get an icon; only 0 gets none.
    return sortability > 0;
  }

  /**
   * Writes the icon of the sort order with the translation of the tooltip key; the base look and
   * feel has no sort icons, so nothing.
   */
  protected void renderSortOrderSymbol(
    RenderingContext context,
    UINode           node,
    String           sortOrder,
    String           tooltipKey) throws IOException
  {
  }

  /**
   * The renderer of the header's text.
   */
  protected Renderer getStyledTextRenderer()
  {
    return _STYLED_TEXT_RENDERER;
  }

  private static final String _ASCENDING_TIP_KEY = "SORTABLE_HEADER_ASCENDING_TIP";

  private static final String _DESCENDING_TIP_KEY = "SORTABLE_HEADER_DESCENDING_TIP";

  private static final Renderer _STYLED_TEXT_RENDERER = new SortableStyledTextRenderer();
}
