package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A list box of options.
 */
public class ListBean extends MarlinBean
{
  public ListBean()
  {
    // ListBean extends MarlinBean directly, so it lacks FormElementBean's name, disabled and
    // read-only setters.
    super("list");
  }
}
