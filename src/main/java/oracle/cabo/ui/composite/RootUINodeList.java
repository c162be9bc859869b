/*
 * Exposes the composite root's indexed children, read in the parent context, through one shared
 * list instance.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeList;

/**
 * The indexed children of the composite root.
 */
public class RootUINodeList implements UINodeList
{
  public static RootUINodeList getNodeList()
  {
    return _INSTANCE;
  }

  private RootUINodeList()
  {
  }

  public int size(RenderingContext context)
  {
    UINode root = CompositeRenderingContext.getRoot(context);
    return (root == null) ? 0 : root.getIndexedChildCount(context.getParentContext());
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    // Callers must stay below size(context), which is 0 without a root, so with no root no index
    // is valid.
    return CompositeRenderingContext.getRoot(context).getIndexedChild(
             context.getParentContext(), index);
  }

  private static final RootUINodeList _INSTANCE = new RootUINodeList();
}
