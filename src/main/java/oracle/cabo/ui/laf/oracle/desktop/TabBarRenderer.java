package oracle.cabo.ui.laf.oracle.desktop;

import java.awt.Color;
import java.io.IOException;

import oracle.bali.share.collection.ImmutableArray;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.image.cache.TabBarKey;
import oracle.cabo.image.util.MapArea;
import oracle.cabo.image.util.Tab;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleContext;
import oracle.cabo.style.StyleMap;
import oracle.cabo.style.util.FontProxy;
import oracle.cabo.style.util.MutableFontProxy;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.NodeRoleUtils;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkDataObject;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renderer for the tabBar control.
 */
public class TabBarRenderer extends TecateRenderer
{
  /**
   * Renders everything for the tab bar: an image plus image map when the image provider returns an
   * image, otherwise a table of styled links. The block opened here is closed in postrender, so an
   * early return still leaves the block balanced.
   */
  @Override
  protected void prerender(RenderingContext context, UINode node)
    throws IOException
  {
    // render the title of this block
    renderRelatedLinksBlockStart(context, "TAB_BAR_BLOCK_TITLE");

    //
    // If an image was provided use it in the rendering; else
    // render an alternative accessible navigation view
    //

    // Does the UINode specify which destination is currently selected?
    int currentDestination = -1;
    int selectedDestination = -1;
    int selectedIndex = -1;
    Object selectedIndexValue = node.getAttributeValue(context, UIConstants.SELECTED_INDEX_ATTR);
    if (selectedIndexValue != null)
    {
      // A non-null SELECTED_INDEX_ATTR value must be an Integer, or this cast throws
      // ClassCastException.
      selectedIndex = (Integer)selectedIndexValue;
    }

    // retrieve linkData from UINode
    DataObjectList linkData = LinkDataObject.getLinkDataList(context, node);
    int count = linkData.getLength();
    // With no links there is nothing to draw, so only the block title and its end are rendered.
    if(count == 0)
    {
      return;
    }

    // Set up the properties required for invoking getImage:
    oracle.cabo.image.util.Tab[] tabs = new oracle.cabo.image.util.Tab[count];
    Object[] destinations = new Object[count];
    Object[] ids = new Object[count];
    Object[] clickHandlers = new Object[count];
    Object[] targets = new Object[count];

    // iterate through linkData using DataObjects
    for(int i=0; i<count; i++)
    {
      DataObject link = linkData.getItem(i);
      Object text = link.selectValue(context, UIConstants.TEXT_ATTR);
      if (text == null)
        text = "";

      Object destination =
        link.selectValue(context, UIConstants.DESTINATION_ATTR);

      Object id = link.selectValue(context, UIConstants.ID_ATTR);
      Object clickHandler = link.selectValue(context,UIConstants.ON_CLICK_ATTR);
      Object targetFrame = link.selectValue(context, UIConstants.TARGET_FRAME_ATTR);

      // Check to see if the current destination is set on this destination.
      // If so, remember that it is the current destination
      Object selectedValue = link.selectValue(context, UIConstants.SELECTED_ATTR);
      // An explicit selected flag always wins. If a later link is explicitly selected, it
      // overwrites a currentDestination set earlier by an index match. Once any link is explicitly
      // selected, index matches on the following links are ignored.
      if (Boolean.TRUE == selectedValue)
      {
        selectedDestination = i;
        currentDestination = i;
      } else {
        // If no destination has been explicitly selected, use the selected index
        if (selectedDestination == -1)
        {
          // Reached only while no link has been explicitly selected. Every such link must carry an
          // Integer CURRENT_INDEX_ATTR, because a null value fails on the cast or the unboxing.
          if (selectedIndex == ((Integer)link.selectValue(context, UIConstants.CURRENT_INDEX_ATTR)).intValue())
          {
            currentDestination = i;
          }
        }
      }
      boolean disabled = Boolean.TRUE == link.selectValue(context,
                                                          UIConstants.DISABLED_ATTR);
      char accessKey = _getAccessKey(BaseLafUtils.getCharacter
                                     (link.selectValue(context, UIConstants.ACCESS_KEY_ATTR)));

      // A missing text was replaced by "" above, so toString() here never sees null.
      tabs[i] = new oracle.cabo.image.util.Tab(text.toString(), disabled, accessKey);

      destinations[i] = destination;
      ids[i] = id;
      clickHandlers[i] = clickHandler;
      targets[i] = targetFrame;
    }

    //
    // Save off the DataObjectList via the RenderingContext
    //
    // Don't store linkdata for screenreader
    if (!isScreenReaderMode(context))
    {
      // Stores the link list for later lookup under TABS_KEY. This is skipped in screen reader
      // mode.
      context.setProperty
        ("http://xmlns.oracle.com/uix/ui", TABS_KEY, linkData);
    }

    // currentDestination is -1 when no link is selected by flag or index, so no tab is drawn as
    // active.
    ImageProviderResponse response = _getImage(context, node,
                                               tabs, currentDestination);
    if (response != null)
    {
      // Render the image
      String mapName = _getMapName(context, node);
      renderImage(context, node, response, mapName);

      // Render the image map
      _renderImageMap(context, node, response, tabs, linkData, destinations, ids,
                      clickHandlers, targets, currentDestination, mapName);

    } // End if (response != null)

    else
    {
      // Can't get an image; render alternative
      _renderAltContent(context, node, tabs, destinations, ids,
                        clickHandlers, targets, currentDestination);
    }
  }

