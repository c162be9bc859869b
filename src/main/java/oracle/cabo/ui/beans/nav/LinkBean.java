package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * A link, or an anchor when it has a name only.
 */
public class LinkBean extends MarlinBean
{
  public LinkBean()
  {
    super("link");
  }

  public void setName(String name)
  {
    setAttributeValue(NAME_ATTR, name);
  }

  /**
   * Binds the text to the value the key selects from the current data object.
   */
  public void setTextBinding(Object select)
  {
    // Each call makes a new binding. It is read against the data object current at rendering, so
    // the same bean works when it is repeated once per data object.
    setAttributeValue(TEXT_ATTR, new DataBoundValue(select));
  }

  /**
   * Binds the destination to the value the key selects from the current data object.
   */
  public void setDestinationBinding(Object select)
  {
    // Like the text binding, the key is resolved against whichever data object is current at
    // rendering.
    setAttributeValue(DESTINATION_ATTR, new DataBoundValue(select));
  }
}
