package oracle.cabo.ui.collection;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;

/**
 * A source of a node's attributes, evaluated per rendering.
 */
public interface AttributeMap
{
  /**
   * The attribute's value, or null.
   */
  public Object getAttribute(RenderingContext context, AttributeKey key);
}
