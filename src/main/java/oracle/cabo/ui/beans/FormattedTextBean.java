/*
 * Builds a formattedText node whose text attribute is stored and read back as a string.
 */
package oracle.cabo.ui.beans;


/**
 * Text with a few formatting elements.
 */
public class FormattedTextBean extends MarlinBean
{
  public FormattedTextBean()
  {
    super("formattedText");
  }

  public String getText()
  {
    return resolveString(getAttributeValue(TEXT_ATTR));
  }

  public void setText(String text)
  {
    setAttributeValue(TEXT_ATTR, text);
  }
}
