package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Helpers of the desktop header renderers.
 */
public final class HeaderUtils
{
  private HeaderUtils()
  {
  }

  /**
   * Publishes the id of the header whose hide/show control is rendering; null clears it.
   */
  public static void setHeaderID(RenderingContext context, Object id)
  {
    BaseLafUtils.setRenderingProperty(context, _HEADER_ID_KEY, id);
  }

  /**
   * The id that setHeaderID published, or null.
   */
  public static Object getHeaderID(RenderingContext context)
  {
    return BaseLafUtils.getRenderingProperty(context, _HEADER_ID_KEY);
  }

  /**
   * A plain Object is equal only to itself, so no other key can match this one. The id is
   * reachable only through these two methods.
   */
  private static final Object _HEADER_ID_KEY = new Object();
}
