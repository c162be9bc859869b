package oracle.cabo.ui;

/**
 * A UINode whose attributes and children can be changed.
 */
public interface MutableUINode extends UINode
{
  /**
   * BaseMutableUINode treats a null value as removing the attribute.
   */
  public void setAttributeValue(AttributeKey key, Object value);

  public void addIndexedChild(UINode child);

  public void setNamedChild(String name, UINode child);
}
