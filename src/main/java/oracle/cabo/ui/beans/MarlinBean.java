package oracle.cabo.ui.beans;

/**
 * A bean of the UI namespace with the given local name.
 */
public class MarlinBean extends BaseWebBean
{
  public MarlinBean(String localName)
  {
    // Every subclass shares this namespace; only the local name tells them apart.
    super(MARLIN_NAMESPACE, localName);
  }
}
