package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * The page header: branding, tabs and global buttons.
 */
public class PageHeaderLayoutBean extends MarlinBean
{
  public PageHeaderLayoutBean()
  {
    // This class has no setters; its branding, tabs and buttons are added through the base node's
    // methods.
    super("pageHeaderLayout");
  }
}
