package oracle.cabo.ui.collection;

/**
 * A named value sent with a client action.
 */
public class Parameter
{
  public Parameter()
  {
  }

  public String getKey()
  {
    // Null until setKey is called; the same holds for the value.
    return _key;
  }

  public void setKey(String key)
  {
    _key = key;
  }

  public String getValue()
  {
    return _value;
  }

  public void setValue(String value)
  {
    _value = value;
  }

  private String _key;
  private String _value;
}
