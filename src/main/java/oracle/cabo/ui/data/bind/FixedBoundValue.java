/*
 * Returns the same object, given at construction, whatever the context, which may be null.
 */
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A constant value.
 */
public class FixedBoundValue implements BoundValue
{
  /**
   * A shared constant that always yields Boolean.TRUE.
   */
  public static final FixedBoundValue TRUE_VALUE = new FixedBoundValue(Boolean.TRUE);

  public FixedBoundValue(Object value)
  {
    _value = value;
  }

  public Object getValue(RenderingContext context)
  {
    return _value;
  }

  private final Object _value;
}
