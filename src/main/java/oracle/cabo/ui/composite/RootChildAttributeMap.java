/*
 * Answers each attribute key with that attribute of one named child of the composite root, looked
 * up again on every call through a RootChildBoundValue.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.AttributeMap;

/**
 * Passes the attributes of the composite root's named child through.
 */
public class RootChildAttributeMap implements AttributeMap
{
  public static RootChildAttributeMap getAttributeMap(String childName)
  {
    return new RootChildAttributeMap(childName);
  }

  private RootChildAttributeMap(String childName)
  {
    _child = RootChildBoundValue.getBoundValue(childName);
  }

  public Object getAttribute(RenderingContext context, AttributeKey key)
  {
    UINode child = (UINode)_child.getValue(context);
    // Null when the root or its named child is missing; the child's attribute is read in the
    // parent context.
    return (child == null) ? null : child.getAttributeValue(context.getParentContext(), key);
  }

  private final RootChildBoundValue _child;
}
