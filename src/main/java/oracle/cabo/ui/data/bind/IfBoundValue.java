package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * One value when the test is Boolean.TRUE, the other otherwise; a chosen value that is itself a
 * bound value is evaluated.
 */
public class IfBoundValue implements BoundValue
{
  public IfBoundValue(BoundValue test, Object ifTrue, Object ifFalse)
  {
    _test = test;
    _ifTrue = ifTrue;
    _ifFalse = ifFalse;
  }

  public Object getValue(RenderingContext context)
  {
    // Any test value that is not TRUE, including null, chooses ifFalse.
    Object value = Boolean.TRUE.equals(_test.getValue(context)) ? _ifTrue : _ifFalse;
    // Only the chosen value is evaluated, and only one level deep.
    return (value instanceof BoundValue) ? ((BoundValue)value).getValue(context) : value;
  }

  private final BoundValue _test;
  private final Object _ifTrue;
  private final Object _ifFalse;
}
