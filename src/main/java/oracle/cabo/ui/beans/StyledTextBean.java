/*
 * Builds a styledText node; both setters write the one text attribute, as a string or a bound
 * value, so the last call wins.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.data.BoundValue;

/**
 * Text in a style class.
 */
public class StyledTextBean extends MarlinBean
{
  public StyledTextBean()
  {
    super("styledText");
  }

  public void setText(String text)
  {
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setTextBinding(BoundValue binding)
  {
    setAttributeValue(TEXT_ATTR, binding);
  }
}
