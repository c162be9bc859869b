/*
 * Builds a node of local name separator with no attributes set.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A separating line.
 */
public class SeparatorBean extends MarlinBean
{
  public SeparatorBean()
  {
    super("separator");
  }
}
