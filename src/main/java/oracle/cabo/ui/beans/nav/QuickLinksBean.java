package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Links to the sub-headers of a header.
 */
public class QuickLinksBean extends MarlinBean
{
  public QuickLinksBean()
  {
    // This class has no setters; its links come from the base node's children.
    super("quickLinks");
  }
}
