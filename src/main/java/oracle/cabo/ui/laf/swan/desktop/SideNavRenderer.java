package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Side navigation renderer. Each child is wrapped in a div, and the
 * selected child is placed in a full-width table cell so that the
 * selected color extends across the entire side navigation.
 */
public class SideNavRenderer extends oracle.cabo.ui.laf.simple.desktop.SideBarRenderer
{
  public SideNavRenderer()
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
  protected void renderIndexedChild(
    RenderingContext context, 
    UINode        node, 
    int           index
    ) throws IOException
  {
    // put the children of the sidebar into a div of style class
    // p_SwaSideDiv
    OutputMethod out = context.getOutputMethod();
    // determine if the child is selected or not.
    Object selectedIndexValue = node.getAttributeValue(context, UIConstants.SELECTED_INDEX_ATTR);
    // When no selected index is set, -1 matches no child; only a child's own selected attribute
    // can then mark it.
    int selectedIndex;
    if (selectedIndexValue != null)
       selectedIndex = ((Integer)selectedIndexValue).intValue();
    else selectedIndex = -1;

    Object childSelected = node.getIndexedChild(context, index).getAttributeValue(context, UIConstants.SELECTED_ATTR);

    // A child counts as selected if it matches the parent's index or has its own selected
    // attribute set to true.
    boolean selected = (selectedIndex == index) || Boolean.TRUE.equals(childSelected);
    if (selected)
    { 
      // write out a table to house the cells so that the selected color extends
      // across the entire width of the sidenav
      out.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");
      out.startElement("tr");
      out.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraSelected");

      // Pushed here and popped after the table closes, so the child renders with the selected
      // style. The push and pop must stay paired under the same condition.
      BaseLafUtils.pushStyleAttrs(context, "p_OraSelected", null);

      // The padding is left out for Netscape.
      if(!HtmlLafRenderer.isNetscape(context))
      {
        out.writeAttribute("style", "padding:3pt 3pt 3pt 1pt;");
      }
    }
    // output the div for the child.
    out.startElement("div");
    XhtmlLafRenderer.renderStyleClassAttribute(context, "p_SwaSideDiv");
    super.renderIndexedChild(context, node, index);
    out.endElement("div");
    if (selected)
    {
      out.endElement("td");
      out.endElement("tr");
      out.endElement("table");
      BaseLafUtils.popStyleAttrs(context);

    }
  }

  @Override
  protected void renderIcon(RenderingContext context, Icon icon) 
        throws IOException
  {
    XhtmlLafUtils.renderIcon(context, icon, "", null);
  }

  @Override
  protected void renderBetweenIndexedChildren(
    RenderingContext context, 
    UINode        node, 
    int           index
  )  throws IOException
  {
    // Spacing between children comes from the wrapped renderer, which behaves like
    // SideBarRenderer's spacer logic. It is a single shared instance, so it must stay stateless.
    getWrappedRenderer().renderBetweenIndexedChildren(context, node, index);
  }

  @Override
  protected Object getStyleClass(
    RenderingContext context,
    UINode           node
    )
  {
    // Always use the one style class
    return ORA_SIDE_NAV_CLASS;
  }

  protected BlafSideNavRenderer getWrappedRenderer()
  {
    return _WRAPPED_RENDERER;
  }

  private static class BlafSideNavRenderer extends 
    oracle.cabo.ui.laf.oracle.desktop.SideNavRenderer
  {
    @Override
    protected void renderBetweenIndexedChildren(
      RenderingContext context, 
      UINode        node, 
      int           index
    )  throws IOException
    {
      OutputMethod out     = context.getOutputMethod();
      // render a spacer between children except when
      // the child is using the user_invisible role
      UINode       child   = node.getIndexedChild(context, index);
      if (!child.getNodeRole(context).satisfiesRole(UIConstants.USER_INVISIBLE_ROLE))
      {
        out.startElement("div");
        renderSpacer(context, 1, 8);
        out.endElement("div");
      }
    }

  }
  
  private static final String ORA_SIDE_NAV_CLASS = "OraSideNav";
  /**
   * Shared by every SideNavRenderer. This is only sound while BlafSideNavRenderer keeps no
   * per-render state.
   */
  private static final BlafSideNavRenderer _WRAPPED_RENDERER =
    new BlafSideNavRenderer();
}
