package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A form: its children's values are sent to its destination.
 */
public class FormBean extends MarlinBean
{
  public FormBean(String name)
  {
    super("form");
    // The name can be set only here; this class has no setter for it.
    setAttributeValue(NAME_ATTR, name);
  }

  public void setDestination(String destination)
  {
    setAttributeValue(DESTINATION_ATTR, destination);
  }
}
