package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A row of a table layout.
 */
public class RowLayoutBean extends MarlinBean
{
  public RowLayoutBean()
  {
    super("rowLayout");
  }

  public void setVAlign(String vAlign)
  {
    // The same key as CellFormatBean's vertical alignment, but set here for the whole row.
    setAttributeValue(V_ALIGN_ATTR, vAlign);
  }
}
