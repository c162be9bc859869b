package oracle.cabo.image.util;

/**
 * One tab of a generated tab bar image.
 */
public class Tab
{
  /**
   * @param accessKey the access key, or '\uffff' for none
   */
  public Tab(String text, boolean disabled, char accessKey)
  {
    _text = text;
    _disabled = disabled;
    // The no-key character from the constructor's doc is kept as is; callers must test for it.
    _accessKey = accessKey;
  }

  public String getText()
  {
    return _text;
  }

  public boolean isDisabled()
  {
    return _disabled;
  }

  public char getAccessKey()
  {
    return _accessKey;
  }

  private final String  _text;
  private final boolean _disabled;
  private final char    _accessKey;
}
