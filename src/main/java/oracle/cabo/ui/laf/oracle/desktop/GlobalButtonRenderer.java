package oracle.cabo.ui.laf.oracle.desktop;

import java.awt.Color;
import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.image.cache.GlobalButtonKey;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.io.DefaultNameResolver;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.ServletNameResolver;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkDataObject;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * GlobalButtonRenderer contains code which helps renders
 * the <code>globalButton</code> element.
 * 
 * Besides rendering the button, it caches each button in a list
 * held by the rendering context, unless in screen reader mode.
 */
public class GlobalButtonRenderer extends TecateRenderer
{
  /**
   * Gets the list of buttons to render in the Tecate LAF global
   * nav area.
   */
  public static ListDataObjectList sGetButtList(
    RenderingContext context
    )
  {
    // Create the list on first use
    ListDataObjectList list =(ListDataObjectList)context.getProperty("http://xmlns.oracle.com/uix/ui",
                                                                     __GLOBAL_BUTTONS_KEY);
    if (list == null)
    {
      // The list is shared per rendering context, so each global button rendered adds to the same
      // list.
      list = new ListDataObjectList(10); // initial buttons = 10
      context.setProperty("http://xmlns.oracle.com/uix/ui", __GLOBAL_BUTTONS_KEY, list);
    }

    return list;
  }



  /**
   * Check for image and text, and set up sGetButtList()
   */
  @Override
  protected void prerender(RenderingContext context, UINode node)
    throws IOException
  {
    super.prerender(context, node);

    boolean disabled = isDisabled(context, node);
    boolean selected = isSelected(context, node);

    // Is there an icon attribute to render? 
    ImageProviderResponse response = null;
    // An explicit icon URL wins; a generated image is requested only when no icon is set and the
    // source is non-empty.
    String iconName = getURLAttribute(context, node, UIConstants.ICON_ATTR);

    // Otherwise, generate an image from the source attribute
    if (iconName == null)
    {
      String name = getURLAttribute(context, node, UIConstants.SOURCE_ATTR);

      if ((name != null) && (name.length() > 0))
      {
        // The returned name is not used here.
        getImageName(context, node);

        // Get the image style name (disabled, enabled, selected)
        String iconStyle = _getIconStyleName(disabled, selected);
        Style  style     = getStyle(context, node, iconStyle);
        Style  inline    = getInlineStyle(context, node);
  
        Color  bg        = getBackground(context, node, style, inline, iconStyle);
        Color  fg        = getForeground(context, node, style, inline, iconStyle);
        Color  surround  = getSurroundingColor(context);
        int    direction = getDirection(context, node);
        
        // The key holds every input that changes the picture (colors, state, direction), so
        // distinct looks get distinct cache entries.
        Key cacheKey = new Key(context, name, fg, bg, surround,
                               disabled, selected, direction);

        ImageProvider provider = (ImageProvider)
          context.getProperty("http://xmlns.oracle.com/uix/image", 
                              ImageConstants.IMAGE_PROVIDER_PROPERTY);
        // With no provider the response stays null; a button with a source but no text is then
        // dropped below.
        if (provider != null)
        {
          response = provider.getImage(context.getImageContext(), cacheKey);
        }
      }
    }

    Object id = getID(context, node);
    Object text = getText(context, node);
    Object styleClass = getStyleClass(context, node);
    Object destination = getDestination(context, node);
    Object onclick = getOnClick(context, node);
    Object shortDesc = getShortDesc(context, node);
    // Falls back to the text so the alt and tooltip are not left empty when a label exists.
    if (shortDesc == null)
      shortDesc = text;
    Object target = node.getAttributeValue(context, UIConstants.TARGET_FRAME_ATTR);
    
    boolean hasText = (text != null);

    // Don't render invalid global buttons (without icons or text)
    boolean hasIcon = (iconName != null) || (response != null);
    // Returns before the list entry is added, so invalid buttons also never appear in the nav
    // list.
    if (!hasText && !hasIcon)
      return;

    // If we're not in screen reader mode, cache this entry in the
    // list of global buttons.
    if (!BaseLafRenderer.isScreenReaderMode(context))
    {
      LinkDataObject link = new LinkDataObject(id, text, shortDesc,
                                               destination, 
                                               onclick, target, 
                                               null, selected, 
                                               disabled);
      // Buttons are recorded in render order; entries are kept only outside screen-reader mode.
      sGetButtList(context).addItem(link);
    }

    //
    // If the node doesn't have text, render just the icon
    //
    if (!hasText)
    {
      _renderIcon(context, node, iconName, response, shortDesc, destination, id);
    }
    //
    // If there's no icon, then just render the text
    //
    else if (!hasIcon)
    {
      _renderText(context, node, text, destination, styleClass, id);
    }
    // Render as small table
    else
    {
      _renderTable(context, node, iconName, response, text, shortDesc,
                   destination, styleClass, id);
    }

  }
  

