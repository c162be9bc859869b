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
  protected void prerender(RenderingContext arc, UINode uinode)
    throws IOException
  {
    // render the title of this block
    renderRelatedLinksBlockStart(arc, "TAB_BAR_BLOCK_TITLE");

    RenderingContext arcContext = arc;

    //
    // If an image was provided use it in the rendering; else
    // render an alternative accessible navigation view
    //

    // Does the UINode specify which destination is currently selected?
    int currentDestination = -1;
    int selectedDestination = -1;
    int selectedIndex = -1;
    Object o = uinode.getAttributeValue(arc, UIConstants.SELECTED_INDEX_ATTR);
    if (o != null)
    {
      // A non-null SELECTED_INDEX_ATTR value must be an Integer, or this cast throws
      // ClassCastException.
      selectedIndex = (Integer)o;
    }

    // retrieve linkData from UINode
    DataObjectList linkData = LinkDataObject.getLinkDataList(arc, uinode);
    int count = linkData.getLength();
    // With no links there is nothing to draw, so only the block title and its end are rendered.
    if(count == 0)
    {
      return;
    }

    // Set up the properties required for invoking getImage:
    oracle.cabo.image.util.Tab[] tabs = new oracle.cabo.image.util.Tab[count];
    Object[] sourceObjects = new Object[count];
    Object[] ids = new Object[count];
    Object[] clickHandlers = new Object[count];
    Object[] targets = new Object[count];

    // iterate through linkData using DataObjects
    for(int i=0; i<count; i++)
    {
      DataObject link = linkData.getItem(i);
      Object text = link.selectValue(arc, UIConstants.TEXT_ATTR);
      if (text == null)
        text = "";

      Object destination =
        link.selectValue(arc, UIConstants.DESTINATION_ATTR);

      Object id = link.selectValue(arc, UIConstants.ID_ATTR);
      Object clickHandler = link.selectValue(arc,UIConstants.ON_CLICK_ATTR);
      Object targetFrame = link.selectValue(arc, UIConstants.TARGET_FRAME_ATTR);

      // Check to see if the current destination is set on this destination.
      // If so, remember that it is the current destination
      Object selectedValue = link.selectValue(arc, UIConstants.SELECTED_ATTR);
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
          if (selectedIndex == ((Integer)link.selectValue(arc, UIConstants.CURRENT_INDEX_ATTR)).intValue())
          {
            currentDestination = i;
          }
        }
      }
      boolean disabled = Boolean.TRUE == link.selectValue(arc,
                                                          UIConstants.DISABLED_ATTR);
      char accessKey = _getAccessKey(BaseLafUtils.getCharacter
                                     (link.selectValue(arc, UIConstants.ACCESS_KEY_ATTR)));

      // A missing text was replaced by "" above, so toString() here never sees null.
      tabs[i] = new oracle.cabo.image.util.Tab(text.toString(), disabled, accessKey);

      sourceObjects[i] = destination;
      ids[i] = id;
      clickHandlers[i] = clickHandler;
      targets[i] = targetFrame;
    }

    //
    // Save off the DataObjectList via the RenderingContext
    //
    // Don't store linkdata for screenreader
    if (!isScreenReaderMode(arc))
    {
      // Stores the link list for later lookup under TABS_KEY. This is skipped in screen reader
      // mode.
      arcContext.setProperty
        ("http://xmlns.oracle.com/uix/ui", TABS_KEY, linkData);
    }

    // currentDestination is -1 when no link is selected by flag or index, so no tab is drawn as
    // active.
    ImageProviderResponse response = _getImage(arc, uinode,
                                               tabs, currentDestination);
    if (response != null)
    {
      // Render the image
      String mapName = _getMapName(arc, uinode);
      renderImage(arc, uinode, response, mapName);

      // Render the image map
      _renderImageMap(arc, uinode, response, tabs, linkData, sourceObjects, ids,
                      clickHandlers, targets, currentDestination, mapName);

    } // End if (response != null)

    else
    {
      // Can't get an image; render alternative
      _renderAltContent(arc, uinode, tabs, sourceObjects, ids,
                        clickHandlers, targets, currentDestination);
    }
  }

  @Override
  protected void postrender(RenderingContext arc, UINode uinode)
    throws IOException
  {
    // render the end of this block
    renderRelatedLinksBlockEnd(arc);
  }

  @Override
  protected boolean usesName()
  {
    return true;
  }

  @Override
  protected void renderContent(RenderingContext arc, UINode uinode)
  {
  }

  /**
   * An inline style from the superclass takes precedence. Otherwise, a tabBar inside a
   * pageHeaderLayout gets a one-pixel relative offset, but only on browsers that are neither
   * Netscape nor IE.
   */
  @Override
  protected String getImageStyle(RenderingContext arc, UINode uinode)
  {
    // if an inlineStyle has been set, we use this style regardless of what
    // our default is
    String prefStyle = super.getImageStyle(arc, uinode);
    if (prefStyle != null) return prefStyle;

    //
    // On browsers other than Netscape and IE, a tabBar inside a
    // pageHeaderLayout is shifted by one pixel to align correctly.
    //
    if (!HtmlLafRenderer.isNetscape(arc) &&
        !HtmlLafRenderer.isIE(arc))
    {
      String style = null;
      if (BaseLafRenderer.isEqualMarlinName(NodeRoleUtils.getStructuralAncestor(arc), 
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
  protected Object getShortDesc(RenderingContext arc, UINode uinode)
  {
    // When no short description is set and the page is not in inaccessible mode, the translated
    // block title is used as the default.
    Object shortDesc = super.getShortDesc(arc, uinode);
    if (shortDesc == null && !isInaccessibleMode(arc))
    {
      shortDesc = getTranslatedValue(arc, "TAB_BAR_BLOCK_TITLE");
    }
    return shortDesc;
  }

  //
  // Helper method: Gets the TabBar image from the ImageProvider.
  //
  private ImageProviderResponse _getImage(RenderingContext arcContext,
                                          UINode uinode,
                                          oracle.cabo.image.util.Tab[] tabs,
                                          int currentDestination)
  {
    //
    // Retrieve the available ImageProvider
    //

    ImageProvider imageProvider = (ImageProvider)
      arcContext.getProperty("http://xmlns.oracle.com/uix/image",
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
    if (HtmlLafRenderer.isNetscape(arcContext))
    {
      // Only the tabs passed on to the key and the provider lose their access keys. The caller's
      // array is left untouched and is still used for the image map.
      tabs = _getNoAccessKeyTabs(tabs);
    }

    //
    // Grab the properties
    //
    boolean disabled = isDisabled(arcContext, uinode);

    getImageName(arcContext, uinode);

    Style inlineStyle = getInlineStyle(arcContext, uinode);

    StyleMap styleMap = (StyleMap)
      arcContext.getProperty("http://xmlns.oracle.com/uix/style",
                             StyleConstants.STYLE_MAP_PROPERTY);

    String activeStyleKey = _SERVER_ENABLED_STYLE_NAME;
    String disabledStyleKey = _SERVER_DISABLED_STYLE_NAME;
    String activeChangeStyleKey = _SERVER_SELECTED_STYLE_NAME;

    StyleContext styleContext = arcContext.getStyleContext();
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
      getBackground(arcContext, uinode, activeStyle, inlineStyle, activeStyleKey);
    Color activeForeground =
      getForeground(arcContext, uinode, activeStyle, inlineStyle, activeStyleKey);
    // The surrounding color becomes the key's background for the generated image.
    Color selectedBackground = getSurroundingColor(arcContext);
    int activeFontSize =
      getFontSize(arcContext, uinode, activeStyle, inlineStyle, activeStyleKey);
    int activeFontStyle = getFontStyle
                            (arcContext, uinode, activeStyle, inlineStyle, activeStyleKey);

    //
    // Disabled
    //
    Color disabledTextColor =
      getBackground(arcContext, uinode, disabledStyle, inlineStyle, disabledStyleKey);
    Color disabledForeground =
      getForeground(arcContext, uinode, disabledStyle, inlineStyle, disabledStyleKey);
    int disabledFontSize =
      getFontSize(arcContext, uinode, disabledStyle, inlineStyle, disabledStyleKey);
    int disabledFontStyle = getFontStyle
                              (arcContext, uinode, disabledStyle, inlineStyle,
                               disabledStyleKey);

    //
    // Active (just selected)
    //
    Color selectedTextColor =
      getBackground(arcContext, uinode, activeChangeStyle, inlineStyle,
                    activeChangeStyleKey);
    Color selectedForeground =
      getForeground(arcContext, uinode, activeChangeStyle, inlineStyle,
                    activeChangeStyleKey);
    int selectedFontSize =
      getFontSize(arcContext, uinode, activeChangeStyle, inlineStyle,
                  activeChangeStyleKey);
    int selectedFontStyle =
      getFontStyle(arcContext, uinode, activeChangeStyle, inlineStyle,
                   activeChangeStyleKey);

    //
    // Default fonts
    //
    ImmutableArray defaultFonts = getFontFamilies
                                    (arcContext, uinode, activeStyle, activeStyleKey);

    //
    // Inline fonts
    //
    ImmutableArray inlineFonts = getFontFamilies(arcContext, uinode, inlineStyle, null);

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
    boolean textAntialiased = isTextAntialiased(arcContext, uinode, activeStyle, inlineStyle);

    // Retrieve the images from the provider
    return _getImage(arcContext,
                     imageProvider,
                     new Key(
                       arcContext.getImageContext(),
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
                       selectedBackground,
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
    RenderingContext arc,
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
    ImageContext imageContext = arc.getImageContext();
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
  private char _getAccessKey(RenderingContext arc, UINode link)
  {
    return _getAccessKey(BaseLafUtils.getCharacterAttr(arc, link, UIConstants.ACCESS_KEY_ATTR));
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
  private String _getMapName(RenderingContext arcContext, UINode uinode)
  {
    // A non-empty id is preferred, then a non-empty name, then a generated name. The "-map" suffix
    // is always appended. For example, id "nav" gives "nav-map".
    String mapName = null;
    Object id = uinode.getAttributeValue(arcContext, UIConstants.ID_ATTR);
    if (id != null)
    {
      String str = id.toString();
      if (str.length() > 0)
        mapName = str;
    }

    if (mapName == null)
    {
      Object name = uinode.getAttributeValue(arcContext, UIConstants.NAME_ATTR);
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
      Integer countInt = (Integer) getRenderingProperty(arcContext, _TABBAR_COUNT_PROPERTY);
      if (countInt == null)
        countInt = IntegerUtils.getInteger(count);
      count = countInt;

      // Generate a name
      mapName = "tab" + IntegerUtils.getString(count);

      // Save off the incremented count
      setRenderingProperty
        (arcContext, _TABBAR_COUNT_PROPERTY, IntegerUtils.getInteger(count + 1));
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
      RenderingContext arc,
      UINode uinode,
      oracle.cabo.image.util.Tab[] tabs,
      Object[] sourceObjects,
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

    // Reading direction 2 is right-to-left
    boolean rtl = arc.getLocaleContext().getReadingDirection() == 2;

    OutputMethod olm = arc.getOutputMethod();

    // Rendering using a 21 pixel high row
    XhtmlLafRenderer.renderLayoutTableHeader(arc, "0", null);
    olm.startElement("tr");

    // Iterate through the tabs
    for(int i=0; i<tabs.length; i++)
    {
      Tab tab = tabs[i];
      Object destination = sourceObjects[i];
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

      olm.startElement("td");
      renderIcon(arc, left, "15", "21");
      olm.endElement("td");

      olm.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(arc, styleClass);
      olm.writeAttribute("nowrap", Boolean.TRUE);

      // Only render the anchor if the tab is enabled and has a destination.
      if (renderLink)
      {
        // Start an anchor
        olm.startElement("a");

        // render anchor attributes
        renderEncodedURIAttribute(arc, "href", destination);
        renderID(arc, id, false);

        // render the accessKey if it is set
        if (tab.getAccessKey() != '\uffff')
          olm.writeAttribute("accessKey", new char[] {tab.getAccessKey()});

        // support target attribute
        _renderTargetFrame(arc,targets[i]);
      }

      // all tabs need a span with the style on it
      // Render onclick information...
      olm.startElement("span");

      // The click handler goes on the span, not the anchor, so enabled tabs without a destination
      // still get it.
      if (!tab.isDisabled())
      _renderOnClickEvent(arc, clickHandler);

      // Render the style tag
      XhtmlLafRenderer.renderStyleClassAttribute(arc, styleClass);

      // render the text, underlining the access key
      renderAccessKeyText(arc, tab.getText(), _getAccessKeyIndex(tab), "u");
      olm.endElement("span");

      // close off the anchor
      if (renderLink)
        olm.endElement("a");

      olm.endElement("td");

      olm.startElement("td");
      renderIcon(arc, right, "12", "21");
      olm.endElement("td");
    }

    // Closes the row and the table opened by renderLayoutTableHeader.
    olm.endElement("tr");
    olm.endElement("table");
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
    char key2 = Character.toLowerCase(key);
    if (key2 == key)
      key2 = Character.toUpperCase(key);

    return text.indexOf(key2);
  }

  //
  // Renders an image map.  Since we can't be assured that the ImageProvider
  // has returned a HorizontalImage, we manually render it
  //
  private void _renderImageMap
    (
      RenderingContext arcContext,
      UINode uiLink,
      ImageProviderResponse imageResponse,
      Tab[] tabs,
      DataObjectList linkData,
      Object[] sourceObjects,
      Object[] ids,
      Object[] clickHandlers,
      Object[] targets,
      int currentDestination,
      String mapName
    )
    throws IOException
  {
    // Retrieve the tabs off of the ImageProviderResponse
    OutputMethod olm = arcContext.getOutputMethod();

    // Map areas are read by tab index. The provider must return at least one area per tab, in tab
    // order.
    ImmutableArray tabAreas = imageResponse.getMapAreas();
    if ((tabAreas == null) || (tabs == null) || (sourceObjects == null))
      return;

    // Render the map
    olm.startElement("map");
    renderAttribute(arcContext, "name", mapName);

    // Netscape does not support access keys on tabBar
    boolean supportsAccessKeys = !HtmlLafRenderer.isNetscape(arcContext);

    // Render map for each area
    for(int i=0; i<tabs.length; i++)
    {
      boolean versionEditable = BaseLafUtils.isEditableFacetSet(arcContext);

      // If the children are editable, push this child onto
      // the stack.
      if (versionEditable && i < uiLink.getIndexedChildCount(arcContext)) {
        arcContext.pushRenderedChild(arcContext,
                                     uiLink.getIndexedChild(arcContext, i));
      }

      // Get the current tab
      Tab tab = tabs[i];

      // Get the corresponding MapArea
      MapArea mapArea= (MapArea)tabAreas.get(i);

      // Get the destination and the clickHandler
      Object destination = sourceObjects[i];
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
        linkData.getItem(i).selectValue(arcContext, UIConstants.SHORT_DESC_ATTR);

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
      olm.startElement("area");

      renderID(arcContext, ids[i], false);
      renderAttribute(arcContext, "shape", mapArea.getShape());
      renderAttribute(arcContext, "coords", mapArea.getCoordinatesString());

      // Render the title and alt
      if (!isInaccessibleMode(arcContext))
      {
        String desc = _getTranslated(arcContext, baseDescKey,
                                     shortDesc);
        renderAltAndTooltipForImage(arcContext , desc);
      }

      // Render the destination (if enabled)
      if ((destination != null) && !tab.isDisabled())
      {
        renderEncodedURIAttribute(arcContext, "href", destination);

        // Access keys on AREAs are broken in Netscape,
        // so we render the access key for everything but Netscape
        char accessKey = tab.getAccessKey();
        if (supportsAccessKeys && (accessKey != '\uffff'))
          renderAttribute(arcContext, "accessKey", _getCharString(accessKey));

        // support target attribute
        _renderTargetFrame(arcContext,targets[i]);
      }
      else
      {
        // a 'no-href' is always allowed on an AREA
        renderAttribute(arcContext, "nohref", Boolean.TRUE);
      }

      // If not disabled render the click handler
      if (!tab.isDisabled())
        _renderOnClickEvent(arcContext, clickHandler);

      // Render the area's ending element
      olm.endElement("area");

      if (versionEditable && i < uiLink.getIndexedChildCount(arcContext)) {
        arcContext.popRenderedChild(arcContext);
      }
    }

    olm.endElement("map");
  }

  // Help method for retreiving translated strings
  private String _getTranslated(RenderingContext arcContext,
                                String baseKey,
                                String substitution)
  {
    // Convert the key into it's translated value
    String translated = getTranslatedString(arcContext, baseKey);

    // Plug in the substitution value
    String[] substitutions = new String[] { substitution };

    // The translated string is a pattern with a single substitution, the tab's short description
    // or text.
    return formatString(arcContext, translated, substitutions);
  }

  // Render the onclick information to the given map
  private void _renderOnClickEvent(RenderingContext arc,
                                   Object clickHandler)
    throws IOException
  {
    // Add the JavaScript only if intrinsic events are supported
    if ((clickHandler != null) &&
        supportsIntrinsicEvents(arc) )
    {
      // render onClick event
      renderAttribute(arc, "onclick", clickHandler);
    }
  }

  // render the target frame
  private void _renderTargetFrame(RenderingContext arcContext,Object targetFrame)
    throws IOException
  {
    if(targetFrame != null)
    {
      renderAttribute(arcContext,"target",targetFrame);
    }
  }

  /**
   * Reuses one String per character below 256. Other characters get a new String each call. A char
   * is unsigned, so the i < 0 test never holds.
   */
  private static String _getCharString(char key)
  {
    // cache strings for characters below 0x0100
    char i = (char)key;
    if ((i >= _NUM_CACHED) || (i < 0))
      return String.valueOf(key);

    // The lazy fill is unsynchronized. A race can only store an equal String twice.
    if (_sCachedStrings[i] == null)
    {
      String str = String.valueOf(key);
      _sCachedStrings[i] = str;
    }

    return _sCachedStrings[i];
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
