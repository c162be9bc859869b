/*
 * Builds a tableLayout node: rows are appended as indexed children, padding and spacing are stored
 * as Integer objects, and width as a string.
 */
package oracle.cabo.ui.beans.layout;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * A layout table of row layouts.
 */
public class TableLayoutBean extends MarlinBean
{
  public TableLayoutBean()
  {
    super("tableLayout");
  }

  public void addRowLayout(RowLayoutBean row)
  {
    // Rows keep the order of the calls, because each one is appended as the next indexed child.
    addIndexedChild(row);
  }

  public void setCellPadding(int cellPadding)
  {
    setAttributeValue(CELL_PADDING_ATTR, IntegerUtils.getInteger(cellPadding));
  }

  public void setCellSpacing(int cellSpacing)
  {
    setAttributeValue(CELL_SPACING_ATTR, IntegerUtils.getInteger(cellSpacing));
  }

  public void setWidth(String width)
  {
    setAttributeValue(WIDTH_ATTR, width);
  }
}
