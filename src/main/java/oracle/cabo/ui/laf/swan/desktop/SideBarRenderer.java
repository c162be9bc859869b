/*
 * Renders a sidebar as a 10px top-margin div followed by the children. Each child sits in its own
 * div with style class p_SwaSideDiv. Between children an 8px-tall spacer div is written, unless
 * the child at that index has the user-invisible role. Icons are drawn through XhtmlLafUtils with
 * an empty third argument.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;

public class SideBarRenderer extends oracle.cabo.ui.laf.simple.desktop.SideBarRenderer
{
  public SideBarRenderer()
  {
  }

  @Override
  protected void renderTopMargin(
    RenderingContext context, 
    UINode        node
    ) throws IOException
  {
    OutputMethod outputMethod = context.getOutputMethod();
    outputMethod.startElement("div");
    outputMethod.writeAttribute("style", "margin-top:10px");
    outputMethod.endElement("div");
  }

  @Override
  protected void renderIcon(RenderingContext context, Icon icon) 
        throws IOException
  {
    XhtmlLafUtils.renderIcon(context, icon, "", null);
  }

  @Override
  protected void renderIndexedChild(
    RenderingContext context, 
    UINode        node, 
    int           index
    ) throws IOException
  {
    // put the children of the sidebar into a div of style class
    // p_SwaSideDiv
    OutputMethod out =
      context.getOutputMethod();
    out.startElement("div");

    // The class attribute must be written right after startElement and before super renders the
    // child, because attributes can only attach to the still-open div.
    XhtmlLafRenderer.renderStyleClassAttribute(context, "p_SwaSideDiv");
    super.renderIndexedChild(context, node, index);
    out.endElement("div");
  }

  @Override
  protected void renderBetweenIndexedChildren(
    RenderingContext context, 
    UINode        node, 
    int           index
  )  throws IOException
  {
    OutputMethod out     = context.getOutputMethod();
    UINode       child   = node.getIndexedChild(context, index);
    // No spacer when this child is user-invisible, so hidden children add no gap.
    if (!child.getNodeRole(context).satisfiesRole(UIConstants.USER_INVISIBLE_ROLE))
    {
      out.startElement("div");
      renderSpacer(context, 1, 8);
      out.endElement("div");
    }
  }
}
