package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * TRUE when the value is not Boolean.TRUE, else FALSE.
 */
public class NotBoundValue implements BoundValue
{
  public NotBoundValue(BoundValue value)
  {
    _value = value;
  }

  public Object getValue(RenderingContext context)
  {
    // Null and non-Boolean values give TRUE.
    return Boolean.valueOf(!Boolean.TRUE.equals(_value.getValue(context)));
  }

  private final BoundValue _value;
}
