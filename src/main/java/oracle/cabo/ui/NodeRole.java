package oracle.cabo.ui;

/**
 * The role a node plays in the page.
 */
public class NodeRole
{
  public NodeRole(String name)
  {
    _name = name;
  }

  /**
   * True when this role is the given role.
   */
  public boolean satisfiesRole(NodeRole role)
  {
    // Compares by identity: two roles with the same name do not match.
    return this == role;
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
}
