/*
 * Swan desktop table column renderer that takes its header border styles from the shared cell
 * utilities. It passes true as the final flag to CellUtils.getHeaderBorderStyle.
 */
package oracle.cabo.ui.laf.swan.desktop;

import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.table.CellUtils;

public class ColumnRenderer extends oracle.cabo.ui.laf.base.xhtml.ColumnRenderer
{
  protected String getHeaderBorderStyle(
    TableRenderingContext arc,
    boolean               before,
    boolean               leadingHeaderEdge)
  {
    return CellUtils.getHeaderBorderStyle(arc, before, leadingHeaderEdge, true);
  }

}
