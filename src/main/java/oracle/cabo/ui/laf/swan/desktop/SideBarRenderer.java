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
    RenderingContext arg, 
    UINode        node
    ) throws IOException
  {
    // An empty div with a 10px top margin stands in for the inherited top margin.
    OutputMethod outputMethod = arg.getOutputMethod();
    outputMethod.startElement("div");
    outputMethod.writeAttribute("style", "margin-top:10px");
    outputMethod.endElement("div");
  }

  @Override
  protected void renderIcon(RenderingContext context, Icon icon) 
        throws IOException
  {
    // The empty string argument replaces whatever the base renderer would pass for this icon.
    XhtmlLafUtils.renderIcon(context, icon, "", null);
  }

  @Override
  protected void renderIndexedChild(
    RenderingContext arg, 
    UINode        node, 
    int           index
    ) throws IOException
  {
    // put the children of the sidebar into a div of style class
    // p_SwaSideDiv
    OutputMethod out =
      arg.getOutputMethod();
    out.startElement("div");

    // The class attribute must be written straight after startElement, before the child writes any
    // content.
    XhtmlLafRenderer.renderStyleClassAttribute(arg, "p_SwaSideDiv");
    super.renderIndexedChild(arg, node, index);
    out.endElement("div");
  }

  @Override
  protected void renderBetweenIndexedChildren(
    RenderingContext arg, 
    UINode        node, 
    int           index1
  )  throws IOException
  {
    OutputMethod out     = arg.getOutputMethod();
    UINode       child   = node.getIndexedChild(arg, index1);
    // No spacer is written before children that satisfy the user-invisible role, so hidden
    // children leave no gap.
    if (!child.getNodeRole(arg).satisfiesRole(UIConstants.USER_INVISIBLE_ROLE))
    {
      out.startElement("div");
      renderSpacer(arg, 1, 8);
      out.endElement("div");
    }
  }
}
