/*
 * Reads one rendering-context property, named by the namespace and key given at construction, each
 * time the value is read.
 */
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A property of the rendering context.
 */
public class ContextPropertyBoundValue implements BoundValue
{
  public ContextPropertyBoundValue(String namespace, Object key)
  {
    _namespace = namespace;
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    // Requires a non-null context; this dereferences it directly.
    return context.getProperty(_namespace, _key);
  }

  private final String _namespace;
  private final Object _key;
}
