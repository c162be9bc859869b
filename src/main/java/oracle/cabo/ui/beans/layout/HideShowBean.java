package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * The control that discloses or hides content.
 */
public class HideShowBean extends MarlinBean
{
  public HideShowBean()
  {
    // This class has no setters of its own; it is configured through the base node's methods.
    super("hideShow");
  }
}
