/*
 * Shares one instance that answers any attribute key with the composite root's value for that key,
 * so a composite node can take over all of the root's attributes.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.AttributeMap;

/**
 * Passes every attribute of the composite root through.
 */
public class RootAttributeMap implements AttributeMap
{
  public static RootAttributeMap getAttributeMap()
  {
    return _INSTANCE;
  }

  private RootAttributeMap()
  {
  }

  public Object getAttribute(RenderingContext context, AttributeKey key)
  {
    UINode root = CompositeRenderingContext.getRoot(context);
    // Read in the parent context; null when the context has no composite root.
    return (root == null) ? null : root.getAttributeValue(context.getParentContext(), key);
  }

  private static final RootAttributeMap _INSTANCE = new RootAttributeMap();
}