  @Override
  protected void postrender(RenderingContext context, UINode node)
    throws IOException
  {
    // render the end of this block
    renderRelatedLinksBlockEnd(context);
  }

  @Override
  protected boolean usesName()
  {
    return true;
  }

  @Override
  protected void renderContent(RenderingContext context, UINode node)
  {
  }

  /**
   * An inline style from the superclass takes precedence. Otherwise, a tabBar inside a
   * pageHeaderLayout gets a one-pixel relative offset, but only on browsers that are neither
   * Netscape nor IE.
   */
  @Override
  protected String getImageStyle(RenderingContext context, UINode node)
  {
    // if an inlineStyle has been set, we use this style regardless of what
    // our default is
    String prefStyle = super.getImageStyle(context, node);
    if (prefStyle != null) return prefStyle;

    //
    // On browsers other than Netscape and IE, a tabBar inside a
    // pageHeaderLayout is shifted by one pixel to align correctly.
    //
    if (!HtmlLafRenderer.isNetscape(context) &&
        !HtmlLafRenderer.isIE(context))
    {
      String style = null;
      if (BaseLafRenderer.isEqualMarlinName(NodeRoleUtils.getStructuralAncestor(context), 
                              "pageHeaderLayout"))
      {
        // Use relative positioning
        style = "position:relative; top:1";
      }

      return style;
    }

    return null;
  }

  @Override
  protected Object getShortDesc(RenderingContext context, UINode node)
  {
    // When no short description is set and the page is not in inaccessible mode, the translated
    // block title is used as the default.
    Object shortDesc = super.getShortDesc(context, node);
    if (shortDesc == null && !isInaccessibleMode(context))
    {
      shortDesc = getTranslatedValue(context, "TAB_BAR_BLOCK_TITLE");
    }
    return shortDesc;
  }

