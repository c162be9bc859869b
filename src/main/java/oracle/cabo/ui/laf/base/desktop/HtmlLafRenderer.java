/*
 * Base of the desktop HTML renderers: static tests of the browser that the rendering context's
 * agent reports, and an align writer that turns the logical values start and end into left or
 * right by reading direction.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * The base of the desktop HTML renderers.
 */
public class HtmlLafRenderer extends XhtmlLafRenderer
{
  public HtmlLafRenderer()
  {
  }

  public static boolean isIE(RenderingContext context)
  {
    return context.getAgent().getAgentApplication() == Agent.APPLICATION_IEXPLORER;
  }

  public static boolean isGecko(RenderingContext context)
  {
    return context.getAgent().getAgentApplication() == Agent.APPLICATION_GECKO;
  }

  public static boolean isNetscape(RenderingContext context)
  {
    return context.getAgent().getAgentApplication() == Agent.APPLICATION_NETSCAPE;
  }

  /**
   * Writes the align attribute; "start" and "end" follow the reading direction.
   */
  public static void renderHAlign(RenderingContext context, Object align) throws IOException
  {
    // Any value other than start or end is written unchanged; for example, end in a right-to-left
    // context becomes left.
    if ("start".equals(align))
      align = isRightToLeft(context) ? "right" : "left";
    else if ("end".equals(align))
      align = isRightToLeft(context) ? "left" : "right";

    context.getOutputMethod().writeAttribute("align", align);
  }
}
