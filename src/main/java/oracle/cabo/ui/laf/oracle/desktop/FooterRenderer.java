package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.LinkUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * The renderer for Footer.
 */
public class FooterRenderer extends BlafRenderer
{


  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    // Must agree with getElementName: with privacy content the root is a span, so a table is
    // opened here; otherwise the root is already the table.
    boolean hasPrivacy = hasPrivacy(context, node);

    // Render a TABLE if the privacy area should be rendered to the farend.
    if (hasPrivacy)
      out.startElement("table");

    // Render the children
    int childCount = node.getIndexedChildCount(context);
    // With no indexed children but privacy content, the table opened above stays empty apart from
    // its close tag.
    if (childCount > 0)
    {
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);
      renderAttribute(context, "align", "center");
      out.startElement("tr");

      // Looked up once outside the loop and reused for each separator and link.
      Object linkTextStyleClass = XhtmlLafUtils.getShortStyleClass(context,
                                                                   "OraFieldText");
      Object linkStyleClass = XhtmlLafUtils.getShortStyleClass(context,
                                                               "OraLinkText");

      // Do we need to render the | link separator?
      boolean shouldRenderSeparator = false;

      for (int i = 0; i < childCount; i++)
      {
        UINode child = node.getIndexedChild(context, i);

        // Get the rendered attribute of the child
        Object rendered = child.getAttributeValue(context, UIConstants.RENDERED_ATTR);
        // Only an explicit FALSE hides a child; a null rendered value still renders.
        if (Boolean.FALSE.equals(rendered))
          continue;

        // Track the rendered child when the editable facet is set
        boolean isEditor = BaseLafUtils.isEditableFacetSet(context);
        // Each push must be matched by exactly one pop on every path, including the skip for
        // missing link text below.
        if (isEditor)
          context.pushRenderedChild(context, child);

        // Skip children without link text
        Object linkText = getLinkText(context, child);
        if (linkText == null)
        {
          if (isEditor)
            context.popRenderedChild(context);
          continue;
        }

        // Check if we need to render the "separator"
        if (shouldRenderSeparator)
        {
          out.startElement("td");
          XhtmlLafRenderer.renderShortStyleClassAttribute(context, linkTextStyleClass);
          out.writeText(_SEPARATOR);
          out.endElement("td");
        }
        else
        {
          // No separator before the first link actually written, so skipped children never leave a
          // leading or doubled separator.
          shouldRenderSeparator = true;
        }


        out.startElement("td");

        // Render the link ID, though we don't know the node ID in certain
        /// cases (partial page rendering), so go look for it.
        Object id = getLinkID(context, child);
        // The id comes from the first descendant with an ID_ATTR in preorder, not necessarily the
        // child itself.
        renderID(context, id, false);

        // Check if the link is disabled
        if (isDisabled(context, child))
        {
          XhtmlLafRenderer.renderStyleClassAttribute(context, "OraFieldTextDisabled");

          // Disabled link -- render the text only
          out.writeText(linkText);
        }
        else
        {
          Object onclick = getOnClick(context, child);

          // Render the link; an onclick without destination gets "#" as href
          out.startElement("a");
          Object destination = child.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
          // An onclick with no destination still needs an href so the anchor is rendered as a
          // link; a child with neither gets a null href.
          if ((destination == null) && (onclick != null))
            destination = "#";

          renderEncodedURIAttribute(context, "href", destination);

          // render link-specific styleclass and event-handlers
          boolean selected = BaseLafRenderer.isSelected(context, child);

          // Render "target"
          renderAttribute(context, child, "target", UIConstants.TARGET_FRAME_ATTR);

          // Render onclick
          renderAttribute(context, "onclick", onclick);

          // A selected link keeps its anchor but wraps the text in a span with the data-text class
          // instead of the link class.
          if (selected)
          {
            out.startElement("span");
            XhtmlLafRenderer.renderStyleClassAttribute(context, "OraDataText");
          }
          else
          {
            XhtmlLafRenderer.renderShortStyleClassAttribute(context, linkStyleClass);
          }
          out.writeText(linkText);
          if (selected)
            out.endElement("span");
          out.endElement("a");
        }
        out.endElement("td");
        if (isEditor)
          context.popRenderedChild(context);
      }

      out.endElement("tr");
    }

    // If the footer has privacy content, let's render it inside a 
    // table.
    if (hasPrivacy)
    {
      // Brackets the privacy area so links rendered in the named children do not receive the
      // default link style class.
      LinkUtils.startDefaultStyleClassDisabled(context);
      out.endElement("table");

      out.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");

      out.startElement("tr");
      out.startElement("td");
      out.startElement("div");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraCopyright");
      renderNamedChild(context, node, "copyright");
      out.endElement("div");

      out.startElement("div");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraAbout");
      renderNamedChild(context, node, "about");
      out.endElement("div");
      out.endElement("td");
      out.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraPrivacy");
      renderNamedChild(context, node, "privacy");
      out.endElement("td");
      out.endElement("tr");
      out.endElement("table");
      LinkUtils.endDefaultStyleClassDisabled(context);
    }
  }

  /**
   * In general, this class renders a <table> for pageFooter.  But if the
   * pageFooter has "privacy" content, it renders a <span> which
   * contains the tables.
   */
  protected String getElementName(
    RenderingContext context,
    UINode           node
    )
  {
    // If there's a privacy child, render the TABLEs inside a SPAN
    if (hasPrivacy(context, node))
      return "span";
    else
      return "table";
  }

  /**
   * Returns whether the pageFooter has a "privacy", "copyright" or
   * "about" child.
   */
  protected boolean hasPrivacy(
    RenderingContext context,
    UINode           node
    )
  {
    // Any one of the three named children switches the footer into the span-and-two-tables layout.
    return hasNamedChild(context, node, "privacy") ||
           hasNamedChild(context, node, "copyright") ||
           hasNamedChild(context, node, "about");
  }

  /**
   * Fetch the effective link text for the link. This is the first
   * UIConstants.TEXT_ATTR value found in preorder.
   */
  protected Object getLinkText(
    RenderingContext context,
    UINode           node
    )
  {
    return NodeUtils.getPreorderDescendentAttributeValue(context, node, UIConstants.TEXT_ATTR);
  }

  /**
   * Fetch the effective link id for the link. This is the first
   * UIConstants.ID_ATTR value found in preorder.
   */
  protected Object getLinkID(
    RenderingContext context,
    UINode           node
    )
  {
    return NodeUtils.getPreorderDescendentAttributeValue(context, node, UIConstants.ID_ATTR);
  }


  /**
   * A pipe padded by two non-breaking spaces on each side, so the spacing cannot collapse or wrap.
   */
  private static final String _SEPARATOR = "\u00a0\u00a0|\u00a0\u00a0";
}
