package oracle.cabo.ui.beans;


/**
 * Markup written as it is.
 */
public class RawTextBean extends MarlinBean
{
  public RawTextBean()
  {
    super("rawText");
  }

  public void setText(String text)
  {
    // The text is written as it is, so it must already be valid markup.
    setAttributeValue(TEXT_ATTR, text);
  }
}