  //
  // Helper method: Gets the TabBar image from the ImageProvider.
  //
  private ImageProviderResponse _getImage(RenderingContext context,
                                          UINode node,
                                          oracle.cabo.image.util.Tab[] tabs,
                                          int currentDestination)
  {
    //
    // Retrieve the available ImageProvider
    //

    ImageProvider imageProvider = (ImageProvider)
      context.getProperty("http://xmlns.oracle.com/uix/image",
                             ImageConstants.IMAGE_PROVIDER_PROPERTY);

    //
    // If the ImageProvider isn't available, render an accessible view
    // of the navigation bar
    //
    if (imageProvider == null)
    {
      // A null result makes prerender fall back to the table-based alternative content.
      return null;
    }

    oracle.cabo.image.util.Tab[] imageTabs = tabs;

    //
    // Netscape doesn't get access keys on images, so build an
    // access-key-less Tab array to use if we are running on Netscape.
    //
    if (HtmlLafRenderer.isNetscape(context))
    {
      // Only the tabs passed on to the key and the provider lose their access keys. The caller's
      // array is left untouched and is still used for the image map.
      tabs = _getNoAccessKeyTabs(tabs);
    }

    //
    // Grab the properties
    //
    boolean disabled = isDisabled(context, node);

    getImageName(context, node);

    Style inlineStyle = getInlineStyle(context, node);

    StyleMap styleMap = (StyleMap)
      context.getProperty("http://xmlns.oracle.com/uix/style",
                             StyleConstants.STYLE_MAP_PROPERTY);

    String activeStyleKey = _SERVER_ENABLED_STYLE_NAME;
    String disabledStyleKey = _SERVER_DISABLED_STYLE_NAME;
    String activeChangeStyleKey = _SERVER_SELECTED_STYLE_NAME;

    StyleContext styleContext = context.getStyleContext();
    Style activeStyle = null;
    Style disabledStyle = null;
    Style activeChangeStyle = null;
    if (styleMap != null)
    {
      activeStyle = styleMap.getStyleByName(styleContext, activeStyleKey);
      disabledStyle = styleMap.getStyleByName(styleContext, disabledStyleKey);
      activeChangeStyle = styleMap.getStyleByName(styleContext, activeChangeStyleKey);
    }

    // For generating our own unique image, we need to customize colors
    // and fonts for the different text states - active, unactive, and
    // disabled.  We use the LAF-defined defaultStylesheet for this.

    //
    // Active (non-disabled, non-selected)
    //
    Color activeTextColor =
      getBackground(context, node, activeStyle, inlineStyle, activeStyleKey);
    Color activeForeground =
      getForeground(context, node, activeStyle, inlineStyle, activeStyleKey);
    // The surrounding color becomes the key's background for the generated image.
    Color surroundingColor = getSurroundingColor(context);
    int activeFontSize =
      getFontSize(context, node, activeStyle, inlineStyle, activeStyleKey);
    int activeFontStyle = getFontStyle
                            (context, node, activeStyle, inlineStyle, activeStyleKey);

    //
    // Disabled
    //
    Color disabledTextColor =
      getBackground(context, node, disabledStyle, inlineStyle, disabledStyleKey);
    Color disabledForeground =
      getForeground(context, node, disabledStyle, inlineStyle, disabledStyleKey);
    int disabledFontSize =
      getFontSize(context, node, disabledStyle, inlineStyle, disabledStyleKey);
    int disabledFontStyle = getFontStyle
                              (context, node, disabledStyle, inlineStyle,
                               disabledStyleKey);

    //
    // Active (just selected)
    //
    Color selectedTextColor =
      getBackground(context, node, activeChangeStyle, inlineStyle,
                    activeChangeStyleKey);
    Color selectedForeground =
      getForeground(context, node, activeChangeStyle, inlineStyle,
                    activeChangeStyleKey);
    int selectedFontSize =
      getFontSize(context, node, activeChangeStyle, inlineStyle,
                  activeChangeStyleKey);
    int selectedFontStyle =
      getFontStyle(context, node, activeChangeStyle, inlineStyle,
                   activeChangeStyleKey);

    //
    // Default fonts
    //
    ImmutableArray defaultFonts = getFontFamilies
                                    (context, node, activeStyle, activeStyleKey);

    //
    // Inline fonts
    //
    ImmutableArray inlineFonts = getFontFamilies(context, node, inlineStyle, null);

    // The font names are left null here. The second _getImage fills them in per attempt by
    // mutating these same objects, which the key also holds.
    MutableFontProxy activeFont = new MutableFontProxy
                                    (null, activeFontStyle, activeFontSize);
    MutableFontProxy disabledFont = new MutableFontProxy
                                      (null, disabledFontStyle, disabledFontSize);
    MutableFontProxy selectedFont = new MutableFontProxy
                                      (null, selectedFontStyle, selectedFontSize);

    //
    // Check if text-antialiasing attribute is set
    //
    boolean textAntialiased = isTextAntialiased(context, node, activeStyle, inlineStyle);

    // Retrieve the images from the provider
    return _getImage(context,
                     imageProvider,
                     new Key(
                       context.getImageContext(),
                       tabs,
                       currentDestination,
                       activeForeground,
                       activeTextColor,
                       activeFont,
                       disabledForeground,
                       disabledTextColor,
                       disabledFont,
                       selectedForeground,
                       selectedTextColor,
                       selectedFont,
                       surroundingColor,
                       disabled,
                       textAntialiased),
                     tabs,
                     activeFont,
                     disabledFont,
                     selectedFont,
                     defaultFonts,
                     inlineFonts,
                     textAntialiased
                     );
  }

