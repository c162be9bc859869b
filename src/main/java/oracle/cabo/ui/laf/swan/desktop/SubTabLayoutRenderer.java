package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.BaseDesktopConstants;
import oracle.cabo.ui.laf.base.desktop.HtmlLafConstants;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.desktop.SubTabBarUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

/**
 * Renders a sub-tab bar above the indexed content in a two-row layout table; prerender opens the
 * table and the content cell, and postrender closes them.
 */
public class SubTabLayoutRenderer extends HtmlLafRenderer
  implements BaseDesktopConstants, HtmlLafConstants
{
  static private final int _SUB_TAB_INDENT                = 0;
  static private final Integer _SUB_TAB_INDENT_OBJECT     =
                                                new Integer(_SUB_TAB_INDENT);

  /**
   * Ends with ");" so it closes the url( opened by _BACKGROUND_IMAGE_URL when the two are joined
   * around the base image URI.
   */
  static private final String _EMPTY_GRADIENT_IMG =
      "bar-under-bg.gif);";

  static private final String _BACKGROUND_IMAGE_URL =
      "background-image:url(";

  /**
   * Rendering property key.  Holds Boolean.TRUE while the sub-tab header
   * bar should be rendered, FIRST_HEADER_CUE when the content starts with
   * a header, and Boolean.FALSE after the layout has been rendered.
   */
  static protected final Object SHOW_HEADER_BAR =
                                                        new Object();

  /**
   * Value stored under SHOW_HEADER_BAR when the first rendered content
   * is a header, so that no separate sub-tab bar is drawn.
   */
  static protected final Object FIRST_HEADER_CUE =
                                                        new Object();

  @Override
  protected String getElementName(
    RenderingContext context,
    UINode node
    )
  {
    return "span";
  }

  @Override
  protected void prerender(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    super.prerender(context, node);

    // The table, row and cell opened here stay open until postrender, so the two methods must keep
    // the same nesting.
    OutputMethod out = context.getOutputMethod();

    // Layout table holding the sub tabs row and the content row
    out.startElement("table");
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");
    out.startElement("tr");
    out.startElement("td");
    // The bar links use the same partial targets as this layout
    String parentID = getID(context, node);
    // Encoded once and shared, so the bar's links and the layout target the same partial IDs.
    String partialTargets = getEncodedPartialTargets(context, node, parentID);
    SubTabBarUtils.setPartialTargets(context, partialTargets);

    UINode subTabsNode = node.getNamedChild(context, "subTabs");
    if (subTabsNode != null)
    {
      // Orientation stays set for the whole render and is cleared only in postrender.
      SubTabBarUtils.setOrientation(context, "top");
      renderSubTabChild(context, subTabsNode, partialTargets);
    }
    out.endElement("td");
    out.endElement("tr");
    out.startElement("tr");
    out.startElement("td");
    // Must be decided before renderContent, which reads SHOW_HEADER_BAR to choose whether to draw
    // the empty header bar.
    if (_shouldRenderBar(context, node))
    {
      BaseLafUtils.setRenderingProperty(context, SHOW_HEADER_BAR, Boolean.TRUE);
    }
    else
    {
      // See comments above on FIRST_HEADER_CUE.
      BaseLafUtils.setRenderingProperty(context, SHOW_HEADER_BAR, FIRST_HEADER_CUE);
    }

  }


  /**
   * Looks at the first rendered indexed child.  Returns <CODE>false</CODE>
   * if it is a header, descends into it if it is a layout, and returns
   * <CODE>true</CODE> otherwise or if there is no rendered child.
   */
  private boolean _shouldRenderBar(RenderingContext context, UINode parentNode)
  {
    // Skips children whose rendered attribute is Boolean.FALSE; a missing attribute counts as
    // rendered.
    int childCount = parentNode.getIndexedChildCount(context);
    int i = 0;
    UINode child;
    while (true)
    {
      // No rendered child at all, including no children, still shows the bar.
      if (i >= childCount)
      {
        return true;
      }
      child = parentNode.getIndexedChild(context, i);
      if (!Boolean.FALSE.equals(
              child.getAttributeValue(context, UIConstants.RENDERED_ATTR)))
      {
        break;
      }
      i++;
    }
    String nodeName = child.getLocalName();
    // Any element whose local name ends in "Layout" is searched recursively, so a header nested in
    // layouts also hides the bar.
    if (nodeName.endsWith("Layout"))
    {
      return _shouldRenderBar(context, child);
    }
    if (BaseLafRenderer.isEqualMarlinName(child, "header"))
    {
      return false;
    }
    return true;
  }

  @Override
  protected void renderContent(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.startElement("div");
    XhtmlLafRenderer.renderStyleClassAttribute(context,"OraSubTabLayoutBody");

    // Only Boolean.TRUE draws the bar; FIRST_HEADER_CUE and Boolean.FALSE both skip it because the
    // first header supplies its own.
    if (Boolean.TRUE.equals(BaseLafUtils.getRenderingProperty(context,SHOW_HEADER_BAR)))
    {
      out.startElement("table");  // Will render the rounded header bar area
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraSubTabHeaderEmpty");
      // Builds a CSS value such as background-image:url(<base image URI>bar-under-bg.gif);.
      context.getOutputMethod().writeAttribute("style",
         _BACKGROUND_IMAGE_URL +
         BaseLafRenderer.getBaseImageURI(context)+_EMPTY_GRADIENT_IMG);
      out.writeAttribute("cellpadding","0");
      out.writeAttribute("cellspacing","0");
      out.writeAttribute("border","0");
      out.writeAttribute("width","100%");
      out.startElement("tr");
      out.startElement("td");
      out.endElement("td");
      out.endElement("tr");
      out.endElement("table");

      // Space below the header bar
       renderSpacer(context, 10, 10);
    }

      super.renderContent(context,node);

    out.endElement("div");
  }

  @Override
  protected void postrender(
    RenderingContext context,
    UINode node
    ) throws IOException
  {

    SubTabBarUtils.setOrientation(context,null);
    OutputMethod out = context.getOutputMethod();

    // Reset so that content rendered after this layout does not see a stale TRUE and draw an extra
    // bar.
    BaseLafUtils.setRenderingProperty(context, SHOW_HEADER_BAR, Boolean.FALSE);
    // Closes the cell, row and table opened in prerender, before super.postrender ends the span.
    out.endElement("td");
    out.endElement("tr");
    out.endElement("table");
        super.postrender(context, node);
  }

  protected void renderSubTabChild(
    RenderingContext context,
    UINode         child,
    String partialTargets
    ) throws IOException
  {
    context.getOutputMethod();
    // make sure that all partial links in the tab bar are set to point
    // to the parent partial targets, not the subTabLayout's own.
    setPartialTargets(context, partialTargets);
    child.render(context);
    setPartialTargets(context, null);
  }

  // Gets the PartialTargets for the specified node and encodes
  // them.
  static protected String getEncodedPartialTargets(
                                                  RenderingContext context,
                                                  UINode node,
                                                  Object id)
  {
    return PartialPageRendererUtils.encodePartialTargets(
                           XhtmlLafUtils.getPartialTargets(context, node, id));
  }

  // Set the Encoded PartialTargets on the specified context.
  static protected void setPartialTargets(
                                        RenderingContext context,
                                        String partialTargets)
  {
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        XhtmlLafConstants.LINK_CONTAINER_PARTIAL_TARGETS_PROPERTY,
                        partialTargets);
  }

}
