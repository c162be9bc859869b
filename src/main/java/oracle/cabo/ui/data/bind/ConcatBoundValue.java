/*
 * Joins bound values evaluated in array order on every read; no parts, or only null ones, give an
 * empty string.
 */
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * The string values joined together; a null value adds nothing.
 */
public class ConcatBoundValue implements BoundValue
{
  public ConcatBoundValue(BoundValue[] values)
  {
    // A shallow copy: later changes to the caller's array do not change the parts.
    _values = values.clone();
  }

  public Object getValue(RenderingContext context)
  {
    StringBuilder buffer = new StringBuilder();
    for (BoundValue value : _values)
    {
      Object part = value.getValue(context);
      if (part != null)
        buffer.append(part);
    }

    return buffer.toString();
  }

  private final BoundValue[] _values;
}
