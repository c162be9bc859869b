/*
 * Renders a styled list as an HTML ordered or unordered list, wrapping each indexed child in an li
 * element. prerender saves the current inline flag as a local property, forces inline mode on,
 * writes the optional label in a span and clears the selected flag; postrender restores the saved
 * inline flag. renderContent chooses ol or ul from the list style attribute and writes a matching
 * CSS style. Each child sees the selected flag only while it is rendered, and separators go in a
 * div after children that are not invisible.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renderer for StyledList
 *
 */


public class StyledListRenderer extends HtmlLafRenderer
{
  protected void prerender(RenderingContext arc, UINode node) throws IOException
  {
    super.prerender(arc, node);

    // The previous inline value is stored here so postrender can put it back once the list and its
    // children have rendered with inline forced on.
    arc.setLocalProperty(_INLINE_PROPERTY,
                         HideShowUtils.getIsInline(arc));
    HideShowUtils.setIsInline(arc, Boolean.TRUE);

    // the list's label is rendered in a span tag before the list
    UINode label = getNamedChild(arc, node, "label");
    if (label != null)
    {
      OutputMethod  out = arc.getOutputMethod();
      out.startElement("span");
      renderSubID(arc, node);
      label.render(arc);
      out.endElement("span");
    }

    // Starts with no item marked selected; renderIndexedChild turns the flag on only for the
    // matching index.
    StyledItemUtils.setSelected(arc, false);
  }


  protected void postrender(RenderingContext arc, UINode node) throws IOException
  {
    // Restores the inline value saved in prerender, undoing the TRUE set for this list's children.
    Boolean isInline = (Boolean)arc.getLocalProperty(0, _INLINE_PROPERTY, null);
    HideShowUtils.setIsInline(arc, isInline);

    super.postrender(arc, node);

  }


  protected void renderContent(RenderingContext arc, UINode node) throws IOException
  {
    OutputMethod out = arc.getOutputMethod();
    String listOrder = BaseLafUtils.getStringAttributeValue(arc, node, UIConstants.LIST_STYLE_ATTR);

    // Only these three styles produce an ordered list; the alpha names map to CSS values, so
    // "upperAlpha" gives style "list-style-type:upper-alpha", while "decimal" passes through
    // unchanged.
    if ("lowerAlpha".equals(listOrder) || "upperAlpha".equals(listOrder) || "decimal".equals(listOrder))
    {
      out.startElement("ol");
      super.renderAttributes(arc, node);
      XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraStyledList");
      if ("lowerAlpha".equals(listOrder))
        listOrder = _LOWER_ALPHA;
      else if ("upperAlpha".equals(listOrder))
        listOrder = _UPPER_ALPHA;
      out.writeAttribute("style", new StringBuffer().append(_LIST_STYLE_TYPE).append(listOrder).toString());
      super.renderContent(arc, node);
      out.endElement("ol");
    }

    else
    {
      out.startElement("ul");
      super.renderAttributes(arc, node);
      XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraStyledList");
      StringBuffer strBuf = null;
      // On IE, "none" also gets an outside position, giving
      // "list-style-type:none;list-style-position:outside"; a null style leaves the ul without a
      // style attribute.
      if ("none".equals(listOrder) && isIE(arc))
      {
        strBuf = new StringBuffer( _LIST_STYLE_TYPE.length() + listOrder.length() + _LIST_STYLE_POSITION.length());
        strBuf.append(_LIST_STYLE_TYPE).append(listOrder).append(_LIST_STYLE_POSITION);
      }
      else
      {
        if (listOrder != null)
        {
          strBuf = new StringBuffer(_LIST_STYLE_TYPE.length() + listOrder.length());
	  strBuf.append(_LIST_STYLE_TYPE).append(listOrder);
         }
      }
      if (strBuf != null && strBuf.length() > 0 )
        out.writeAttribute("style", strBuf.toString());

      super.renderContent(arc, node);
      out.endElement("ul");
    }
  }

  // a separator is rendered only after children that are not invisible
  protected void renderBetweenIndexedChildren(RenderingContext arc, UINode node, int index) throws IOException
  {
    UINode child = node.getIndexedChild(arc, index);
    UINode separator = null;
    // Children in the user-invisible role get no separator after them.
    if (!child.getNodeRole(arc).satisfiesRole(UIConstants.USER_INVISIBLE_ROLE))
    {
      separator = getNamedChild(arc, node, "separator");
      if (separator != null)
      {
        OutputMethod out = arc.getOutputMethod();
        out.startElement("div");
        renderNamedChild(arc, node, separator, "separator");
        out.endElement("div");
      }
    }
  }

  protected void renderIndexedChild(RenderingContext arc, UINode node, int index) throws IOException
  {
    OutputMethod out = arc.getOutputMethod();
    Integer selectedIndex = (Integer) node.getAttributeValue(arc, UIConstants.SELECTED_INDEX_ATTR);
    // Without a selected index the value stays -1, so no child is marked selected.
    int selected = -1;
    if (selectedIndex != null)
    {
      selected = selectedIndex.intValue();
    }
    if (selected == index)
    {
      StyledItemUtils.setSelected(arc, true);
    }

    out.startElement("li");
    XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraListItem");
    super.renderIndexedChild(arc, node, index);
    out.endElement("li");

    // Reset after every child so the selected flag never carries over to later items.
    StyledItemUtils.setSelected(arc, false);
  }

  private final static String _UPPER_ALPHA = "upper-alpha";
  private final static String _LOWER_ALPHA = "lower-alpha";
  private final static String _LIST_STYLE_TYPE = "list-style-type:";
  private final static String _LIST_STYLE_POSITION = ";list-style-position:outside";
  private final static Object _INLINE_PROPERTY = new Object();

}