  /**
   * Global buttons uses the "name" attribute.
   */
  @Override
  protected boolean usesName()
  {
    return true;
  }

  /* 
   * Renders nothing; the button is rendered in prerender().
   */
  @Override
  protected void renderContent(RenderingContext context, UINode node)
  {
    // Content is rendered in prerender() method
  }

  /* 
   * Disabled and selected buttons have no destination.
   */
  @Override
  protected Object getDestination(
    RenderingContext context,
    UINode           node
    )
  {
    // Disabled or selected buttons render as plain text or an unlinked image, since every render
    // helper links only when a destination is present.
    if (isDisabled(context, node) || isSelected(context, node))
    {
      return null;
    }
    return super.getDestination(context, node);
  }

  /* 
   * Selected buttons have no "onclick".
   */
  @Override
  protected Object getOnClick(
    RenderingContext context,
    UINode           node
    )
  {
    if (isSelected(context, node))
      return null;

    return super.getOnClick(context, node);
  }

  /* 
   * Return whether the button is in the selected state.
   */
  protected static boolean isSelected(
    RenderingContext context,
    UINode           node
    )
  {
    return (Boolean.TRUE.equals(node.getAttributeValue(context,
        UIConstants.SELECTED_ATTR)));
  }

  /* 
   * Renders no event handlers on the root element; they are rendered
   * on the links only.
   */
  @Override
  protected final void renderEventHandlers(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Event handlers are rendered through _renderEventHandlersHelper()
  }


  /**
   * The event handlers of the base class are reachable only through this helper, because the
   * override above is final and empty, so they appear on the anchor rather than on the root
   * element.
   */
  private void _renderEventHandlersHelper(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderEventHandlers(context, node);
  }
  
  
  //
  // Internal helper to render an icon.  Without an icon source, the
  // generated image is rendered inside a span; otherwise an IMG is
  // rendered, inside a link when there is a destination.
  //
  private void _renderIcon(
    RenderingContext    context,
    UINode              node,
    Object              iconSource,
    ImageProviderResponse response,
    Object              altText,
    Object              destination,
    Object              id
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    // Remember that we've rendered an image.
    context.setProperty("http://xmlns.oracle.com/uix/ui", __HAS_IMAGE, Boolean.TRUE);
    
    // If there's no icon source, render a span around the
    // generated image.
    if (iconSource == null)
    {
      out.startElement("span");
      renderID(context, id, false);
      // The generated image path goes through renderImage, which receives the destination itself
      // rather than an anchor written here.
      renderImage(context, node, response, false, null, altText, destination);
      out.endElement("span");
    }
    else
    {
      boolean hasDestination = (destination != null);
      if (hasDestination)
      {
        out.startElement("a");
        
        renderEncodedURIAttribute(context, "href", destination);

        // Render "target"
        renderAttribute(context, node, "target", UIConstants.TARGET_FRAME_ATTR);
        
        _renderEventHandlersHelper(context, node);
      }

      out.startElement("img");

      renderID(context, id, false);

      renderURIAttribute(context, "src", iconSource);

      XhtmlLafRenderer.renderAltAndTooltipForImage(context, altText);
      
      // Icons have no border
      renderAttribute(context, "border", IntegerUtils.getInteger(0));
      renderAttribute(context, node, "width", UIConstants.WIDTH_ATTR);
      renderAttribute(context, node, "height", UIConstants.HEIGHT_ATTR);
      out.endElement("img");
      
      if (hasDestination)
        out.endElement("a");
    }
  }

  //
  // Internal method to render the text contents of the global button,
  // as a link when there is a destination, or else as a span.
  //
  private void _renderText(    
    RenderingContext context,
    UINode           node,
    Object           text,
    Object           destination,
    Object           styleClass,
    Object           id
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    boolean hasDestination = (destination != null);
    
    if (hasDestination)
    {
      out.startElement("a");
      
      renderEncodedURIAttribute(context, "href", destination);
      
      // Render "target"
      renderAttribute(context, node, "target", UIConstants.TARGET_FRAME_ATTR);

      // Render event handlers
      _renderEventHandlersHelper(context, node);
    }
    else {
      out.startElement("span");
    }

    renderID(context, id, false);
    
    if (styleClass != null)
      XhtmlLafRenderer.renderStyleClassAttribute(context, styleClass);

    out.writeText(text);

    if (hasDestination)
      out.endElement("a");
    else
      out.endElement("span");
  }


