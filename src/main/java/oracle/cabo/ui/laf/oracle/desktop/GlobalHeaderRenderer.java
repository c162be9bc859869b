package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkUtils;
import oracle.cabo.ui.laf.base.xhtml.PageLayoutUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Renderer for GlobalHeader.
 */
public class GlobalHeaderRenderer extends BlafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderAttributes(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    super.renderAttributes(context, node);
    
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");
  }

  /**
   * Marks the menu bar as overflowing, then opens the row and the cell
   * holding either the links, the page title or the background image.
   */
  protected void prerender(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    // Both calls come before super.prerender so the related links block wraps the whole table
    // element.
    PageLayoutUtils.setMenuBarOverFlow(context);
    renderRelatedLinksBlockStart(context, "GLOBAL_HEADER_BLOCK_TITLE");

    super.prerender(context, node);
    
    boolean hasLabel = _hasLabel(context, node);
    boolean hasLinks = _hasLinks(context, node);

    OutputMethod out = context.getOutputMethod();

    out.startElement("tr");
    // With neither text nor links, the single cell shows only the centre icon as a repeating
    // background, sized by a 1 by 8 spacer.
    if ( !(hasLabel || hasLinks) )
    {
      Object styleClass = null;
      
      out.startElement("td");
      XhtmlLafRenderer.renderShortStyleClassAttribute(context, styleClass);
      out.writeAttribute("width", "100%");
      _renderRepeatingBackground(context, 
                       OracleIconKeyConstants.GLOBAL_HEADER_CENTER_ICON_KEY, 
                       1, 
                       _GLOBAL_HEADER_HEIGHT);
      out.endElement("td");
    }
    else
    {
      // The cell stays open across renderContent; postrender closes it only when a label or links
      // exist, matching the branch taken here.
      Object styleClass = XhtmlLafUtils.getShortStyleClass(context, _ORA_OFF_SET_MENU_CLASS);

      out.startElement("td");
      out.writeAttribute("width", "100%");
      out.writeAttribute("nowrap", Boolean.TRUE);
      XhtmlLafRenderer.renderShortStyleClassAttribute(context, styleClass);
      
      if (hasLinks)
      {
        // Style attributes pushed and the default-style-disabled state started here are closed in
        // postrender under the same hasLinks test, so the pushes and pops stay paired.
        BaseLafUtils.pushStyleAttrs(context, "OraBGColorDark", null);
        LinkUtils.startDefaultStyleClassDisabled(context);
      }
      else if (hasLabel)
      {
        out.startElement("span");
        // Only reached when there are no links, so hasLinks is always false here and the title
        // class is the one written.
        XhtmlLafRenderer.renderStyleClassAttribute(context, hasLinks ? "OraNav2Selected" : "OraGlobalPageTitle");
        out.writeText(getText(context, node));
        out.endElement("span");
      }
    }
  }

  /**
   * Content of the menu: the links.  
   */
  protected void renderContent(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    // restore the selected state that was in effect before rendering
    // the children.
    boolean selected = LinkUtils.isSelected(context);
    // Children change the selected flag one by one, so the value read before them is put back
    // afterwards and later rendering sees the original state.
    super.renderContent(context, node);
    LinkUtils.setSelected(context, selected);    
    
  }

  @Override
  protected void renderIndexedChild(
    RenderingContext context,
    UINode          node,
    int             index
    ) throws IOException
  {
    // mark the child as selected if it is at the resolved selected index.
    LinkUtils.setSelected(context, index == getResolvedSelectedIndexFromCache(context, node));
    super.renderIndexedChild(context, node, index);
  }

  /**
   * Wraps each child in a span styled by its enabled or selected state.
   */
  protected void renderChild(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.startElement("span");
    XhtmlLafRenderer.renderStyleClassAttribute(context, _getStyleName(context, node));
    super.renderChild(context, node);
    out.endElement("span");
  }
  
  protected void postrender(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    boolean hasLabel = _hasLabel(context, node);
    boolean hasLinks = _hasLinks(context, node);

    // Must test the same conditions as prerender, or the td opened there would be left open or an
    // unopened one closed.
    if (hasLabel || hasLinks)
    {
      if (hasLinks)
      {
        LinkUtils.endDefaultStyleClassDisabled(context);
        BaseLafUtils.popStyleAttrs(context);
      }

      out.endElement("td");
    }
    out.endElement("tr");

    super.postrender(context, node);
    
    
    // rolled up links
    renderRelatedLinksBlockEnd(context);
  }

  @Override
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    // separator between links, styled through its style class
    out.startElement("span");
    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraGlobalHeaderSeparator");

    // Netscape gets non-breaking spaces around the bar so the separator keeps visible spacing;
    // other browsers get the bare bar.
    if (HtmlLafRenderer.isNetscape(context))
    {
      out.writeText("\u00a0\u00a0|\u00a0\u00a0");
    }
    else
    {
      out.writeText("|");
    }
    out.endElement("span");
  }

  /**
   * Returns the text to be rendered on the menu.
   * @return An Object which can be toString'ed.
   */
  protected Object getText(RenderingContext context, UINode node)
  {
    return BaseLafUtils.getLocalAttribute(context, node, UIConstants.TEXT_ATTR);
  }

  /**
   * Renders the icon as a background image of the current element,
   * sized by a spacer.
   */
  private void _renderRepeatingBackground(
    RenderingContext context,
    IconKey iconKey,
    int forceX,
    int forceY
    ) throws IOException
  {
    String src = getColorizedIconURI(context, iconKey);
    // With no icon URI, neither the style attribute nor the spacer is written, and the cell has no
    // forced size.
    if (src != null)
    {
      OutputMethod out = context.getOutputMethod();
      // Must come before the spacer, since attributes can only be written while the td start tag
      // is still open.
      out.writeAttribute("style", "background-image:url("+src+");");

      // we output a spacer to force the size.
      renderSpacer(context, forceX, forceY);
    }
  }

  /**
   * Returns the css style name to use for this menu item.
   * @param context The context object.
   * @param node The menu item.
   * @return The style name to use.
   */
  private static String _getStyleName(RenderingContext context, UINode node)
  {
    boolean disabled = BaseLafRenderer.getBooleanAttributeValue(context, node, UIConstants.DISABLED_ATTR, Boolean.FALSE);
    String styleName = "OraNav2Enabled";
    // Disabled wins over selected, so a disabled item at the selected index still shows as
    // disabled.
    if (disabled)
    {
      styleName = "OraNav2Disabled";
    }
    else if (BaseLafRenderer.isSelected(context, node))
    {
      styleName = "OraNav2Selected";
    }

    return styleName;
  }

  /**
   * @return true if there are no links and there is text.
   */
  private boolean _hasLabel(
    RenderingContext context,
    UINode          node
    )
  {
    // if there are links, the text is ignored.
    if (_hasLinks(context,node))
    {
      return false;
    }
    return (getText(context,node) != null);
  }

  /**
   * @return true if the node has indexed children.
   */
  private boolean _hasLinks(
    RenderingContext context,
    UINode          node
    )
  {
    return node.getIndexedChildCount(context) > 0;
  }

  /**
   * Returns the inherited style class, or the low visibility style class
   * if there is none.
   */
  @Override
  protected Object getStyleClass(
    RenderingContext context,
    UINode          node)
  {
    Object styleClass = super.getStyleClass(context, node);
    if (styleClass != null)
      return styleClass;

    // Used only when no style class is inherited.
    return _ORA_LOW_VIS_CLASS;
  }

  /**
   * Used as the spacer height in the empty header cell.
   */
  private static final int _GLOBAL_HEADER_HEIGHT = 8; // 8 represents the height of the menu
  private static final String _ORA_OFF_SET_MENU_CLASS = "OraOffSetMenu";
  private static final String _ORA_LOW_VIS_CLASS = "OraLowVis";
}
