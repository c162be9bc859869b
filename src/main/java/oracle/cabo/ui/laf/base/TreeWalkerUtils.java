package oracle.cabo.ui.laf.base;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Walks node trees.
 */
public final class TreeWalkerUtils
{
  private TreeWalkerUtils()
  {
  }

  /**
   * Walks the rendered indexed descendents of the node in preorder, starting with the node's
   * children, and returns the value carried out of the last one (FALSE when there is none).
   * Children whose rendered attribute is FALSE are skipped. No path is tracked, so the walker
   * is passed null.
   */
  public static Object walkTree(RenderingContext context, UINode node, TreeWalker walker)
    throws IOException
  {
    // The walk starts with FALSE, so an empty or wholly unrendered tree returns FALSE.
    return _walkChildren(context, node, walker, Boolean.FALSE);
  }

  private static Object _walkChildren(
    RenderingContext context,
    UINode           node,
    TreeWalker       walker,
    Object           value) throws IOException
  {
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      // A skipped child's whole subtree is skipped too, and the value passes on unchanged.
      if ((child == null) ||
          Boolean.FALSE.equals(child.getAttributeValue(context, UIConstants.RENDERED_ATTR)))
        continue;

      value = walker.walkNode(context, child, value, null);
      // walkChildren sees the value walkNode just returned. The value from the subtree then
      // carries on to the next sibling.
      if (walker.walkChildren(context, child, value, null))
        value = _walkChildren(context, child, walker, value);
    }

    return value;
  }
}
