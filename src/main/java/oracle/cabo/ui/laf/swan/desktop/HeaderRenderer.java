/*
 * Renders headers for the swan desktop look by overriding hooks of the parent header renderer. It
 * draws no header line, wraps disclosed content and deeper nested children in styled divs, and
 * picks bar or text style classes by nest level. A level 0 header is drawn as a header bar only
 * inside a pageLayout ancestor and with neither a message type nor a header style switch. That
 * decision is computed once and stored as a local property on the rendering context, so the gap,
 * bar style and text style methods all read the same answer. Headers nested deeper than level 2
 * get a 15-pixel indent.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Header renderer for the swan desktop look and feel.
 */
public class HeaderRenderer extends oracle.cabo.ui.laf.oracle.desktop.HeaderRenderer
                                         implements SwanDesktopConstants
{

  /**
   * The bar style attribute is built as this prefix, then the base image URI, then
   * _BACKGROUND_IMAGE, which closes the url( and ends the declaration.
   */
  private static final String _BACKGROUND_IMAGE_URL = "background-image:url(";
  private static final String _BACKGROUND_IMAGE   = "headingBarBg.gif);";


  /**
   * Overrides the parent to write nothing, so no header line is drawn under this look.
   */
  protected void renderHeaderLine(
    RenderingContext arc,
    UINode           header,
    int              nestLevel,
    String           infoImg
    ) throws IOException
  {
  }

  //we need to render something a little taller than the normal gap
  // add 2 px for border of header box
  protected void renderGapBelowHeader(
    RenderingContext arc,
    UINode           header
    ) throws IOException
  {
    int currentNestLevel =
      oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.getHeaderNestLevel(arc);
    int height;
    boolean isSize0RenderedAsHeaderBar = isSizeZeroRenderedAsHeaderBar(arc, header);
    // A level 0 header that is not drawn as a bar gets a 10 px gap. A nested header, or a level 0
    // bar, gets 8 px and the OraHeaderContent class, so the gap continues the content box. For
    // example, level 0 outside a pageLayout gives height 10 with no class.
    if ((currentNestLevel == 0) && !isSize0RenderedAsHeaderBar)
    {
      height = 10;
    }
    else
    {
      height = 8;
    }
    OutputMethod out = arc.getOutputMethod();
    out.startElement("tr");
    out.startElement("td");
    out.writeAttribute("height", BaseLafRenderer.getInteger(height));
    if ((currentNestLevel > 0) || isSize0RenderedAsHeaderBar)
    {
      XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraHeaderContent");
    }
    renderPlaceHolder(arc);
    out.endElement("td");
    out.endElement("tr");
  }


  //we wrap the content in a div if the header is disclosed
  protected void renderContent(
    RenderingContext arc,
    UINode           header
    ) throws IOException
  {
     // The disclosure flag is read from the parent renderer's local property and defaults to TRUE
     // when unset. A collapsed header, or one with no indexed children, writes nothing here, not
     // even the superclass content.
     Boolean disclosed = (Boolean)arc.getLocalProperty(0,
                                           oracle.cabo.ui.laf.oracle.desktop.
                                              HeaderRenderer._DISCLOSED_KEY,
                                            Boolean.TRUE);
     //if there are no children skip the div
     if (Boolean.TRUE.equals(disclosed) && (header.getIndexedChildCount(arc) > 0))
     {
       OutputMethod out = arc.getOutputMethod();

       out.startElement("div");

       XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraHeaderContent");

       super.renderContent(arc, header);
       out.endElement("div");
     }
  }

  //Here we check to see if the child contains a table. If it does, we
  //don't render a padding div around it
  protected void renderChild(
    RenderingContext arc,
    UINode           header
    ) throws IOException
  {
    OutputMethod om =  arc.getOutputMethod();
    int currentNestLevel =
      oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.getHeaderNestLevel(arc);
    // This holds only at nest level 2 or deeper. Level 1 gives 0, so it takes the plain super
    // call; level 2 gives 1, so the child is wrapped in a div.
    if ((currentNestLevel - 1) > 0)
    {
      om.startElement("div");
      // The div is still written when the subtree holds a table; only the padding class is left
      // off.
      if (!_hasTable(arc, header))
        XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraHeaderContentPadding");
      super.renderChild(arc, header);
      om.endElement("div");
    }
    else super.renderChild(arc, header);

  }

  /**
   * Depth-first search: true if this node is a table in the UIX ui namespace, or any rendered
   * descendant is. A child is skipped only when its rendered attribute is exactly FALSE, so null
   * counts as rendered.
   */
  private boolean _hasTable(RenderingContext arc, UINode header)
  {
    if ("http://xmlns.oracle.com/uix/ui".equals(header.getNamespaceURI()) &&
        (header.getLocalName().equals("table")))
      return true;

    int numChildren = header.getIndexedChildCount(arc);
    for (int i = 0; i < numChildren; i++)
    {
      UINode child = header.getIndexedChild(arc, i);
      if (Boolean.FALSE.equals(child.getAttributeValue(arc, UIConstants.RENDERED_ATTR)))
        continue;
      if (_hasTable(arc, child))
        return true;
    }
    return false;
  }

  protected void renderHeaderLinkStyle(
    RenderingContext arc,
    UINode           header
    ) throws IOException
  {
    XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraHeaderLink");
  }

  //indent headers nested deeper than level 2
  protected void renderIndentAttr(
    RenderingContext arc,
    UINode           header,
    int              currentNest
    ) throws IOException
  {
    // Only headers nested past level 2 get the width; for example, level 3 gets width 15 and level
    // 2 gets nothing.
    if (currentNest > 2)
    {
      OutputMethod out = arc.getOutputMethod();
      out.writeAttribute("width", _HEADER_INDENT_OBJECT);
    }
  }

  //render a spacer cell before headers nested deeper than level 2
  protected void renderHeaderIndentation(
    RenderingContext arc,
    UINode           header,
    int              currentNest
    ) throws IOException
  {
    // The caller must already have a td open. This writes rowspan 3 and the width onto that cell,
    // fills it with a 15x1 spacer, then closes it and opens a new td, so the header content that
    // follows lands in the second cell.
    if (currentNest > 2)
    {
      OutputMethod out = arc.getOutputMethod();
      out.writeAttribute("rowspan",IntegerUtils.getString(3));
      out.writeAttribute("width", _HEADER_INDENT_OBJECT);
      renderSpacer(arc, _HEADER_INDENT, 1);
      out.endElement("td");
      out.startElement("td");
    }
  }

  // whether a size 0 header is rendered as a header bar
  private boolean isSizeZeroRenderedAsHeaderBar (
    RenderingContext context,
    UINode           header
    )
  {
    //the result is cached on the context for the duration of this section
    Boolean isSize0RenderedAsBlueBar = (Boolean)context.getLocalProperty(
                                          0,
                                          IS_SIZE_ZERO_RENDERED_AS_HEADER_BAR,
                                          null);
    // Null means no earlier call in this rendering scope has stored an answer, so it is computed
    // once here and reused afterward.
    if (isSize0RenderedAsBlueBar == null)
    {
      isSize0RenderedAsBlueBar = Boolean.FALSE;
      String headerStyleSwitch = (String) header.getAttributeValue(context,
                                                        UIConstants.HEADER_STYLE_SWITCH_ATTR);
      String messageType = BaseLafUtils.getStringAttributeValue(context,
                                   header, UIConstants.MESSAGE_TYPE_ATTR);

      //note that if we are not in a page layout then the blue box is not rendered
      boolean isInPageLayout = false;
      // The first pageLayout ancestor at any depth is enough, and the search stops there.
      int chainLength = context.getAncestorNodeCount();
      //start at 1 to avoid searching the node we are on
      for(int i = 1; i < chainLength; i++)
      {
        UINode ancestorNode = context.getAncestorNode(i);
        if (BaseLafRenderer.isEqualMarlinName(ancestorNode, "pageLayout"))
        {
         isInPageLayout = true;
         break;
        }
      }
      // For example, inside a pageLayout with no messageType and no headerStyleSwitch the result
      // is TRUE. Setting either attribute, or having no pageLayout ancestor, gives FALSE.
      if(isInPageLayout && (messageType == null) && (headerStyleSwitch == null))
      {
        isSize0RenderedAsBlueBar = Boolean.TRUE;
      }

      context.setLocalProperty(IS_SIZE_ZERO_RENDERED_AS_HEADER_BAR, isSize0RenderedAsBlueBar);
    }
    return isSize0RenderedAsBlueBar.booleanValue();
  }

  private static final String IS_SIZE_ZERO_RENDERED_AS_HEADER_BAR = "_isSize0RenderedAsBlueBar";


  protected void renderHeaderBarStyle(
    RenderingContext  arc,
    UINode            header,
    String            messageTypeForBackground ,
    int               nestLevel
    ) throws IOException
  {
    String headerStyleSwitch = (String)header.getAttributeValue(arc,
                                      UIConstants.HEADER_STYLE_SWITCH_ATTR);

    // Level 0 gets the bar class and background image only when the bar condition holds. Level 1
    // always gets them, and deeper levels get no bar style at all.
    if(nestLevel ==0)
    {
      boolean isSize0RenderedAsBlueBar = isSizeZeroRenderedAsHeaderBar(
                                           arc, header);
      if (isSize0RenderedAsBlueBar)
      {
          XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraHeaderBar");
          arc.getOutputMethod().writeAttribute("style",
                          (new StringBuffer(_BACKGROUND_IMAGE_URL)).append( BaseLafRenderer.getBaseImageURI(arc))
                          .append(_BACKGROUND_IMAGE ).toString());
      }
    }
    else if(nestLevel == 1)
    {
          XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraHeaderBar");
          arc.getOutputMethod().writeAttribute("style",
                          (new StringBuffer(_BACKGROUND_IMAGE_URL)).append( BaseLafRenderer.getBaseImageURI(arc))
                          .append(_BACKGROUND_IMAGE ).toString());
    }

  }

  // header text message type
  protected void renderHeaderStyle(
    RenderingContext  arc,
    UINode            header,
    String            messageType,
    int               nestLevel
    ) throws IOException
  {
    String headerStyleSwitch = (String)header.getAttributeValue(arc,
                                      UIConstants.HEADER_STYLE_SWITCH_ATTR);


    // The text class follows the bar choice: bar headers use OraHeaderBarText, and all others use
    // the message type class or the size-based class.
    if(nestLevel ==0)
    {
      boolean isSize0RenderedAsBlueBar = isSizeZeroRenderedAsHeaderBar(
                                           arc, header);
      if (isSize0RenderedAsBlueBar)
      {
          XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraHeaderBarText");
      }
      else
         XhtmlLafRenderer.renderStyleClassAttribute(arc, _getTextStyle(arc, messageType));

    }
    else if(nestLevel == 1)
    {
      XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraHeaderBarText");
    }
    else
    {
       XhtmlLafRenderer.renderStyleClassAttribute(arc, _getTextStyle(arc, messageType));
    }
  }

  /**
   * A message type class wins when one applies. Otherwise the parent's STYLE_NAMES table is
   * indexed by background index, then size index.
   */
  private static String _getTextStyle(
    RenderingContext arc,
    String messageType
    ) throws IOException
  {
    //look for a messageType one
    String styleClass = _getMessageHeaderStyleClass(arc, messageType);
    if (styleClass != null)
      return styleClass;

    //we didnt find anything to use
    int sizeIndex = oracle.cabo.ui.laf.oracle.desktop.HeaderRenderer._getSizeIndex(arc);
    int backgroundIndex  = oracle.cabo.ui.laf.oracle.desktop.HeaderRenderer._getBackgroundIndex(arc);

    return oracle.cabo.ui.laf.oracle.desktop.HeaderRenderer.STYLE_NAMES [backgroundIndex][sizeIndex];
  }

  /**
   * error and warning map to OraErrorHeader, and info and confirmation map to OraInfoHeader. Any
   * other value, null included, returns null, so the caller falls back to the size-based table.
   */
  static String _getMessageHeaderStyleClass(RenderingContext arc, String messageType) throws IOException
  {
    if(("error".equals(messageType)) || ("warning".equals(messageType)))
      return "OraErrorHeader";
    else if(("info".equals(messageType)) || ("confirmation".equals(messageType)))
      return "OraInfoHeader";
    return null;
  }


  /**
   * Both the first and the later subheader gaps are 10 px.
   */
  protected int getFirstHeaderGap()
  {
    return _FIRST_SUBHEADER_GAP_ABOVE;
  }

  protected int getSubsequentHeaderGap()
  {
    return _SUBSEQUENT_SUBHEADER_GAP_ABOVE;
  }

  protected int getGapAbove(RenderingContext arc, int nestLevel)
  {
    //no gap when the sub tab layout cues the first header
    if(BaseLafUtils.getRenderingProperty(arc, SubTabLayoutRenderer.SHOW_HEADER_BAR)
              == SubTabLayoutRenderer.FIRST_HEADER_CUE)
    {
      return 0;
    }
    return super.getGapAbove(arc, nestLevel);
  }

  /**
   * The indent in pixels, used both as the spacer width and, boxed once below, as the width
   * attribute.
   */
  private static final int _HEADER_INDENT = 15;
  private static final Integer _HEADER_INDENT_OBJECT = new Integer(_HEADER_INDENT);
  private static final int _FIRST_SUBHEADER_GAP_ABOVE = 10;
  private static final int _SUBSEQUENT_SUBHEADER_GAP_ABOVE = 10;

}
