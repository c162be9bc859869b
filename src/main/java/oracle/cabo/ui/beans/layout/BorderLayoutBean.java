package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Named children around its indexed children, which are the centre.
 */
public class BorderLayoutBean extends MarlinBean
{
  public BorderLayoutBean()
  {
    // This class has no setters; its children are added through the base node's methods.
    super("borderLayout");
  }
}