  /**
   * Tries each inline font family, then each default stylesheet family, and finally the
   * generator's own default font (null name). The first non-null response wins. The single key is
   * reused across attempts; only the font names in its shared MutableFontProxy objects change
   * between provider calls.
   */
  private ImageProviderResponse _getImage(
    RenderingContext context,
    ImageProvider imageProvider,
    Key key,
    oracle.cabo.image.util.Tab[] tabs,
    MutableFontProxy activeFont,
    MutableFontProxy disabledFont,
    MutableFontProxy selectedFont,
    ImmutableArray defaultFonts,
    ImmutableArray inlineFonts,
    boolean textAntialiased
  )
  {
    ImageContext imageContext = context.getImageContext();
    String mimeType = null;

    // Set the modified tabs
    key.setTabs(tabs);
    key.setTextAntialiased(textAntialiased);

    //
    // Iterate through the fonts until we find a match (inline style)
    //
    if (inlineFonts != null)
    {
      int count = inlineFonts.size();
      for(int i=0; i<count; i++)
      {
        String fontName = (String)inlineFonts.get(i);
        activeFont.setName(fontName);
        disabledFont.setName(fontName);
        selectedFont.setName(fontName);

        // Fetch the image
        ImageProviderResponse response =
          imageProvider.getImage(imageContext, key);

        if (response != null)
          return response;
      }
    }

    //
    // Iterate through the fonts until we find a match (default stylesheet)
    //
    if (defaultFonts != null)
    {
      int count = defaultFonts.size();
      for(int i=0; i<count; i++)
      {
        String fontName = (String)defaultFonts.get(i);
        activeFont.setName(fontName);
        disabledFont.setName(fontName);
        selectedFont.setName(fontName);

        // Fetch the image
        ImageProviderResponse response =
          imageProvider.getImage(imageContext, key);

        if (response != null)
          return response;
      }
    }

    //
    // Try once using the default font for the generator
    //
    activeFont.setName(null);
    disabledFont.setName(null);
    selectedFont.setName(null);

    return imageProvider.getImage(imageContext, key);
  }

  //
  // Get the access key for a node
  //
  private char _getAccessKey(RenderingContext context, UINode link)
  {
    return _getAccessKey(BaseLafUtils.getCharacterAttr(context, link, UIConstants.ACCESS_KEY_ATTR));
  }

  private char _getAccessKey(char key)
  {
    if (key == BaseLafUtils.CHAR_UNDEFINED)
      return '\uffff';

    return key;
  }

  //
  // Get the name of the map
  //
  private String _getMapName(RenderingContext context, UINode node)
  {
    // A non-empty id is preferred, then a non-empty name, then a generated name. The "-map" suffix
    // is always appended. For example, id "nav" gives "nav-map".
    String mapName = null;
    Object id = node.getAttributeValue(context, UIConstants.ID_ATTR);
    if (id != null)
    {
      String str = id.toString();
      if (str.length() > 0)
        mapName = str;
    }

    if (mapName == null)
    {
      Object name = node.getAttributeValue(context, UIConstants.NAME_ATTR);
      if (name != null)
      {
        String str = name.toString();
        if (str.length() > 0)
          mapName = str;
      }
    }

    // If we have not found map name yet, generate one based on
    // a count of tabBars we have seen on this page.
    if (mapName == null)
    {
      // Retrieve the current count
      int count = 0;
      // The counter lives in a rendering property, so generated names stay distinct within one
      // render. Without id or name, the first tab bar gets "tab0-map" and the second "tab1-map".
      Integer countInt = (Integer) getRenderingProperty(context, _TABBAR_COUNT_PROPERTY);
      if (countInt == null)
        countInt = IntegerUtils.getInteger(count);
      count = countInt;

      // Generate a name
      mapName = "tab" + IntegerUtils.getString(count);

      // Save off the incremented count
      setRenderingProperty
        (context, _TABBAR_COUNT_PROPERTY, IntegerUtils.getInteger(count + 1));
    }

    return mapName + "-map";
  }

