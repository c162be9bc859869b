/*
 * Sets one rendering-context property, named by the namespace and key given at construction, while
 * the node's indexed children render, then restores the value read beforehand; subclasses may
 * override renderChildren to change what renders inside.
 */
package oracle.cabo.ui.composite;

import java.io.IOException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;

/**
 * Renders its indexed children with a context property set, then puts the old value back.
 */
public class ContextPropertyUINode extends BaseMutableUINode
{
  public ContextPropertyUINode(String namespace, Object key, Object value)
  {
    super(_NAMESPACE, "contextProperty");
    _namespace = namespace;
    _key = key;
    _value = value;
  }

  @Override
  public void render(RenderingContext context) throws IOException
  {
    // Only an explicit FALSE skips rendering; null or an absent rendered attribute still renders.
    if (Boolean.FALSE.equals(getAttributeValue(context, UIConstants.RENDERED_ATTR)))
      return;

    Object old = context.getProperty(_namespace, _key);
    context.setProperty(_namespace, _key, _value);
    try
    {
      renderChildren(context);
    }
    finally
    {
      // In finally, so a child that throws still leaves the old value, null included, back in the
      // context.
      context.setProperty(_namespace, _key, old);
    }
  }

  protected void renderChildren(RenderingContext context) throws IOException
  {
    int count = getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      getIndexedChild(context, i).render(context);
    }
  }

  private static final String _NAMESPACE = "http://xmlns.oracle.com/uix/ui/composite";

  private final String _namespace;
  private final Object _key;
  private final Object _value;
}
