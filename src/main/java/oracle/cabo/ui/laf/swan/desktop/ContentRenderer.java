package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Extends the Swan border layout so the table branch gets full-width, top-aligned center cells.
 */
public class ContentRenderer extends BorderLayoutRenderer {

  public ContentRenderer() {
    super();
  }

  protected void renderContent(
    RenderingContext context,
    UINode     node)
    throws IOException
  {
    // The content area is rendered in one of two ways: using DIVs only
    // when there are no side nodes (left/right), or using the border
    // layout table when side nodes are present.
    if(context.getLocalProperty(0, 
                           oracle.cabo.ui.laf.base.xhtml.BorderLayoutRenderer.HAS_SIDE_NODES, 
                           null) != null)
      renderTableContent(context, node);
    else
    {
    OutputMethod outputMethod = context.getOutputMethod();

    renderNamedChild(context, node, "top");

    // Render the top shadow
    outputMethod.startElement("div");
    outputMethod.endElement("div");
    renderNamedChild(context, node, "innerTop");

    outputMethod.startElement("div");
      XhtmlLafRenderer.renderStyleClassAttribute(context, _PAGE_LAYOUT_STYLE_CLASS);
  // The 100% height style is only added for Internet Explorer.
  if (HtmlLafRenderer.isIE(context)) {
    renderInlineStyleAttribute(context);
   }
      renderIndexedChildren(context, node);
    outputMethod.endElement("div");

    // Render the shadow at the bottom
    outputMethod.startElement("div");
    outputMethod.endElement("div");

    outputMethod.startElement("div");
      XhtmlLafRenderer.renderStyleClassAttribute(context, _PAGE_LAYOUT_STYLE_CLASS);
      renderNamedChild(context, node, "innerBottom");
    outputMethod.endElement("div");

    // Render the bottom shadow
    outputMethod.startElement("div");
    outputMethod.endElement("div");

    renderNamedChild(context, node, "bottom");
    }
  }

  // Writes a 100% height style when a relatively sized iframe is present
  protected void renderInlineStyleAttribute(RenderingContext context) throws IOException
  {
    String isRelativeHeightSet = (String)
      context.getProperty("http://xmlns.oracle.com/uix/ui",
                          "RELATIVE_IFRAME_PRESENT");

     // Only the string "true", ignoring case, gives true; a missing property gives false.
     if((new Boolean(isRelativeHeightSet)).booleanValue()) {
       OutputMethod outputMethod = context.getOutputMethod();
       outputMethod.writeAttribute("style","height:100%");
     }
  }

  protected void renderTableContent(
    RenderingContext context,
    UINode     node)
    throws IOException
  {
    OutputMethod outputMethod = context.getOutputMethod();
    // The row span goes to the margins and side nodes; colSpan is the column span the top and
    // bottom cells stretch over.
    Integer      rowSpan    = getRowSpan(context, node);
    Integer      colSpan    = getColSpan(context, node, rowSpan);
    // Okay, we proceed through all our sub groups.  First is top.
    UINode       topChild   = getNamedChild   (context, node, "top");

    if (topChild != null)
    {
      // Note we don't pass colSpan to the margin stuff
      outputMethod.startElement("tr");
      renderMargin(context, node, null);
      outputMethod.startElement("td");
        outputMethod.writeAttribute("colspan", colSpan);
        renderNamedChild   (context, node, topChild, "top");
      outputMethod.endElement ("td");
      renderMargin(context, node, null);
      outputMethod.endElement("tr");
    }

    // Next the left node, if there is one.
    outputMethod.startElement("tr");
    renderMargin(context, node, rowSpan);

    String   leftKey     = getSideNode(context, node, true);
    UINode   leftNode    = getNamedChild (context, node, leftKey);
    renderLeftSideNode(context, node,
                              leftKey, leftNode,
                              rowSpan, colSpan);

    String   innerLeftKey     = getInnerSideNode(context, node, true);
    UINode   innerLeftNode    = getNamedChild (context, node, innerLeftKey);

    if (innerLeftNode != null) {
      renderSideNode(context, node,
                     innerLeftNode, innerLeftKey,
                     rowSpan,
                     null);
    }

    // The returned flag is true when the inner top started and closed its own row, so the indexed
    // children need a new one.
    boolean       wantsTR = renderMiddleNode(context, node, "innerTop",
                                             rowSpan, false, true);

    if (node.getIndexedChildCount(context) > 0)
    {
      // Hm, need  to start a row if none has been started yet.

      if (wantsTR)
      outputMethod.startElement("tr");

      outputMethod.startElement("td");
      outputMethod.writeAttribute("width",  "100%");
      outputMethod.writeAttribute("valign", "top");
      XhtmlLafRenderer.renderStyleClassAttribute(context, _PAGE_LAYOUT_STYLE_CLASS);

      super.renderIndexedChildren(context, node);
      outputMethod.endElement("td");

      // Whoops, need to render the right side now.
      if (!wantsTR)
      {
        renderRightNodes (context, node, rowSpan);
        wantsTR = true;
      }

      outputMethod.endElement("tr");
    }

    // Once sub-rows exist, innerBottom opens its own row; otherwise it joins the first row.
    boolean renderedSubRows = wantsTR;
    wantsTR |= renderMiddleNode(context, node, "innerBottom",
                                rowSpan, renderedSubRows, !renderedSubRows);

    // Still in the first row: close it with the right side nodes so the row stays balanced.
    if (!wantsTR)
    {
      renderRightNodes (context, node, rowSpan);
      outputMethod.endElement("tr");
    }

    UINode       bottomChild  = getNamedChild  (context, node, "bottom");

    if (bottomChild != null)
    {
      // Note we don't pass colSpan to the margin stuff
      outputMethod.startElement("tr");
      renderMargin(context, node, null);
      outputMethod.startElement("td");
        outputMethod.writeAttribute("colspan", colSpan);
        renderNamedChild   (context, node, bottomChild, "bottom");
      outputMethod.endElement ("td");
      renderMargin(context, node, null);
      outputMethod.endElement("tr");
    }
  }

  private static final String _PAGE_LAYOUT_STYLE_CLASS = "p_SwanPageLayout";

}
