package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

public class ProductBrandingRenderer extends BlafRenderer
{
  /**
   * Invoked to render attributes needed for this component
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode          node) throws IOException
  {
    super.renderAttributes(context, node);

    if (!_isCompact(context))
    {
      // Netscape needs some attributes for the layer
      if (HtmlLafRenderer.isNetscape(context))
        _renderAttributesForNetscape(context, node);
    }
    else
    {
      // nothing to do!
    }
  }

  /**
   * Renders the contents for this component
   */
  @Override
  protected void renderContent(
    RenderingContext context ,
    UINode           node) throws IOException
  {
    OutputMethod method = context.getOutputMethod();

    if (!_isCompact(context))
    {
      boolean isGecko = HtmlLafRenderer.isGecko(context);
      boolean isNN = HtmlLafRenderer.isNetscape(context);

      Object width = getWidth(context, node);
      Object height = getHeight(context, node);

      // start table
      method.startElement("table");
      // The width is also the base of the Netscape text cell width computed below, so it must stay
      // numeric for that path.
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", width);

      // set the height
      renderAttribute(context, "height", height);

      // NN uses a layer - do not set the background for NN here
      if (!HtmlLafRenderer.isNetscape(context))
      {
        Object image = getImage(context, node);
        // set the background
        renderAttribute(context, "background", image);
      }

      method.startElement("tr");

      // start cell for the spacer
      method.startElement("td");
      method.writeAttribute("width", _TEXT_INDENT);
      renderPlaceHolder(context);

      // end cell
      method.endElement("td");

      // start cell to render the branding text
      method.startElement("td");
      method.writeAttribute("valign", "top");
      if (isNN)
      {
        // Both values must be plain integer strings; a width such as "100%" makes parseInt throw.
        // With the defaults the text cell is 340 - 30 = 310 pixels wide.
        int textWidth = Integer.parseInt(width.toString()) - Integer.parseInt(_TEXT_INDENT);
        method.writeAttribute("width", IntegerUtils.getInteger(textWidth));
      }

      // The style class is written on the span for Gecko and Netscape, and on the td for other
      // agents.
      if (isGecko || isNN)
      {
        method.startElement("span");
      }

      // write out the text with the proper styles
      XhtmlLafRenderer.renderStyleClassAttribute(context,
                                                 _TEXT_STYLE_CLASS);

      method.writeText(getText(context, node));

      if (isGecko || isNN)
      {
        method.endElement("span");
      }

      // end cell
      method.endElement("td");

      // close out the tr
      method.endElement("tr");

      // close out the table
      method.endElement("table");
    }
    else
    {
      // render a simple span with the text inside it
      method.startElement("span");
      XhtmlLafRenderer.renderStyleClassAttribute(context,
                                                 getTextStyle(context, node));

      method.writeText(getText(context, node));
      method.endElement("span");
    }
  }

  /**
   * Invoked after this component is rendered
   */
  @Override
  protected void postrender(
    RenderingContext context,
    UINode          node) throws IOException
  {
    super.postrender(context, node);

    if (!_isCompact(context))
    {
      if (HtmlLafRenderer.isIE(context))
      {
        // Render an IE friendly spacer
        renderSpacer(context, getHeight(context, node), null);
      }
      else if (HtmlLafRenderer.isNetscape(context))
      {
        // NN needs the trailing table with the resize script
        _postRenderForNetscape(context, node);
      }
    }
    else
    {
      // Compact form still emits a 14-pixel-high spacer for IE after the span.
      if (HtmlLafRenderer.isIE(context))
      {
        // render an IE friendly spacer
        renderSpacer(context, "0", "14");
      }
    }
  }

  /**
   * Returns the Style to be rendered for this UINode
   */
  @Override
  protected Style getInlineStyle(
    RenderingContext context,
    UINode          node)
  {
    CSSStyle style = null;

    if (!_isCompact(context))
    {
      if (HtmlLafRenderer.isIE(context))
      {
        style = new CSSStyle();
        // IE needs the span inside the layer to be positioned and it is
        // positioned to be clipped
        style.setProperty("position", "absolute");
        Object clipPath = _getStyleClip(getHeight(context, node),
                                        getWidth(context, node));
        style.setProperty("clip", clipPath);
      }
      else if (HtmlLafRenderer.isGecko(context))
      {
        // Gecko hides the overflow and limits the height with max-height
        style = new CSSStyle();
        style.setProperty("overflow", "hidden");
        // Height is written without a unit, so a bare number such as "70" is passed as is.
        style.setProperty("max-height", String.valueOf(getHeight(context, node)));
      }
    }
    else
    {
      if (HtmlLafRenderer.isIE(context))
      {
        // IE needs the span inside the layer to be positioned with absolute
        style = new CSSStyle();
        style.setProperty("position", "absolute");
      }
    }

    return style;
  }

  /**
   * Get the name of the element to be rendered for this UINode
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode          node)
  {
    if (_isCompact(context))
      return "span";

    // Netscape needs a positioned layer; other agents get a div styled by getInlineStyle.
    return HtmlLafRenderer.isNetscape(context)?"layer":"div";
  }

  /**
   * Get the id to be rendered for this UINode
   */
  @Override
  protected Object getNodeName(
    RenderingContext context,
    UINode          node)
  {
    // An explicit id is kept; only Netscape, whose layer needs an id for the resize script, falls
    // back to a generated one.
    Object id = node.getAttributeValue(context, UIConstants.ID_ATTR);
    // NN can't handle no id for a layer
    if (id == null && HtmlLafRenderer.isNetscape(context))
    {
      id = BaseLafUtils.generateUniqueID(context);
    }
    return id;
  }

