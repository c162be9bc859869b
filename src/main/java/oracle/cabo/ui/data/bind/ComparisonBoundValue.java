package oracle.cabo.ui.data.bind;

import java.util.Objects;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Compares a value with another, which is evaluated when it is a bound value: the operation 1
 * yields TRUE when they are equal, any other (-2) when they are not.
 */
public class ComparisonBoundValue implements BoundValue
{
  public ComparisonBoundValue(int operation, BoundValue left, Object right)
  {
    _operation = operation;
    _left = left;
    _right = right;
  }

  public Object getValue(RenderingContext context)
  {
    Object right = (_right instanceof BoundValue) ? ((BoundValue)_right).getValue(context)
                                                  : _right;
    // Objects.equals treats two nulls as equal and calls equals on the left value.
    boolean equal = Objects.equals(_left.getValue(context), right);
    // Operation 1 gives TRUE exactly when equal; any other gives TRUE exactly when unequal. For
    // example, -2 with "a" and "b" gives TRUE.
    return Boolean.valueOf(equal == (_operation == _EQUALS));
  }

  private static final int _EQUALS = 1;

  private final int _operation;
  private final BoundValue _left;
  private final Object _right;
}
