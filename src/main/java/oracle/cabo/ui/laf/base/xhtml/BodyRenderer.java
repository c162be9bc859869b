package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "body": its onload and onunload scripts, and once loaded the focus on the requested
 * field, else on the initial one.
 */
public class BodyRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "body";
  }

  protected void renderEventHandlers(RenderingContext context, UINode node) throws IOException
  {
    String onLoad = (String)node.getAttributeValue(context, ON_LOAD_ATTR);
    String focus = getFocusScript(context, node);
    if (focus != null)
      onLoad = (onLoad == null) ? focus : onLoad + ";" + focus;

    renderAttribute(context, "onload", onLoad);
    renderAttribute(context, "onunload", node.getAttributeValue(context, ON_UNLOAD_ATTR));
  }

  /**
   * The script that focuses the requested field, else the initial one; null when neither is set.
   */
  static String getFocusScript(RenderingContext context, UINode node)
  {
    // A requested focus id wins over the initial one.
    Object id = node.getAttributeValue(context, REQUESTED_FOCUS_ID_ATTR);
    if (id == null)
      id = node.getAttributeValue(context, INITIAL_FOCUS_ID_ATTR);

    if (id == null)
      return null;

    // The script tests that the element exists, so an id with no matching element focuses nothing.
    return "var f=document.getElementById('" + id + "');if(f)f.focus()";
  }
}