  /**
   * Returns the image that needs to be rendered for this UINode
   */
  protected Object getImage(
    RenderingContext context,
    UINode          node)
  {
    return getFlippableURI(context, node, UIConstants.IMAGE_ATTR);
  }

  /**
   * Returns the text that needs to be rendered for this UINode
   */
  protected Object getText(
    RenderingContext context,
    UINode          node)
  {
    return node.getAttributeValue(context, UIConstants.TEXT_ATTR);
  }

  /**
   * Returns the width for this UINode
   */
  protected Object getWidth(
    RenderingContext context,
    UINode          node)
  {
    return BaseLafRenderer.getAttributeValue(context, node,
                                             UIConstants.WIDTH_ATTR, _DEFAULT_WIDTH);
  }

  /**
   * Returns the height for this UINode
   */
  protected Object getHeight(
    RenderingContext context,
    UINode          node)
  {
    return BaseLafRenderer.getAttributeValue(context, node,
                                             UIConstants.HEIGHT_ATTR, _DEFAULT_HEIGHT);
  }

  /**
   * Returns the text style for this UINode
   */
  protected String getTextStyle(
    RenderingContext context,
    UINode          node)
  {
    // The node is not consulted; every node gets the same compact class.
    return _COMPACT_TEXT_STYLE_CLASS;
  }

  /**
   * Returns the clip rectangle <code>top, right, bottom, left</code> tokens
   * in accordance with CSS
   */
  private String _getStyleClip(Object height, Object width)
  {
    // CSS clip order is top, right, bottom, left, so with the defaults this gives "rect(0 340 70
    // 0)".
    return new StringBuffer().append("rect(0 ").append(width).append(" ")
                             .append(height).append(" 0)").toString();
  }

  /**
   * Returns the layer clip rectangle width and height tokens
   */
  private String _getLayerClip(Object height, Object width)
  {
    // Layer clip tokens are left, top, right, bottom, so with the defaults this gives "rect(0 0
    // 340 70)".
    return new StringBuffer().append("rect(0 0 ").append(width).
                              append(" ").append(height).append(")").toString();
  }

  /**
   * Writes the id, background, clip and hidden visibility on the layer element; the trailing
   * script from _postRenderForNetscape later makes it visible.
   */
  private void _renderAttributesForNetscape(
    RenderingContext context,
    UINode          node) throws IOException
  {
    Object height = getHeight(context, node);
    Object width = getWidth(context, node);

    renderAttribute(context, "id", getCachedIDOrName(context, node));
    // Render the image
    renderAttribute(context, "background", getImage(context, node));
    // clip for Netscape
    renderAttribute(context, "clip", _getLayerClip(height, width));
    // Hidden for Netscape
    renderAttribute(context, "visibility", "hidden");
  }

  private void _postRenderForNetscape(
    RenderingContext context,
    UINode          node)  throws IOException
  {
    OutputMethod method = context.getOutputMethod();
    method.startElement("table");
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0",
                                                 getWidth(context, node));
    // set the height
    renderAttribute(context, "height",
                    getHeight(context, node));

    method.startElement("tr");
    method.startElement("td");
    // set valign as top
    renderAttribute(context, "valign", "top");

    method.startElement("ilayer");
    // The onload handler calls the _onresize function defined by the script inside this same
    // ilayer.
    method.writeAttribute("onload", "_onresize(event)");
    method.startElement("script");
    XhtmlLafRenderer.renderScriptTypeAttribute(context);
    Object name = getCachedIDOrName(context, node);
    // build the resize function that shows the layer
    StringBuffer textBuffer = new StringBuffer(_ON_RESIZE_PREFIX.length() +
                                               name.toString().length() +
                                               _ON_RESIZE_SUFFIX.length());

    textBuffer.append(_ON_RESIZE_PREFIX);
    textBuffer.append(name);
    textBuffer.append(_ON_RESIZE_SUFFIX);
    // write out the function
    method.writeText(textBuffer);
    method.endElement("script");
    method.endElement("ilayer");
    method.endElement("td");
    method.endElement("tr");
    method.endElement("table");
  }

  /**
   * Returns true for every context, so every non-compact branch in this class is never taken and
   * only the span form with the compact style class and the IE spacer is produced.
   */
  private boolean _isCompact(RenderingContext context)
  {
    // always renders the compact form
    return true;
  }

  // keep the height small
  private static final String _IN_CONTEXT_ICON_HEIGHT  = "13";
  // the default width and height for the branding
  private static final String _DEFAULT_WIDTH              = "340";
  private static final String _DEFAULT_HEIGHT             = "70";
  // the text should be indented by at least this many pixels
  private static final String _TEXT_INDENT            = "30";

  // the style class for the text
  private static final String _TEXT_STYLE_CLASS = "p_OraProductBrandingText";
  private static final String _COMPACT_TEXT_STYLE_CLASS = "p_OraProductBrandingCompactText";

  /**
   * The generated script is "function _onresize(event){var l=" + name + ";...}", so the name must
   * be a valid script expression that resolves to the layer; getNodeName generates an id for
   * Netscape so it is never null there.
   */
  private static final String _ON_RESIZE_PREFIX   = "function _onresize(event)"+
                                                    "{var l=";

  /**
   * Moves the layer to the ilayer's page position and shows it only once both coordinates are
   * positive, since the layer is rendered with visibility hidden.
   */
  private static final String _ON_RESIZE_SUFFIX   = ";l.pageX=this.pageX;"+
                                                    "l.pageY=this.pageY;"+
                                                    "if(l.pageX>0 && l.pageY>0)"+
                                                    "l.visibility='visible';}";

}
