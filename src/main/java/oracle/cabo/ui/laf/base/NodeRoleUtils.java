package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Helpers over the roles of the nodes being rendered.
 */
public final class NodeRoleUtils
{
  private NodeRoleUtils()
  {
  }

  /**
   * The nearest ancestor of the node being rendered that is a node of the UI namespace, so that
   * the helper nodes of composites are passed over; null when there is none.
   */
  public static UINode getStructuralAncestor(RenderingContext context)
  {
    int count = context.getAncestorNodeCount();
    // Starting at 1 passes over the node being rendered itself. A count below 2 gives null.
    for (int i = 1; i < count; i++)
    {
      UINode ancestor = context.getAncestorNode(i);
      if (UIConstants.MARLIN_NAMESPACE.equals(ancestor.getNamespaceURI()))
        return ancestor;
    }

    return null;
  }
}
