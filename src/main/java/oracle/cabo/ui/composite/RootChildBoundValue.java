/*
 * Yields the composite root's named child, looked up by the name fixed at creation each time the
 * value is read.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * The composite root's named child of a name, or null.
 */
public class RootChildBoundValue implements BoundValue
{
  public static RootChildBoundValue getBoundValue(String childName)
  {
    return new RootChildBoundValue(childName);
  }

  private RootChildBoundValue(String childName)
  {
    _childName = childName;
  }

  public Object getValue(RenderingContext context)
  {
    UINode root = CompositeRenderingContext.getRoot(context);
    // The child is asked for in the parent context; no root gives null.
    return (root == null) ? null : root.getNamedChild(context.getParentContext(), _childName);
  }

  private final String _childName;
}
