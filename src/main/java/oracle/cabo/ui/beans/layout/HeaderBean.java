package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A titled section of a page.
 */
public class HeaderBean extends MarlinBean
{
  public HeaderBean()
  {
    // This class has no setters of its own; its content goes through the base node's methods.
    super("header");
  }
}
