package oracle.cabo.ui.beans.form;


/**
 * A check box with its label.
 */
public class CheckBoxBean extends FormElementBean
{
  public CheckBoxBean()
  {
    // FormElementBean ignores the false flag; only the local name takes effect.
    super(false, "checkBox");
  }

  public void setText(String text)
  {
    setAttributeValue(TEXT_ATTR, text);
  }
}
