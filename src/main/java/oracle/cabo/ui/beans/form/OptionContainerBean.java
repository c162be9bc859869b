package oracle.cabo.ui.beans.form;

/**
 * A form element holding options, such as a choice.
 */
public class OptionContainerBean extends FormElementBean
{
  protected OptionContainerBean(String localName)
  {
    // Protected, so only a subclass can give a concrete container's local name.
    super(false, localName);
  }

  public void setOnChange(String onChange)
  {
    setAttributeValue(ON_CHANGE_ATTR, onChange);
  }
}
