package oracle.cabo.ui.laf.base;

import java.io.IOException;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletResponse;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.Style;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.base.xhtml.LinkUtils;
import oracle.cabo.ui.laf.base.xhtml.RepeatIdContextPropertyUINode;

/**
 * The base of the look-and-feel renderers. render() runs prerender, which opens the element that
 * getElementName names (none when null) and writes its attributes; renderContent, which renders
 * the indexed children; and postrender, which closes the element.
 */
public class BaseLafRenderer implements Renderer, BaseLafConstants
{
  public BaseLafRenderer()
  {
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    // Attributes must be written in prerender. OutputMethod closes the start tag at the first
    // content that renderContent writes.
    prerender(context, node);
    renderContent(context, node);
    postrender(context, node);
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    String name = getElementName(context, node);
    if (name != null)
    {
      context.getOutputMethod().startElement(name);
      renderAttributes(context, node);
    }
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    renderIndexedChildren(context, node);
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    // getElementName is asked again here, so it must return the same name as in prerender or the
    // tags will not match.
    String name = getElementName(context, node);
    if (name != null)
      context.getOutputMethod().endElement(name);
  }

  /**
   * The element written around the node, or null for none.
   */
  protected String getElementName(RenderingContext context, UINode node)
  {
    return null;
  }

