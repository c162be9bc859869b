package oracle.cabo.ui.partial;

import oracle.cabo.ui.RenderingContext;

/**
 * Helpers of the renderers for partial page rendering.
 */
public final class PartialPageRendererUtils
{
  private PartialPageRendererUtils()
  {
  }

  /**
   * The targets joined by commas, as PartialPageUtils reads them; null when there are none.
   */
  public static String encodePartialTargets(String[] targets)
  {
    // Null and an empty array both give null.
    if ((targets == null) || (targets.length == 0))
      return null;

    // {"a", "b"} gives "a,b", and a null element is written as "null".
    return String.join(",", targets);
  }

  /**
   * True while a partial request renders its targets.
   */
  public static boolean isPartialRenderingPass(RenderingContext context)
  {
    return PartialPageUtils.getPartialPageContext(context) != null;
  }

  /**
   * A partial request renders only its targets, with no full pass before them: always false.
   */
  public static boolean isFullRenderingPass(RenderingContext context)
  {
    return false;
  }
}
