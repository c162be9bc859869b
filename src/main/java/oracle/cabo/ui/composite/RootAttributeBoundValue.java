/*
 * Reads one attribute, fixed at creation, from the composite root that CompositeRenderingContext
 * finds in the rendering context.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * The composite root's value of an attribute.
 */
public class RootAttributeBoundValue implements BoundValue
{
  public static RootAttributeBoundValue getBoundValue(AttributeKey key)
  {
    return new RootAttributeBoundValue(key);
  }

  private RootAttributeBoundValue(AttributeKey key)
  {
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    UINode root = CompositeRenderingContext.getRoot(context);
    // The root's attribute is read in the parent context; without a root the value is null.
    return (root == null) ? null : root.getAttributeValue(context.getParentContext(), _key);
  }

  private final AttributeKey _key;
}
