package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Links under the page, with its copyright, privacy and about children.
 */
public class FooterBean extends MarlinBean
{
  public FooterBean()
  {
    super("footer");
  }
}
