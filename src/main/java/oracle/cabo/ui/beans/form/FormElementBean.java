/*
 * Gives form element nodes setters for name, disabled and read-only; the two flags are stored as
 * Boolean objects from BooleanUtils.getBoolean.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * The base of the form element beans.
 */
public class FormElementBean extends MarlinBean
{
  /**
   * The flag is not read.
   */
  protected FormElementBean(boolean ignored, String localName)
  {
    // Only the local name reaches the base, which places the node in the UI namespace.
    super(localName);
  }

  public void setName(String name)
  {
    setAttributeValue(NAME_ATTR, name);
  }

  public void setDisabled(boolean disabled)
  {
    setAttributeValue(DISABLED_ATTR, BooleanUtils.getBoolean(disabled));
  }

  public void setReadOnly(boolean readOnly)
  {
    setAttributeValue(READ_ONLY_ATTR, BooleanUtils.getBoolean(readOnly));
  }
}