  //
  // Creates a Tab array from an original array, but with access
  // keys listed as undefined.
  //
  private oracle.cabo.image.util.Tab[] _getNoAccessKeyTabs(oracle.cabo.image.util.Tab[] original)
  {
    // copy-on-write
    oracle.cabo.image.util.Tab[] noKeys = null;

    for(int i=0; i<original.length; i++)
    {
      Tab tab = original[i];
      if (tab.getAccessKey() != '\uffff')
      {
        tab = new oracle.cabo.image.util.Tab(tab.getText(), tab.isDisabled(), '\uffff');
        if (noKeys == null)
        {
          noKeys = new oracle.cabo.image.util.Tab[original.length];
          System.arraycopy(original, 0, noKeys, 0, i);
        }
      }

      if (noKeys != null)
        noKeys[i] = tab;
    }

    return (noKeys != null) ? noKeys : original;
  }

  //
  // Renders alternative content.  Used if the image can't be fetched
  // (i.e., is null).  Does nothing if there are no tabs.
  //
  private void _renderAltContent
    (
      RenderingContext context,
      UINode node,
      oracle.cabo.image.util.Tab[] tabs,
      Object[] destinations,
      Object[] ids,
      Object[] clickHandlers,
      Object[] targets,
      int currentDestination
    )
    throws IOException
  {
    //
    // If the inputs aren't defined, do nothing
    //
    if (((tabs == null) || (tabs.length == 0)))
    {
      return;
    }

    //
    // Render the content
    //

    boolean rtl = isRightToLeft(context);

    OutputMethod out = context.getOutputMethod();

    // Rendering using a 21 pixel high row
    XhtmlLafRenderer.renderLayoutTableHeader(context, "0", null);
    out.startElement("tr");

    // Iterate through the tabs
    for(int i=0; i<tabs.length; i++)
    {
      Tab tab = tabs[i];
      Object destination = destinations[i];
      Object id = ids[i];
      Object clickHandler = clickHandlers[i];

      boolean active = (i == currentDestination);
      boolean disabled = tab.isDisabled();
      // An anchor is written only for an enabled tab with a destination. Disabled or
      // destination-less tabs still get the styled span, so the text remains visible.
      boolean renderLink = !disabled && (destination != null);
      String styleClass = disabled
          ? "OraNav1Disabled"
          : (active ? "OraNav1Selected"
            : "OraNav1Enabled");

      String left = null;
      String right = null;
      Object alt = null;
      Object shortDesc = null;

      if (rtl)
      {
        left = active ? "tbssr.gif" : "tbsr.gif";
        right = active ? "tbser.gif" : "tber.gif";
      }
      else
      {
        left = active ? "tbss.gif" : "tbs.gif";
        right = active ? "tbse.gif" : "tbe.gif";
      }

      out.startElement("td");
      renderIcon(context, left, "15", "21");
      out.endElement("td");

      out.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(context, styleClass);
      out.writeAttribute("nowrap", Boolean.TRUE);

      // Only render the anchor if the tab is enabled and has a destination.
      if (renderLink)
      {
        // Start an anchor
        out.startElement("a");

        // render anchor attributes
        renderEncodedURIAttribute(context, "href", destination);
        renderID(context, id, false);

        // render the accessKey if it is set
        if (tab.getAccessKey() != '\uffff')
          out.writeAttribute("accessKey", new char[] {tab.getAccessKey()});

        // support target attribute
        _renderTargetFrame(context,targets[i]);
      }

      // all tabs need a span with the style on it
      // Render onclick information...
      out.startElement("span");

      // The click handler goes on the span, not the anchor, so enabled tabs without a destination
      // still get it.
      if (!tab.isDisabled())
      _renderOnClickEvent(context, clickHandler);

      // Render the style tag
      XhtmlLafRenderer.renderStyleClassAttribute(context, styleClass);

      // render the text, underlining the access key
      renderAccessKeyText(context, tab.getText(), _getAccessKeyIndex(tab), "u");
      out.endElement("span");

      // close off the anchor
      if (renderLink)
        out.endElement("a");

      out.endElement("td");

      out.startElement("td");
      renderIcon(context, right, "12", "21");
      out.endElement("td");
    }

    // Closes the row and the table opened by renderLayoutTableHeader.
    out.endElement("tr");
    out.endElement("table");
  }


