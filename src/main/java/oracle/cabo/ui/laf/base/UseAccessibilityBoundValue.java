package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * TRUE when the accessibility features are on, i.e. the configuration is not in inaccessible
 * mode.
 */
public final class UseAccessibilityBoundValue implements BoundValue
{
  public static UseAccessibilityBoundValue sharedInstance()
  {
    // The value holds no state, so one instance serves every rendering.
    return _INSTANCE;
  }

  private UseAccessibilityBoundValue()
  {
  }

  public Object getValue(RenderingContext context)
  {
    // Read from each call's context, so it follows that rendering's configuration.
    return Boolean.valueOf(!BaseLafRenderer.isInaccessibleMode(context));
  }

  private static final UseAccessibilityBoundValue _INSTANCE = new UseAccessibilityBoundValue();
}
