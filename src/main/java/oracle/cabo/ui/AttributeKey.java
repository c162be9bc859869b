package oracle.cabo.ui;

/**
 * The key of a node attribute. Two keys with the same name are equal.
 */
public final class AttributeKey
{
  public static AttributeKey getAttributeKey(String name)
  {
    // Each call makes a new key, but keys compare by name, so equal names act as one map key.
    return new AttributeKey(name);
  }

  private AttributeKey(String name)
  {
    _name = name;
  }

  public String getAttributeName()
  {
    return _name;
  }

  @Override
  public boolean equals(Object o)
  {
    return (o instanceof AttributeKey) && _name.equals(((AttributeKey)o)._name);
  }

  @Override
  public int hashCode()
  {
    return _name.hashCode();
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
}