  //
  // Vertically render both the icon and the text in a compact, HTML-table
  // based layout.
  //
  private void _renderTable(
    RenderingContext    context,
    UINode              node,
    Object              icon,
    ImageProviderResponse response,
    Object              text,
    Object              shortDesc,
    Object              destination,
    Object              styleClass,
    Object              id
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.startElement("table");
    renderID(context, node);
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "0", null);

    //
    // Render the icon
    //
    
    // Top row always has the icon, so start this out
    out.startElement("tr");
    out.startElement("td");
    renderAttribute(context, "align", "center");

    Object iconAltText, iconDestination;
    if (AccessibilityMode.isScreenReaderMode(context.getConfiguration()))
    {
      // In screen reader mode, don't render the link twice
      iconAltText = text.equals(shortDesc) ? "" : shortDesc;
      iconDestination = null;
    }
    else
    {
      iconDestination = destination;
      iconAltText = shortDesc;
    }

    // No id, since renderID was already called on the table for the node.
    _renderIcon(context, node, icon, response, iconAltText, iconDestination, null);
    out.endElement("td");
    out.endElement("tr");

    //
    // Render text (lower row). Pass no id, because the table
    // already has it.
    //
    out.startElement("tr");
    out.startElement("td");
    renderAttribute(context, "align", "center");
    _renderText(context, node, text, destination, styleClass, null);
    out.endElement("td");
    out.endElement("tr");

    out.endElement("table");
  }


  // Maps the button state to one of our custom globalButton.icon
  // style names: "enabled", "disabled", "selected"
  private static String _getIconStyleName(boolean disabled, boolean selected)
  {
    if (selected)
      return (_SERVER_SELECTED_STYLE_NAME);
    else if (disabled)
      return (_SERVER_DISABLED_STYLE_NAME);
    else
      return (_SERVER_ENABLED_STYLE_NAME);
  }

  /* 
   * If nothing is explicitly set, returns the default style class
   * for the selected, disabled or enabled state.
   */
  @Override
  protected Object getStyleClass(
    RenderingContext context,
    UINode           node
    )
  {
    Object styleClass = super.getStyleClass(context, node);
    
    if (styleClass == null)
    {
      if(isSelected(context,node))
      {
        styleClass = "OraGlobalButtonTextSelected";
      }
    else
      {
         styleClass = isDisabled(context, node) ? "OraGlobalButtonTextDisabled"
                                                    : "OraGlobalButtonText";
      }
    }
    
    return styleClass;
  }
  
  // Internal class which represents a cache entry
  private static class Key extends GlobalButtonKey
  {
    public Key(RenderingContext context,
               String           source,
               Color            foreground,
               Color            background,
               Color            surroundingColor,
               boolean          disabled,
               boolean          selected,
               int              dir)
    {
      // The direction argument is accepted but not passed on; the base key gets null in that
      // position.
      super(context.getImageContext(), source, foreground, background,
            surroundingColor, disabled, selected, null);
      // Kept so source URLs can be resolved later against the servlet request and context stored
      // in the rendering context.
      _context = context;
    }

    @Override
    protected InputStreamProvider getInputStreamProvider(String source)
    {
      // Make unqualified URLs relative to the web application
      ServletRequest request = 
        (ServletRequest)_context.getProperty("http://xmlns.oracle.com/uix/ui", 
                                             "ServletRequest");
      ServletContext servletContext = 
        (ServletContext)_context.getProperty("http://xmlns.oracle.com/uix/ui", 
                                            "ServletContext");

      DefaultNameResolver resolver = new ServletNameResolver(request, servletContext);
      try
      {
        return resolver.getProvider(source);
      }
      catch (IOException e)
      {
        // A source that cannot be resolved is logged and yields null instead of throwing during
        // rendering.
        _context.getErrorLog().log("Could not resolve global button source icon", e, 3); 
      }

      return null;      
    }
    
    private RenderingContext _context;
  }

  // Rendering context property key for the list of global buttons
  static final Object __GLOBAL_BUTTONS_KEY = new Object();

  // Styles for icons
  private static final String _SERVER_ENABLED_STYLE_NAME  = "BLAFServerGlobalButtonIconEnabled";
  /**
   * Names of the styles that supply colors for generated icons in each state, chosen by
   * _getIconStyleName.
   */
  private static final String _SERVER_DISABLED_STYLE_NAME = "BLAFServerGlobalButtonIconDisabled";
  private static final String _SERVER_SELECTED_STYLE_NAME = "BLAFServerGlobalButtonIconSelected";

  // Rendering context property key set once an icon has been rendered
  static final Object __HAS_IMAGE = new Object();
}
