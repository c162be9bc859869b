package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * The bar of links under the tabs.
 */
public class GlobalHeaderBean extends MarlinBean
{
  public GlobalHeaderBean()
  {
    // This class has no setters; its links are added through the base node's methods.
    super("globalHeader");
  }
}
