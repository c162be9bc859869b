package oracle.cabo.ui.laf.base.xhtml.table;

import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * Helpers of the table cells.
 */
public final class CellUtils
{
  private CellUtils()
  {
  }

  /**
   * The style classes of a column header cell: a border on its start side when another header
   * cell comes before it, and on its top when it is on the table's leading (top) edge, except in
   * the swan variant, whose header row has no outer border.
   */
  public static String getHeaderBorderStyle(
    TableRenderingContext context,
    boolean               before,
    boolean               leadingHeaderEdge,
    boolean               swan)
  {
    String style = "OraTableColumnHeader";
    if (before)
      style += " OraTableBorderStart";
    // In swan, a cell on the leading edge still gets no top border. Example: before, leading and
    // not swan give "OraTableColumnHeader OraTableBorderStart OraTableBorderTop".
    if (leadingHeaderEdge && !swan)
      style += " OraTableBorderTop";

    return style;
  }
}
