package oracle.cabo.ui.partial;

import oracle.cabo.share.data.ServletRequestParameters;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;

/**
 * Helpers of partial page rendering. A request is partial when its "partial" parameter is
 * "true"; its "partialTargets" parameter lists the target ids, separated by commas.
 */
public final class PartialPageUtils
{
  private PartialPageUtils()
  {
  }

  /**
   * The partial page context the parameters ask for, or null for a full page.
   */
  public static PartialPageContext createPartialPageContext(ServletRequestParameters parameters)
  {
    // Any value but exactly "true" gives a full page, and so does a missing parameter. The
    // comparison is case sensitive.
    if (!"true".equals(parameters.getParameter("partial")))
      return null;

    String targets = parameters.getParameter("partialTargets");
    // The empty check matters because "".split(",") yields one empty id rather than none. split
    // also drops trailing empty strings, so "a,b," gives the two targets a and b.
    return new PartialPageContext(
             ((targets == null) || targets.isEmpty()) ? new String[0] : targets.split(","));
  }

  public static void setPartialPageContext(RenderingContext context, PartialPageContext pprContext)
  {
    context.setProperty(UIConstants.MARLIN_NAMESPACE, _PARTIAL_PAGE_CONTEXT_KEY, pprContext);
  }

  /**
   * The partial page context of the rendering, or null.
   */
  public static PartialPageContext getPartialPageContext(RenderingContext context)
  {
    return (PartialPageContext)context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                                   _PARTIAL_PAGE_CONTEXT_KEY);
  }

  /**
   * Only this class holds this key object, so no other code can read or replace the stored context
   * under the namespace.
   */
  private static final Object _PARTIAL_PAGE_CONTEXT_KEY = new Object();
}