  /**
   * Writes the id (and the name, when usesName()), the style attributes and the event handlers.
   */
  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    // Attributes come out in this order: id, name, class, style, onclick.
    renderID(context, node);
    renderStyleAttrs(context, node);
    renderEventHandlers(context, node);
  }

  protected void renderStyleAttrs(RenderingContext context, UINode node) throws IOException
  {
    renderAttribute(context, "class", getStyleClass(context, node));
    Style style = getInlineStyle(context, node);
    if (style != null)
      renderAttribute(context, "style", style.toString());
  }

  protected void renderEventHandlers(RenderingContext context, UINode node) throws IOException
  {
    renderAttribute(context, "onclick", getOnClick(context, node));
  }

  /**
   * Renders the children that are not hidden, with renderBetweenIndexedChildren between them.
   */
  protected void renderIndexedChildren(RenderingContext context, UINode node) throws IOException
  {
    boolean first = true;
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      // Null and hidden children are skipped before the separator check, so the separator goes
      // only between rendered children. For children A, hidden B and C, the output is A, separator
      // (index 2), C.
      if (!_isRendered(context, node.getIndexedChild(context, i)))
        continue;

      if (!first)
        renderBetweenIndexedChildren(context, node, i);
      first = false;
      renderIndexedChild(context, node, i);
    }
  }

  protected void renderIndexedChild(RenderingContext context, UINode node, int index)
    throws IOException
  {
    UINode child = node.getIndexedChild(context, index);
    if (child != null)
      renderChild(context, child);
  }

  /**
   * Called before the indexed child at the index, for every child rendered but the first.
   */
  protected void renderBetweenIndexedChildren(RenderingContext context, UINode node, int index)
    throws IOException
  {
    // By default this forwards to the two-argument form. Subclasses override whichever they need.
    renderBetweenIndexedChildren(context, node);
  }

  protected void renderBetweenIndexedChildren(RenderingContext context, UINode node)
    throws IOException
  {
  }

  protected void renderChild(RenderingContext context, UINode child) throws IOException
  {
    child.render(context);
  }

  protected void renderNamedChild(RenderingContext context, UINode parent, String name)
    throws IOException
  {
    UINode child = getNamedChild(context, parent, name);
    if (child != null)
      renderNamedChild(context, parent, child, name);
  }

  protected void renderNamedChild(
    RenderingContext context,
    UINode           parent,
    UINode           child,
    String           name) throws IOException
  {
    renderChild(context, child);
  }

  /**
   * The named child, or null when it is absent or not rendered.
   */
  protected UINode getNamedChild(RenderingContext context, UINode node, String name)
  {
    if (name == null)
      return null;

    UINode child = node.getNamedChild(context, name);
    // Only a RENDERED_ATTR equal to Boolean.FALSE hides a child. An unset value counts as
    // rendered.
    if ((child == null) ||
        Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
      return null;

    return child;
  }

  protected boolean hasNamedChild(RenderingContext context, UINode node, String name)
  {
    return getNamedChild(context, node, name) != null;
  }

  /**
   * The number of indexed children that are not hidden.
   */
  protected int getVisibleIndexedChildCount(RenderingContext context, UINode node)
  {
    int visible = 0;
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      if (_isRendered(context, node.getIndexedChild(context, i)))
        visible++;
    }

    return visible;
  }

  private static boolean _isRendered(RenderingContext context, UINode child)
  {
    // This is the same rule as getNamedChild: only Boolean.FALSE hides.
    return (child != null) &&
           !Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR));
  }

  /**
   * The node's id, with the suffix of a repeated copy (RepeatIdContextPropertyUINode) added.
   */
  protected String getID(RenderingContext context, UINode node)
  {
    Object id = node.getAttributeValue(context, ID_ATTR);
    if (id == null)
      return null;

    Object suffix = context.getProperty(MARLIN_NAMESPACE,
                                        RepeatIdContextPropertyUINode.ID_SUFFIX_PROPERTY);
    // Without a suffix the id is unchanged. With one, each repeated copy gets its own id.
    return (suffix == null) ? id.toString() : id.toString() + suffix;
  }

  /**
   * The id written for the node.
   */
  protected Object getNodeName(RenderingContext context, UINode node)
  {
    return getID(context, node);
  }

  /**
   * The node's id, or one generated for it once per rendering of the node.
   */
  protected Object getCachedIDOrName(RenderingContext context, UINode node)
  {
    Object id = getNodeName(context, node);
    if (id == null)
    {
      // Later calls while the same node renders find the stored value, so every reference gets the
      // same generated id.
      id = context.getLocalProperty(0, _CACHED_ID_KEY, null);
      if (id == null)
      {
        id = BaseLafUtils.generateUniqueID(context);
        context.setLocalProperty(_CACHED_ID_KEY, id);
      }
    }

    return id;
  }

  protected boolean usesName()
  {
    return false;
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, STYLE_CLASS_ATTR);
  }

  protected Style getInlineStyle(RenderingContext context, UINode node)
  {
    return (Style)node.getAttributeValue(context, INLINE_STYLE_ATTR);
  }

  protected Object getText(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, TEXT_ATTR);
  }

  protected Object getShortDesc(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, SHORT_DESC_ATTR);
  }

  protected Object getDestination(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, DESTINATION_ATTR);
  }

  protected Object getOnClick(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, ON_CLICK_ATTR);
  }

  protected boolean isDisabled(RenderingContext context, UINode node)
  {
    return Boolean.TRUE.equals(node.getAttributeValue(context, DISABLED_ATTR));
  }

  /**
   * True when the node's selected attribute is TRUE, or its container marked it as the selected
   * link (LinkUtils.setSelected).
   */
  protected static boolean isSelected(RenderingContext context, UINode node)
  {
    return Boolean.TRUE.equals(node.getAttributeValue(context, SELECTED_ATTR)) ||
           LinkUtils.isSelected(context);
  }

  /**
   * The selected child's index, or -1.
   */
  protected int getResolvedSelectedIndexFromCache(RenderingContext context, UINode node)
  {
    Object index = node.getAttributeValue(context, SELECTED_INDEX_ATTR);
    // The attribute must be a Number, or a ClassCastException is thrown.
    return (index == null) ? -1 : ((Number)index).intValue();
  }

  /**
   * The URI of the attribute. No mirrored images are shipped, so it is the same in both reading
   * directions.
   */
  protected Object getFlippableURI(RenderingContext context, UINode node, AttributeKey key)
  {
    return node.getAttributeValue(context, key);
  }

  protected void renderAttribute(RenderingContext context, String name, Object value)
    throws IOException
  {
    context.getOutputMethod().writeAttribute(name, value);
  }

  protected void renderAttribute(
    RenderingContext context,
    UINode           node,
    String           name,
    AttributeKey     key) throws IOException
  {
    renderAttribute(context, name, node.getAttributeValue(context, key));
  }

  protected void renderURIAttribute(RenderingContext context, String name, Object value)
    throws IOException
  {
    renderAttribute(context, name, value);
  }

  /**
   * Writes a URL attribute, encoded by the servlet response for session tracking; a fragment of
   * the page itself is written as it is.
   */
  protected void renderEncodedURIAttribute(RenderingContext context, String name, Object value)
    throws IOException
  {
    if (value == null)
      return;

    Object response = context.getProperty(MARLIN_NAMESPACE, "ServletResponse");
    String uri = value.toString();
    // Only an HttpServletResponse encodes the URL, and fragment links skip it. Otherwise the URI
    // is written unchanged.
    if ((response instanceof HttpServletResponse) && !uri.startsWith("#"))
      uri = ((HttpServletResponse)response).encodeURL(uri);

    renderAttribute(context, name, uri);
  }

  protected void renderID(RenderingContext context, UINode node) throws IOException
  {
    // When usesName() is true, the same value is also written as the name.
    renderID(context, getNodeName(context, node), usesName());
  }

  /**
   * Writes the id, and the same value as the name when asked.
   */
  protected void renderID(RenderingContext context, Object id, boolean alsoName)
    throws IOException
  {
    renderAttribute(context, "id", id);
    if (alsoName)
      renderAttribute(context, "name", id);
  }

  /**
   * Writes the node's id with a suffix, for an element inside the node's own.
   */
  protected void renderSubID(RenderingContext context, UINode node) throws IOException
  {
    String id = getID(context, node);
    // With no id, nothing is written.
    if (id != null)
      renderAttribute(context, "id", id + "__xc_");
  }

  protected void renderPlaceHolder(RenderingContext context) throws IOException
  {
    context.getOutputMethod().writeText(NBSP_STRING);
  }

  protected void renderSpacer(RenderingContext context, int width, int height)
    throws IOException
  {
    // The ints are boxed for the Object form, which leaves out null sizes.
    renderSpacer(context, IntegerUtils.getInteger(width), IntegerUtils.getInteger(height));
  }

  /**
   * Writes the transparent spacer image, of the width and height given when not null.
   */
  protected void renderSpacer(RenderingContext context, Object width, Object height)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    // The image folder ends with '/', so the file name follows directly. A null width or height
    // leaves that attribute out.
    out.writeAttribute("src", getBaseImageURI(context) + "t.gif");
    out.writeAttribute("width", width);
    out.writeAttribute("height", height);
    out.writeAttribute("alt", "");
    out.endElement("img");
  }

  /**
   * Writes an image of the look and feel's image folder.
   */
  protected void renderIcon(RenderingContext context, String iconName, Object width,
                            Object height) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    out.writeAttribute("src", getBaseImageURI(context) + iconName);
    out.writeAttribute("width", width);
    out.writeAttribute("height", height);
    out.writeAttribute("border", "0");
    out.writeAttribute("alt", "");
    out.endElement("img");
  }

  /**
   * Writes an image of the look and feel's image folder with its alternative text.
   */
  protected void renderIcon(RenderingContext context, String iconName, Object width,
                            Object height, Object align, Object altText) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    out.writeAttribute("src", getBaseImageURI(context) + iconName);
    out.writeAttribute("width", width);
    out.writeAttribute("height", height);
    out.writeAttribute("align", align);
    // An empty alt is always written. The title is left out when altText is null.
    out.writeAttribute("alt", (altText == null) ? "" : altText);
    out.writeAttribute("title", altText);
    out.endElement("img");
  }

  /**
   * Starts a block of related links; in screen-reader mode it is a division titled by the
   * translation of the key.
   */
  protected void renderRelatedLinksBlockStart(RenderingContext context, String key)
    throws IOException
  {
    if (isScreenReaderMode(context))
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("div");
      out.writeAttribute("title", getTranslatedString(context, key));
    }
  }

  protected void renderRelatedLinksBlockEnd(RenderingContext context) throws IOException
  {
    if (isScreenReaderMode(context))
      context.getOutputMethod().endElement("div");
  }

  /**
   * True when this renderer writes its own table tags.
   */
  protected boolean rendersTableHeader(RenderingContext context)
  {
    return false;
  }

  /**
   * False in the facets that cannot navigate: printable and email.
   */
  protected boolean supportsNavigation(RenderingContext context)
  {
    String facet = context.getRendererManager().getFacet();
    // The default facet (null) supports navigation.
    return !"printable".equals(facet) && !"email".equals(facet);
  }

  public static Object getAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     key,
    Object           defaultValue)
  {
    Object value = node.getAttributeValue(context, key);
    // The default is used only when the value is null.
    return (value == null) ? defaultValue : value;
  }

  public static boolean getBooleanAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     key,
    Object           defaultValue)
  {
    // Only Boolean.TRUE counts. The String "true" gives false.
    return Boolean.TRUE.equals(getAttributeValue(context, node, key, defaultValue));
  }

  public static Integer getInteger(int value)
  {
    return IntegerUtils.getInteger(value);
  }

  /**
   * The folder of the look and feel's images, ending with "/".
   */
  public static String getBaseImageURI(RenderingContext context)
  {
    return BaseLafUtils.getLocalOrSharedConfiguredURL(
             context, Configuration.BASE_IMAGES_DIRECTORY);
  }

  /**
   * The URI of the look and feel's icon of the key, or null when there is none.
   */
  public static String getIconURI(RenderingContext context, IconKey key)
  {
    LookAndFeel laf = context.getLookAndFeel();
    // The walk goes down through extensions to the look and feel that holds the icon provider. A
    // root that is not a BaseLookAndFeel gives null.
    while (laf instanceof LookAndFeelExtension)
      laf = ((LookAndFeelExtension)laf).getBaseLookAndFeel();

    LafIconProvider provider = (laf instanceof BaseLookAndFeel)
                                 ? ((BaseLookAndFeel)laf).getLafIconProvider() : null;
    return (provider == null) ? null : provider.getIconURI(context, key);
  }

  public static String getParentFormName(RenderingContext context)
  {
    return BaseLafUtils.getParentFormName(context);
  }

  public static Object getRenderingProperty(RenderingContext context, Object key)
  {
    return BaseLafUtils.getRenderingProperty(context, key);
  }

  public static Object getRenderingProperty(
    RenderingContext context,
    Object           key,
    Object           defaultValue)
  {
    Object value = BaseLafUtils.getRenderingProperty(context, key);
    return (value == null) ? defaultValue : value;
  }

  public static void setRenderingProperty(RenderingContext context, Object key, Object value)
  {
    BaseLafUtils.setRenderingProperty(context, key, value);
  }

  /**
   * The look and feel's translation of the key, in the context's translation locale.
   */
  public static Object getTranslatedValue(RenderingContext context, String key)
  {
    // A missing bundle or key throws MissingResourceException rather than returning null.
    return ResourceBundle.getBundle(
             _BUNDLE_NAME, context.getLocaleContext().getTranslationLocale()).getObject(key);
  }

  public static String getTranslatedString(RenderingContext context, String key)
  {
    Object value = getTranslatedValue(context, key);
    return (value == null) ? null : value.toString();
  }

  /**
   * The pattern with each "{i}" replaced by the i-th parameter.
   */
  public static String formatString(RenderingContext context, String pattern, String[] params)
  {
    String result = pattern;
    for (int i = 0; i < params.length; i++)
    {
      // Every occurrence is replaced, and a null parameter becomes "". "{0} of {1}" with {"3",
      // "10"} gives "3 of 10". Parameters are substituted one after another, so "{1}" inside
      // parameter 0 is itself replaced by parameter 1.
      result = result.replace("{" + i + "}", (params[i] == null) ? "" : params[i]);
    }

    return result;
  }

  /**
   * True when the node is the UI namespace's node of the local name.
   */
  public static boolean isEqualMarlinName(UINode node, String localName)
  {
    // A null node gives false. localName must not be null.
    return (node != null) && MARLIN_NAMESPACE.equals(node.getNamespaceURI()) &&
           localName.equals(node.getLocalName());
  }

  public static boolean isInaccessibleMode(RenderingContext context)
  {
    return AccessibilityMode.isInaccessibleMode(context.getConfiguration());
  }

  public static boolean isScreenReaderMode(RenderingContext context)
  {
    return AccessibilityMode.isScreenReaderMode(context.getConfiguration());
  }

  protected static boolean isRightToLeft(RenderingContext context)
  {
    return context.getLocaleContext().getReadingDirection() == LocaleContext.RIGHT_TO_LEFT;
  }

  public static boolean supportsIntrinsicEvents(RenderingContext context)
  {
    return true;
  }

  /**
   * False for handheld agents, which are not expected to run scripts.
   */
  public static boolean supportsScripting(RenderingContext context)
  {
    // Only TYPE_PDA agents are treated as not scripting.
    return context.getAgent().getAgentType() != Agent.TYPE_PDA;
  }

  private static final String _BUNDLE_NAME =
    "oracle.cabo.ui.laf.oracle.desktop.resource.BLAFBundle";

  /**
   * A private Object key cannot collide with any other class's property key.
   */
  private static final Object _CACHED_ID_KEY = new Object();
}
