package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * TRUE when the value is a string that is not empty, else FALSE.
 */
public class StringExistsBoundValue implements BoundValue
{
  public StringExistsBoundValue(BoundValue value)
  {
    _value = value;
  }

  public Object getValue(RenderingContext context)
  {
    Object value = _value.getValue(context);
    // Any non-null value counts through toString; for example, the Integer 0 becomes "0" and gives
    // TRUE.
    return Boolean.valueOf((value != null) && (value.toString().length() > 0));
  }

  private final BoundValue _value;
}
