package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Its children in a row.
 */
public class FlowLayoutBean extends MarlinBean
{
  public FlowLayoutBean()
  {
    // This class has no setters; attributes and children are set through the base node's methods.
    super("flowLayout");
  }
}