  /**
   * Returns the index in the tab text to underline, or -1. An exact match is tried first, then the
   * opposite case. For example, key 'F' on "file" gives 0, and a key absent from the text gives
   * -1.
   */
  private int _getAccessKeyIndex(Tab tab)
  {
    char key = tab.getAccessKey();
    if (key == '\uffff')
      return -1;

    String text = tab.getText();

    // Look for the exact key character
    int keyIndex = text.indexOf(key);
    if (keyIndex != -1)
      return keyIndex;

    // Look for the opposite case of the key character
    char otherCaseKey = Character.toLowerCase(key);
    if (otherCaseKey == key)
      otherCaseKey = Character.toUpperCase(key);

    return text.indexOf(otherCaseKey);
  }

  //
  // Renders an image map.  Since we can't be assured that the ImageProvider
  // has returned a HorizontalImage, we manually render it
  //
  private void _renderImageMap
    (
      RenderingContext context,
      UINode node,
      ImageProviderResponse imageResponse,
      Tab[] tabs,
      DataObjectList linkData,
      Object[] destinations,
      Object[] ids,
      Object[] clickHandlers,
      Object[] targets,
      int currentDestination,
      String mapName
    )
    throws IOException
  {
    // Retrieve the tabs off of the ImageProviderResponse
    OutputMethod out = context.getOutputMethod();

    // Map areas are read by tab index. The provider must return at least one area per tab, in tab
    // order.
    ImmutableArray tabAreas = imageResponse.getMapAreas();
    if ((tabAreas == null) || (tabs == null) || (destinations == null))
      return;

    // Render the map
    out.startElement("map");
    renderAttribute(context, "name", mapName);

    // Netscape does not support access keys on tabBar
    boolean supportsAccessKeys = !HtmlLafRenderer.isNetscape(context);

    // Render map for each area
    for(int i=0; i<tabs.length; i++)
    {
      boolean versionEditable = BaseLafUtils.isEditableFacetSet(context);

      // If the children are editable, push this child onto
      // the stack.
      if (versionEditable && i < node.getIndexedChildCount(context)) {
        context.pushRenderedChild(context,
                                  node.getIndexedChild(context, i));
      }

      // Get the current tab
      Tab tab = tabs[i];

      // Get the corresponding MapArea
      MapArea mapArea= (MapArea)tabAreas.get(i);

      // Get the destination and the clickHandler
      Object destination = destinations[i];
      Object clickHandler = clickHandlers[i];

      // Construct the default shortDesc for this area
      Object shortDescObject = null;
      String shortDesc = null;
      String baseDescKey = _ENABLED_KEY;

      // The active state takes precedence over disabled when choosing the description key.
      if (i == currentDestination)
        baseDescKey = _ACTIVE_KEY;
      else if (tab.isDisabled())
        baseDescKey = _DISABLED_KEY;

      // Get the shortDesc attribute
      shortDescObject =
        linkData.getItem(i).selectValue(context, UIConstants.SHORT_DESC_ATTR);

      // Without an explicit short description, the tab text is substituted into the translated
      // pattern.
      if (shortDescObject == null)
      {
        shortDesc = tab.getText();
      }
      else
      {
        shortDesc = shortDescObject.toString();
      }

      // Render the area's starting element
      out.startElement("area");

      renderID(context, ids[i], false);
      renderAttribute(context, "shape", mapArea.getShape());
      renderAttribute(context, "coords", mapArea.getCoordinatesString());

      // Render the title and alt
      if (!isInaccessibleMode(context))
      {
        String desc = _getTranslated(context, baseDescKey,
                                     shortDesc);
        renderAltAndTooltipForImage(context , desc);
      }

      // Render the destination (if enabled)
      if ((destination != null) && !tab.isDisabled())
      {
        renderEncodedURIAttribute(context, "href", destination);

        // Access keys on AREAs are broken in Netscape,
        // so we render the access key for everything but Netscape
        char accessKey = tab.getAccessKey();
        if (supportsAccessKeys && (accessKey != '\uffff'))
          renderAttribute(context, "accessKey", _getCharString(accessKey));

        // support target attribute
        _renderTargetFrame(context,targets[i]);
      }
      else
      {
        // a 'no-href' is always allowed on an AREA
        renderAttribute(context, "nohref", Boolean.TRUE);
      }

      // If not disabled render the click handler
      if (!tab.isDisabled())
        _renderOnClickEvent(context, clickHandler);

      // Render the area's ending element
      out.endElement("area");

      if (versionEditable && i < node.getIndexedChildCount(context)) {
        context.popRenderedChild(context);
      }
    }

    out.endElement("map");
  }

