/*
 * Renders a desktop-style header: a gap above it, a title row with an optional icon, hide/show
 * control, quick-link anchor, context switcher or return-to-top link, a rule line, and then an
 * open content cell. prerender writes everything up to the content cell, raises the shared header
 * nest level and shrinks the shared header size for child headers. postrender undoes both and
 * closes the cells that prerender left open. The choice between a table and a div depends on the
 * browser and the nest level. Text and rule style names come from a background-color rendering
 * property and the current header size.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.HideShowBean;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.HeaderUtils;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * The two constant interfaces supply names such as QUICK_LINKS_UP_ICON_KEY that are used without
 * qualification below.
 */
public class HeaderRenderer extends oracle.cabo.ui.laf.base.desktop.HeaderRenderer
  implements BlafConstants, OracleIconKeyConstants
{
  /**
   * Pixel indent for nested headers, used both as the indent cell's width and as the width of the
   * spacer inside it.
   */
  static private final int _HEADER_INDENT = 20;
  /**
   * Boxed copy, because writeAttribute takes an Object.
   */
  static private final Integer _HEADER_INDENT_OBJECT = new Integer(_HEADER_INDENT);

  // padding
  static private final int _ICON_GAP = 5;

  /********************
   GAP CONSTANTS.
  ********************/

  static private final int _HEADER_GAP_BELOW           = 2;
  /**
   * Gap above a nest-level-1 header that directly follows a top-level header outside a table
   * layout; getGapAbove chooses between this and the next value.
   */
  static private final int _FIRST_SUBHEADER_GAP_ABOVE = 7;
  /**
   * Gap above the other nest-level-1 headers.
   */
  static private final int _SUBSEQUENT_SUBHEADER_GAP_ABOVE = 17;
  /**
   * Gap above a top-level header (nest level 0).
   */
  static private final int _TITLE_HEADER_GAP_ABOVE = 4;

  // deeper sub-headers only have a gap above
  static private final int _SUBSUBHEADER_GAP_ABOVE = 7;


  // string constants, indexed by [background index][size index]
  static protected final String[][] STYLE_NAMES =
  {
    // Default and transparent backgrounds
    { "OraHeader", "OraHeaderSub", "OraHeaderSubSub" },
    // Light background
    { "OraHeader", "OraHeaderSub", "OraHeaderSubSub" },
    // Dark Background
    { "OraDarkHeader", "OraDarkHeaderSub", "OraDarkHeaderSubSub" },
    // Other colored backgrounds
    { "OraColorHeader", "OraColorHeaderSub", "OraColorHeaderSubSub" },
  };

  /**
   * Style classes for the spacing div when no table is used; the choice among them follows the
   * nest level and the gap above.
   */
  static private final String  _HEADER_SPACING       = "p_OraSpacingHeader";
  static private final String  _SUB_HEADER_SPACING_LARGE   = "p_OraSpacingHeaderLarge";
  static private final String  _SUB_HEADER_SPACING   = "p_OraSpacingHeaderSub";
  /**
   * Rendering-property key set by each top-level header so that the next level-1 header gets the
   * first-subheader gap; getGapAbove clears it.
   */
  static private final String  _HEADER_ZERO_RESET    = "_HeaderZeroReset";
  /**
   * Local-property key that caches the computed gap, so repeated getGapAbove calls in one header
   * agree even though the first call may clear the reset flag.
   */
  static private final String  _HEADER_GAP_ABOVE     = "_HeaderGapAbove";

  /**
   * Local-property key holding the background value that was in force before
   * __setBackgroundColorValue, so that __resetBackgroundColorValue can restore it.
   */
  static private final String _PREV_BACKGROUND_COLOR_VALUE =
    "_prevBackground";
  static private final String _BACKGROUND_COLOR_VALUE =
    "_backgroundColorValue";

  /**
   * Key under which prerender stores the disclosed attribute for renderContent; only the hide/show
   * branch sets it.
   */
  static protected final Object _DISCLOSED_KEY = new Object();

  //
  // OVERRIDDEN BaseLafRenderer METHODS
  //

  /**
   * This renderer writes its own table header tags.
   */ 
  protected boolean rendersTableHeader(RenderingContext context)
  {
    return true;
  }

  /**
   *  Renders the layout table attributes when a table is used.
   */
  protected void renderAttributes(
    RenderingContext context, 
    UINode node) throws IOException
  {
    // The layout-table attributes are added only when _useTable holds, which means the element is
    // a table rather than the div returned by getElementName.
    super.renderAttributes(context, node);

      // but not for netscape.
      OutputMethod out = context.getOutputMethod();
      if (_useTable(context))
      {
        XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");
      }
  }

  /**
   * Overridden for hide show header
   */
  protected boolean isHideShow()
  {
    // Returning false keeps the hide/show branch of prerender switched off; a subclass must
    // override this to turn it on.
    return false;
  }

  /**
   *  Writes out the header row and opens the content cell.
   */
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.prerender(context, node);

    OutputMethod        out          = context.getOutputMethod();
    // Read before the increment at the end of prerender, so 0 means this is an outermost header.
    int headerNestLevel = oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.
                     getHeaderNestLevel(context);
    // Marks that a top-level header was rendered; the next level-1 header consumes this mark in
    // getGapAbove.
    if (headerNestLevel == 0)
      BaseLafRenderer.setRenderingProperty(context, 
                       _HEADER_ZERO_RESET,
                       _HEADER_ZERO_RESET);

    // An explicit size saves the previous size once here; savePreviousSize is then false so that
    // _decrementHeaderSize overwrites the size for children without saving a second time.
    Integer size = (Integer) node.getAttributeValue(context, UIConstants.SIZE_ATTR);
    boolean savePreviousSize = true;
    /*
     * if a size attribute has been specified, set it.
     * when we're leaving this header, set it back to what it was previously
     * (i.e. kill this size)
     */
    if (size != null)
    {
      __setHeaderSize(context, size);
      savePreviousSize = false;
    }

    // first, we should determine whether or not this peice of content will be in hide/show mode
    boolean hideShow = isHideShow();

    // Counts the title-row columns for the rule line's colspan; the hide/show, quick-link and
    // switcher/return branches each add one, so a header with a quick link and no switcher ends
    // with 3.
    int          colSpan      = 1;

    // look up the message type
    String messageType = BaseLafUtils.getStringAttributeValue(context, node, UIConstants.MESSAGE_TYPE_ATTR);
    // Computed from the background rendering property as it stands at the start of prerender.
    String        ruleStyle    = __getRuleStyle(context);

    //  first, determine if there'll be an icon in this header row
    Object            iconURI    = null;
    // The icon URI is looked up only when there is no message type; with a message type set,
    // _hasIcon is true anyway.
    if (messageType == null)
      iconURI = getIconURI(context, node, messageType);
      
    //  determine header text
    Object headerText = getText(context, node, messageType);
    // A non-breaking space keeps the heading element non-empty when there is no text.
    if (headerText == null)
      headerText = BaseLafConstants.NBSP_STRING;
      
    // determine if there's a context switcher or number key quick link
    boolean hasContextSwitcher = hasNamedChild(context, node, "contextSwitcher"); 
    boolean hasQuickLink = hasQuickLinkAnchor(context, node, headerNestLevel);


    // we only use tables when we are both
    //   - not Netscape, and
    //   - in a header nest level

    boolean useTable = _useTable (context);

    // paint 'header gap'
    if (!useTable)
    {
      // Div path, taken on Netscape or at nest level 0: level 0 gets header spacing, levels above
      // 1 get sub spacing, and level 1 gets sub spacing only when its gap equals the first-header
      // gap, otherwise the large spacing.
      out.startElement("div");
      if (headerNestLevel == 0)
        XhtmlLafRenderer.renderStyleClassAttribute(context, _HEADER_SPACING);
      else if (headerNestLevel > 1)
        XhtmlLafRenderer.renderStyleClassAttribute(context, _SUB_HEADER_SPACING);
      else if (getGapAbove(context, headerNestLevel) == getFirstHeaderGap())
        XhtmlLafRenderer.renderStyleClassAttribute(context, _SUB_HEADER_SPACING);
      else
        XhtmlLafRenderer.renderStyleClassAttribute(context, _SUB_HEADER_SPACING_LARGE);
    }
    else
    {
      // gap row above the header
      int gapHeight = getGapAbove(context, headerNestLevel);

      // Spacer row whose height is the gap above; for nested headers the cell also carries the
      // indent width.
      out.startElement("tr");
      out.startElement("td");
	    out.writeAttribute("height", BaseLafRenderer.getInteger(gapHeight));
      renderIndentAttr(context, node, headerNestLevel);
      renderPlaceHolder(context);
      out.endElement("td");
      out.endElement("tr");

      // This row and cell wrap the whole title block; renderHeaderIndentation may close this cell
      // after writing the indent and open a new one, and both are closed at the "close the
      // top-left column spanner" step.
      out.startElement("tr");
      out.startElement("td");

      // this is the left side column spanner
      renderHeaderIndentation(context, node, headerNestLevel);
    }

    // With an icon, the title table is nested in an outer one-row table made of an icon cell, a
    // 5-pixel gap cell and a 100%-wide cell; these are closed after the title table ends.
    if (_hasIcon(messageType, iconURI))
    {
      XhtmlLafRenderer.renderLayoutTableHeader(context, "0", "100%");

      out.startElement("tr");
	    out.writeAttribute("valign", "bottom");

      out.startElement("td");
      renderIcon(context, node);
      out.endElement("td");

      out.startElement("td");
        renderSpacer(context, _ICON_GAP, 0);
      out.endElement("td");
      out.startElement("td");
	    out.writeAttribute("width", "100%");
    }

    // Title table; its end tag follows renderHeaderLine.
    XhtmlLafRenderer.renderLayoutTableHeader(context, "0", "100%");


    // hook for subclasses to style the header bar
    renderHeaderBarStyle(context, node, messageType, headerNestLevel);
    out.startElement("tr");

    // the colspan is 1 if the header or subheader is in the main column
    // if this header is in hide/show mode, the colspan is 2
    if (hideShow)
    {
      // The bean is built fresh for each render and gets only attributes that are non-null on the
      // header node.
      HideShowBean hideShowBean = new HideShowBean();

      // remember the disclosed state for renderContent
      Object disclosedAttr = node.getAttributeValue(context, UIConstants.DISCLOSED_ATTR);
      // Stored so that renderContent can skip the children when the header is collapsed.
      context.setLocalProperty(_DISCLOSED_KEY, disclosedAttr);
      
      // set a few attributes 
      hideShowBean.setAttributeValue(UIConstants.DISCLOSED_ATTR, disclosedAttr);
      // Empty texts so that only the disclosure control shows; the header text itself is written
      // in the next cell.
      hideShowBean.setAttributeValue(UIConstants.DISCLOSED_TEXT_ATTR, "");
      hideShowBean.setAttributeValue(UIConstants.UNDISCLOSED_TEXT_ATTR, "");

      // copy over other attributes that might be present
      _copyAttr(context, node, UIConstants.DESTINATION_ATTR,         hideShowBean);
      _copyAttr(context, node, UIConstants.FORM_NAME_ATTR,           hideShowBean);
      _copyAttr(context, node, UIConstants.FORM_SUBMITTED_ATTR,      hideShowBean);
      _copyAttr(context, node, UIConstants.UNVALIDATED_ATTR,         hideShowBean);
      _copyAttr(context, node, UIConstants.PARTIAL_RENDER_MODE_ATTR, hideShowBean);
      _copyAttr(context, node, UIConstants.PARTIAL_TARGETS_ATTR,     hideShowBean);

      // pass the header id on while the hide/show bean renders
      Object id = node.getAttributeValue(context, UIConstants.ID_ATTR);
      // The header id is made available while the bean renders and is cleared after it when it is
      // non-null.
      HeaderUtils.setHeaderID(context, id);
      if (id != null)
        HeaderUtils.setHeaderID(context, id);

      out.startElement("td");
      hideShowBean.render(context);
      out.endElement("td");

      colSpan++;

      if (id != null)
        HeaderUtils.setHeaderID(context, null);
    }

    // The text cell takes all spare width, which pushes a switcher or return link to the trailing
    // edge.
    out.startElement("td");
    out.writeAttribute("width", "100%");

    // Empty named anchor carrying the header text, used as the target of quick links.
    if (hasQuickLink)
    {
      out.startElement("a");

      // On Internet Explorer for Mac OS the anchor name is written as a plain attribute
      // instead of a URI attribute.
      if ( ( context.getAgent().getAgentOS() == Agent.OS_MACOS )
             &&
           HtmlLafRenderer.isIE(context) )
        renderAttribute(context, "name", headerText);
      else
        renderURIAttribute(context, "name", headerText);

      out.endElement("a");

      colSpan += 1;
    }

    // Netscape gets a span; otherwise the heading element is indexed by nest level and clamped to
    // the last entry, so a level past the end of HEADER_ELEMENT reuses its final element.
    String elementName = HtmlLafRenderer.isNetscape(context) ?
                         "span" :
                         headerNestLevel < XhtmlLafConstants.HEADER_ELEMENT.length ?
                         XhtmlLafConstants.HEADER_ELEMENT[headerNestLevel] :
                         XhtmlLafConstants.HEADER_ELEMENT[XhtmlLafConstants.HEADER_ELEMENT.length - 1];
    out.startElement(elementName);

    renderHeaderStyle(context, node, messageType, headerNestLevel);

    // writeText escapes the header text rather than passing it through raw.
    out.writeText(headerText); // writeText is correct.  Leave this alone!

    out.endElement(elementName);
    out.endElement("td");

    // The switcher cell aligns to the trailing side: right in left-to-right layouts and left in
    // right-to-left ones.
    if (hasContextSwitcher)
    {
      out.startElement("td");
          out.writeAttribute("nowrap", Boolean.TRUE);
          out.writeAttribute("align", BaseLafRenderer.isRightToLeft(context) ? "left" : "right");
          out.writeAttribute("valign", "bottom");
      node.getNamedChild(context, "contextSwitcher").render(context);
      out.endElement("td");
      colSpan += 1;
    }
    // quick link back to the top anchor on the right-hand side
    else if (hasQuickLink)
    {
      // The same top anchor is the href of both the up icon and the return text.
      Object topAnchor = getTopAnchor();

      out.startElement("td");
            out.writeAttribute("align", BaseLafRenderer.isRightToLeft(context) ? "left" : "right");
            out.writeAttribute("valign", "bottom");

      // Inner table for the return link: icon, spacer and text cells, closed before the enclosing
      // cell.
      XhtmlLafRenderer.renderLayoutTableHeader(context, "0", null);
      out.startElement("tr");
      out.startElement("td");
          out.writeAttribute("valign", "bottom");
          out.startElement("a");
          out.writeAttribute("href", topAnchor);
      BlafRenderer.renderColorizedIcon(context, QUICK_LINKS_UP_ICON_KEY, null, null,
                                 getReturnAltString(context), "0");
      out.endElement("a");
      out.endElement("td");

      out.startElement("td");
          out.writeAttribute("width", "5");
      renderSpacer(context, QuickLinksRenderer.__SPACE_BT_ICON_TEXT_INTEGER, BaseLafConstants.ONE);
      out.endElement("td");

      out.startElement("td");
          out.writeAttribute("valign", "bottom");
          out.writeAttribute("nowrap", Boolean.TRUE);

          out.startElement("a");
          out.writeAttribute("href", topAnchor);
      renderHeaderLinkStyle(context, node);
      out.writeText(getReturnString(context));
      out.endElement("a");
      out.endElement("td");

      out.endElement("tr");
      out.endElement("table");


      out.endElement("td");
    }

    out.endElement("tr");

    // header line
    renderHeaderLine(context, node, colSpan, ruleStyle);

    out.endElement("table");

    if (_hasIcon(messageType, iconURI))
    {
      out.endElement("td");
      out.endElement("tr");
      out.endElement("table");
    }

    // Div path: only the spacing div remains open; the title table and any icon table are already
    // closed.
    if (!useTable)
      out.endElement("div");
    else
    {
      // close the top-left column spanner
      out.endElement("td");
      out.endElement("tr");
      renderGapBelowHeader(context, node);

      // open the content cell
      out.startElement("tr");
      out.startElement("td");
      XhtmlLafRenderer.renderLayoutTableHeader(context, "0", "100%");
      out.startElement("tr");
      out.startElement("td");
    }

    // Set up the header level
    oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.incrementHeaderNestLevel(context);

    // Record the previous header size
    _decrementHeaderSize(context, savePreviousSize);
  }

  // this is being called in an override of prerender
  protected void renderHeaderLinkStyle(
    RenderingContext context, 
    UINode node
    ) throws IOException
  {
    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraLink");
  }

  /**
   * Top-level headers get no width, so their gap cell takes the table's width.
   */
  protected void renderIndentAttr(RenderingContext context, UINode node, int headerNestLevel) throws IOException
  {
    if (headerNestLevel != 0)
    {
        // indent the subheaders
      context.getOutputMethod().writeAttribute("width", _HEADER_INDENT_OBJECT);
    }
  }

  /**
   * Render the bits and pieces that are needed to style the header text/bar.
   * Does nothing here; subclasses may override.
   */
  protected void renderHeaderBarStyle(
    RenderingContext context, 
    UINode node,
    String messageType,
    int    headerNestLevel
    ) throws IOException { }
  
  /**
   * The class comes from getTextStyle: the error style, or the background and size lookup.
   */
  protected void renderHeaderStyle (
    RenderingContext context, 
    UINode node,
    String messageType,
    int    headerNestLevel
    ) throws IOException
  {
    XhtmlLafRenderer.renderStyleClassAttribute(context, getTextStyle(context, messageType));
  }

  /**
   * Only render the contents if the header is currently disclosed.
   */
  protected void renderContent(RenderingContext context, UINode node) 
    throws IOException
  {
    // The Boolean.TRUE default makes headers without hide/show always render their children; any
    // stored value other than Boolean.TRUE, such as FALSE, suppresses them.
    Boolean disclosed = (Boolean) context.getLocalProperty(0, _DISCLOSED_KEY, Boolean.TRUE);

    if (Boolean.TRUE.equals(disclosed))
      super.renderContent(context, node);
  }

  protected void renderHeaderLine(
    RenderingContext context,
    UINode node,
    int colSpan,
    String ruleStyle
    ) throws IOException
  {
    OutputMethod out  = context.getOutputMethod();

    out.startElement("tr");
    out.startElement("td");

    // The colspan is omitted for a single column.
    if (colSpan > 1)
      out.writeAttribute("colspan", IntegerUtils.getString(colSpan));

    // The rule is drawn as a background-colored cell whose class comes from __getRuleStyle.
    XhtmlLafRenderer.renderStyleClassAttribute(context, ruleStyle);
    renderPlaceHolder(context);

    out.endElement("td");
    out.endElement("tr");
  }

  protected void renderGapBelowHeader(RenderingContext context, UINode node)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    out.startElement("td");
    // Height is _HEADER_GAP_BELOW, which is 2.
    out.writeAttribute("height", BaseLafRenderer.getInteger(_HEADER_GAP_BELOW));
    renderPlaceHolder(context);
    out.endElement("td");
    out.endElement("tr");
  }

  /**
   * Close previously opened up tags
   */
  protected void postrender(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    // Reset the header level
    oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.decrementHeaderNestLevel(context);
    // Restores the size saved by __setHeaderSize during prerender.
    __resetHeaderSize(context);

    // Closes the content cell, inner table and outer cell opened at the end of prerender's table
    // path.
    if (_useTable (context))
    {
      OutputMethod out = context.getOutputMethod();

      out.endElement("td");
      out.endElement("tr");
      out.endElement("table");

      out.endElement("td");
      out.endElement("tr");
    }

    super.postrender(context, node);
  }

  /*
  * A table when tables are used, otherwise a div.
  */
  protected String getElementName(RenderingContext context, UINode node)
  {
    // Must match _useTable so that renderAttributes and prerender write rows only inside a table.
    return  _useTable(context) ? "table" : "div";
  }


  /**
   * Set the background color value
   */
  static void __setBackgroundColorValue(
    RenderingContext context, 
    String backgroundColor
    )
    throws IOException
  {
    // The old value is saved as a local property before the new one is set, so
    // __resetBackgroundColorValue can restore it.
    context.setLocalProperty(_PREV_BACKGROUND_COLOR_VALUE,
                             _getBackgroundColorValue(context));
    BaseLafRenderer.setRenderingProperty(context,
                                _BACKGROUND_COLOR_VALUE,
                                backgroundColor);
  }
  static void __resetBackgroundColorValue(RenderingContext context)
  {
    // Falls back to "defaultBackground" when no previous value was saved.
    BaseLafRenderer.setRenderingProperty(context,
                                _BACKGROUND_COLOR_VALUE,
                                (String) context.getLocalProperty(0, _PREV_BACKGROUND_COLOR_VALUE, "defaultBackground"));
  }

  /* ************************************************************************
   * SUPPORT METHODS
   * ***********************************************************************/


  /**
   * Decrement the headerSize after rendering a header
   */
  private void _decrementHeaderSize(RenderingContext context, boolean savePreviousSize)
                                    throws IOException
  {
    Number headerSize =
      oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.getContextHeaderSize(context, BaseLafConstants.ZERO);

    // Size 0 (also the default when unset) becomes 1, and any other size becomes 2;
    // __setHeaderSize also saves the old size, while setContextHeaderSize only overwrites it.
    if (BaseLafConstants.ZERO.equals(headerSize))
      if (savePreviousSize)
        __setHeaderSize(context, BaseLafConstants.ONE);
      else
        oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.setContextHeaderSize(context, BaseLafConstants.ONE);
    else if (savePreviousSize)
      __setHeaderSize(context, BaseLafConstants.TWO);
    else
      oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.setContextHeaderSize(context, BaseLafConstants.TWO);
  }

  protected static int _getSizeIndex(RenderingContext context)
    throws IOException
  {
    Number headerSize =
      oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.getContextHeaderSize(context, BaseLafConstants.ZERO);

    // Maps size 0 to index 0, 1 to 1, and anything else to 2, matching the three columns of
    // STYLE_NAMES.
    return (BaseLafConstants.ZERO.equals(headerSize)) ? 0 : ((BaseLafConstants.ONE.equals(headerSize)) ? 1 : 2);
  }


  static void __setHeaderSize(RenderingContext context, Number headerSize)
                              throws IOException
  {
    // save the current value
    oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.setPrevHeaderSize(context);
    oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.setContextHeaderSize(context, headerSize);
  }

  static void __resetHeaderSize(RenderingContext context)
  {
    oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.resetHeaderSize(context);
  }
  
  static String __getRuleStyle(RenderingContext context)
                                       throws IOException
  {
    String ruleColor = _getBackgroundColorValue(context);
  
    String ruleStyle;
  
    // Default and light backgrounds share the accent rule, transparent gets the dark rule, and
    // every other value gets the very dark rule.
    if ("defaultBackground".equals(ruleColor) ||
        "lightBackground".equals(ruleColor))
      ruleStyle = "OraBGAccentDark";
    else if ("transparentBackground".equals(ruleColor))
      ruleStyle = "OraBGColorDark";
    else
      ruleStyle = "OraBGColorVeryDark";
    
    return ruleStyle;
  }

  protected static String getTextStyle(
    RenderingContext context, 
    String messageType
    ) throws IOException
  {
    // error is the only message type that changes the style.
    if ("error".equals(messageType))
      return "OraErrorHeader";


    // no background means default background.. 
    int sizeIndex = _getSizeIndex(context);
    // Example: lightBackground at size 1 gives row 1 and column 1, so the result is
    // "OraHeaderSub".
    int backgroundIndex = _getBackgroundIndex(context);
    return STYLE_NAMES[backgroundIndex][sizeIndex];
  }

  protected static int _getBackgroundIndex(RenderingContext context)
                                        throws IOException
  {
    String backgroundColor = _getBackgroundColorValue(context);
      
    // Transparent shares row 0 with the default background; any unrecognized string falls through
    // to row 3.
    if ("defaultBackground".equals(backgroundColor) ||
        "transparentBackground".equals(backgroundColor))
    {
      return 0;
    }
    else if ("lightBackground".equals(backgroundColor))
    {
      return 1;
    }
    else if ("darkBackground".equals(backgroundColor))
    {
      return 2;
    }
    // any colored background that's not light or dark
    else
    {
      return 3;
    }
  }

  private static String _getBackgroundColorValue(RenderingContext context)
    throws IOException
  {
    // An unset property counts as "defaultBackground".
    return (String) BaseLafRenderer.getRenderingProperty(context,
                                                _BACKGROUND_COLOR_VALUE, 
                                                "defaultBackground");
  }

  protected int getGapAbove(RenderingContext context, int headerNestLevel)
  {
    // A cached value wins, so the reset flag below is consumed at most once per header.
    Integer gapAbove = (Integer) context.getLocalProperty(0,
                                                    _HEADER_GAP_ABOVE, 
                                                    null);
    if (gapAbove != null)
      return gapAbove.intValue();

    int aboveInt;

    if (headerNestLevel == 0)
      aboveInt = _TITLE_HEADER_GAP_ABOVE;
    else
      if (headerNestLevel == 1)
      {
        // A level-1 header that directly follows a top-level header clears the flag; inside a
        // table layout it still gets the subsequent gap of 17, otherwise the first gap of 7.
        if (BaseLafRenderer.getRenderingProperty(context, _HEADER_ZERO_RESET) != null)
        {
          BaseLafRenderer.setRenderingProperty(context, _HEADER_ZERO_RESET, null);
          if (BaseLafRenderer.getRenderingProperty(context, TableLayoutRenderer.__IN_TABLE_LAYOUT_KEY) != null)
            aboveInt = getSubsequentHeaderGap();
          else
            aboveInt = getFirstHeaderGap();
        }
        else
          aboveInt = getSubsequentHeaderGap();
      }
      else
        aboveInt = _SUBSUBHEADER_GAP_ABOVE;

    // Cached for later calls within the same header.
    context.setLocalProperty(_HEADER_GAP_ABOVE, BaseLafRenderer.getInteger(aboveInt));
    return aboveInt;
  }

  private static boolean _useTable(RenderingContext context)
  {
    // Tables only when not on Netscape and inside at least one enclosing header.
    return (!HtmlLafRenderer.isNetscape(context)) &&
           (oracle.cabo.ui.laf.base.xhtml.HeaderRenderer.
              getHeaderNestLevel(context) > 0);
  }

  private void _copyAttr(
    RenderingContext context,
    UINode node,
    AttributeKey key, 
    MutableUINode target)
  {
    // Null values are skipped, so the target keeps its own default.
    Object value = node.getAttributeValue(context, key);
    if (value != null)
      target.setAttributeValue(key, value);
  }

  private boolean _hasIcon(Object messageType, Object iconURI)
  {
    return (messageType != null) || (iconURI != null);

  }

  protected void renderHeaderIndentation(
    RenderingContext context, 
    UINode node, 
    int headerNestLevel
    ) throws IOException
  {
    if (headerNestLevel != 0)
    {
      // each subsequent header is indented by _HEADER_INDENT

      OutputMethod out = context.getOutputMethod();
      // Rowspan 3 lets the indent cell span the title row, the gap-below row and the content row
      // that prerender writes.
      out.writeAttribute("rowspan", IntegerUtils.getString(3));
      out.writeAttribute("width", _HEADER_INDENT_OBJECT);
      // A 20-by-1 spacer keeps the indent width; the cell is then closed and the title cell is
      // opened.
      renderSpacer(context, _HEADER_INDENT, 1);
      out.endElement("td");
      out.startElement("td");
    }
  }


  /**
   * Hook for subclasses to change the first-subheader gap, which also changes the div spacing
   * choice in prerender.
   */
  protected int getFirstHeaderGap()
  {
    return _FIRST_SUBHEADER_GAP_ABOVE;
  }


  protected int getSubsequentHeaderGap()
  {
    return _SUBSEQUENT_SUBHEADER_GAP_ABOVE;
  }
}
