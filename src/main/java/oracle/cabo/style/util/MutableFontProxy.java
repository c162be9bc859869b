package oracle.cabo.style.util;

/**
 * A font whose name can be changed.
 */
public class MutableFontProxy extends FontProxy
{
  public MutableFontProxy(String name, int style, int size)
  {
    super(name, style, size);
  }

  public void setName(String name)
  {
    // Only the name changes; the style and size stay as constructed.
    _name = name;
  }
}