  // Help method for retreiving translated strings
  private String _getTranslated(RenderingContext context,
                                String baseKey,
                                String substitution)
  {
    // Convert the key into it's translated value
    String translated = getTranslatedString(context, baseKey);

    // Plug in the substitution value
    String[] substitutions = new String[] { substitution };

    // The translated string is a pattern with a single substitution, the tab's short description
    // or text.
    return formatString(context, translated, substitutions);
  }

  // Render the onclick information to the given map
  private void _renderOnClickEvent(RenderingContext context,
                                   Object clickHandler)
    throws IOException
  {
    // Add the JavaScript only if intrinsic events are supported
    if ((clickHandler != null) &&
        supportsIntrinsicEvents(context) )
    {
      // render onClick event
      renderAttribute(context, "onclick", clickHandler);
    }
  }

  // render the target frame
  private void _renderTargetFrame(RenderingContext context,Object targetFrame)
    throws IOException
  {
    if(targetFrame != null)
    {
      renderAttribute(context,"target",targetFrame);
    }
  }

  /**
   * Reuses one String per character below 256. Other characters get a new String each call. A char
   * is unsigned, so the i < 0 test never holds.
   */
  private static String _getCharString(char key)
  {
    // cache strings for characters below 0x0100
    if ((key >= _NUM_CACHED) || (key < 0))
      return String.valueOf(key);

    // The lazy fill is unsynchronized. A race can only store an equal String twice.
    if (_sCachedStrings[key] == null)
    {
      _sCachedStrings[key] = String.valueOf(key);
    }

    return _sCachedStrings[key];
  }

  // Inner class on top of TabBarKey allowing us to "set"
  // the tabs of the TabBarKey.  This prevents allocating
  // a new key for every single image fetch
  private static class Key extends TabBarKey
  {
    public Key
      (
        ImageContext context,
        oracle.cabo.image.util.Tab[] tabs,
        int activeDestination,
        Color activeForeground,
        Color activeTextColor,
        FontProxy activeFont,
        Color disabledForeground,
        Color disabledTextColor,
        FontProxy disabledFont,
        Color selectedForeground,
        Color selectedTextColor,
        FontProxy selectedFont,
        Color background,
        boolean disabled,
        boolean textAntialiased
        )
    {
      super(context, tabs, activeDestination, activeForeground, activeTextColor,
            activeFont,disabledForeground, disabledTextColor, disabledFont,selectedForeground, selectedTextColor, selectedFont, background,
            disabled, textAntialiased);
    }


    public void setTabs(oracle.cabo.image.util.Tab[] tabs)
    {
      super.setTabs(tabs);
    }

    public void setTextAntialiased(boolean textAntialiased)
    {
      super.setTextAntialiased(textAntialiased);
    }

  }

  private static final String _TABBAR_COUNT_PROPERTY = "_TabBarCount";

  /**
   * Covers characters 0 through 255 in _getCharString.
   */
  private static final int _NUM_CACHED = 256;
  private static final String[] _sCachedStrings = new String[_NUM_CACHED];

  private static final String _DIALOG = "dialog";
  private static final String _SERVER_ENABLED_STYLE_NAME = "BLAFServerNav1Enabled";
  private static final String _SERVER_DISABLED_STYLE_NAME = "BLAFServerNav1Disabled";
  private static final String _SERVER_SELECTED_STYLE_NAME = "BLAFServerNav1Selected";
  private static final String _ACTIVE_KEY="TAB_ACTIVE_TEXT";
  private static final String _ENABLED_KEY="TAB_ENABLED_TEXT";
  private static final String _DISABLED_KEY="TAB_DISABLED_TEXT";
  /**
   * An identity object used as the rendering-context property key for the saved link list.
   */
  public static final Object TABS_KEY = new Object();
}
