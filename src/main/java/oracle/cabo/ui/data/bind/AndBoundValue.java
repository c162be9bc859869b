/*
 * Combines two bound values into a Boolean result, treating anything other than Boolean.TRUE, null
 * included, as false.
 */
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * TRUE when both values are Boolean.TRUE, else FALSE.
 */
public class AndBoundValue implements BoundValue
{
  public AndBoundValue(BoundValue first, BoundValue second)
  {
    _first = first;
    _second = second;
  }

  public Object getValue(RenderingContext context)
  {
    // && stops early: when the first value is not TRUE, the second is never evaluated.
    return Boolean.valueOf(Boolean.TRUE.equals(_first.getValue(context)) &&
                           Boolean.TRUE.equals(_second.getValue(context)));
  }

  private final BoundValue _first;
  private final BoundValue _second;
}
