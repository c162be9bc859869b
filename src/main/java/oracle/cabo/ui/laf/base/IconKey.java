package oracle.cabo.ui.laf.base;

/**
 * Identifies an icon of a look and feel.
 */
public class IconKey
{
  public IconKey(String name)
  {
    _name = name;
  }

  @Override
  public String toString()
  {
    // The name is the key's only state.
    return _name;
  }

  private final String _name;
}
