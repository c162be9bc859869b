package oracle.cabo.ui.laf.base;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.composite.RootChildBoundValue;
import oracle.cabo.ui.data.BoundValue;

/**
 * Helpers of the look-and-feel renderers.
 */
public final class BaseLafUtils
{
  /**
   * The character that stands for no character.
   */
  public static final char CHAR_UNDEFINED = '\uffff';

  /**
   * The rendering property holding the name of the form whose children are rendering.
   */
  public static final Object PARENT_FORM_NAME_KEY = new Object();

  /**
   * Only static helpers; no instance is made.
   */
  private BaseLafUtils()
  {
  }

  /**
   * The URL of a folder the configuration names under the key, in the web application the
   * rendering points into; it ends with "/".
   */
  public static String getLocalOrSharedConfiguredURL(RenderingContext context, String key)
  {
    Object contextURI = context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                            RenderingContext.CONTEXT_URI_PROPERTY);
    Object folder = context.getConfiguration().getProperty(key);
    // The context URI is prefixed exactly as it stands, so any slash between it and the folder
    // comes from the two values. With no context URI, the folder alone is returned.
    return ((contextURI == null) ? "" : contextURI.toString()) + folder;
  }

  /**
   * A property of the whole rendering.
   */
  public static Object getRenderingProperty(RenderingContext context, Object key)
  {
    // All rendering properties share one private namespace, so these keys cannot clash with
    // another namespace's property under the same key.
    return context.getProperty(_RENDERING_NAMESPACE, key);
  }

  public static void setRenderingProperty(RenderingContext context, Object key, Object value)
  {
    context.setProperty(_RENDERING_NAMESPACE, key, value);
  }

  /**
   * The name of the form the rendering is inside, or null.
   */
  public static String getParentFormName(RenderingContext context)
  {
    return (String)getRenderingProperty(context, PARENT_FORM_NAME_KEY);
  }

  /**
   * An id that no other call in the same rendering returns.
   */
  public static String generateUniqueID(RenderingContext context)
  {
    Integer count = (Integer)getRenderingProperty(context, _ID_COUNT_KEY);
    // The stored count is the last number handed out. The first call in a rendering gives "_id0",
    // the next "_id1", and so on.
    int next = (count == null) ? 0 : count.intValue() + 1;
    setRenderingProperty(context, _ID_COUNT_KEY, Integer.valueOf(next));
    return "_id" + next;
  }

  /**
   * A Character's value, or the first character of a String; else CHAR_UNDEFINED.
   */
  public static char getCharacter(Object value)
  {
    if (value instanceof Character)
      return ((Character)value).charValue();

    // Null, other types and the empty string all fall through to CHAR_UNDEFINED.
    if ((value instanceof String) && (((String)value).length() > 0))
      return ((String)value).charAt(0);

    return CHAR_UNDEFINED;
  }

  public static char getCharacterAttr(RenderingContext context, UINode node, AttributeKey key)
  {
    return getCharacter(node.getAttributeValue(context, key));
  }

  /**
   * The attribute's value as a string, or null.
   */
  public static String getStringAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    Object value = node.getAttributeValue(context, key);
    // A missing value stays null rather than becoming the string "null".
    return (value == null) ? null : value.toString();
  }

  public static boolean isRightToLeft(RenderingContext context)
  {
    return context.getLocaleContext().getReadingDirection() == LocaleContext.RIGHT_TO_LEFT;
  }

  /**
   * True in the editable facet.
   */
  public static boolean isEditableFacetSet(RenderingContext context)
  {
    return "editable".equals(context.getRendererManager().getFacet());
  }

  /**
   * TRUE when the composite root has the named child and its rendered attribute is not FALSE.
   */
  public static BoundValue createIsRenderedBoundValue(String childName)
  {
    return createIsRenderedBoundValue(RootChildBoundValue.getBoundValue(childName));
  }

  /**
   * TRUE when the bound value yields a node whose rendered attribute is not FALSE.
   */
  public static BoundValue createIsRenderedBoundValue(final BoundValue nodeValue)
  {
    return new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        UINode node = (UINode)nodeValue.getValue(context);
        // A missing node counts as not rendered. An unset rendered attribute counts as rendered;
        // only an explicit FALSE hides the node.
        return Boolean.valueOf((node != null) &&
                 !Boolean.FALSE.equals(node.getAttributeValue(context, UIConstants.RENDERED_ATTR)));
      }
    };
  }

  /**
   * The attribute's value on the node itself.
   */
  public static Object getLocalAttribute(RenderingContext context, UINode node, AttributeKey key)
  {
    return node.getAttributeValue(context, key);
  }

  /**
   * Pushes the style class and inline style that the links rendered next are drawn on; writes
   * nothing. popStyleAttrs restores the previous ones.
   */
  public static void pushStyleAttrs(RenderingContext context, String styleClass, Object inlineStyle)
  {
    // Each entry holds the class, the style and the previous entry at index 2, so the property
    // forms a stack.
    setRenderingProperty(context, _STYLE_ATTRS_KEY,
      new Object[] {styleClass, inlineStyle, getRenderingProperty(context, _STYLE_ATTRS_KEY)});
  }

  public static void popStyleAttrs(RenderingContext context)
  {
    Object[] attrs = (Object[])getRenderingProperty(context, _STYLE_ATTRS_KEY);
    // Needs a matching pushStyleAttrs. With nothing pushed, attrs is null and this throws
    // NullPointerException.
    setRenderingProperty(context, _STYLE_ATTRS_KEY, attrs[2]);
  }

  private static final String _RENDERING_NAMESPACE = "http://xmlns.oracle.com/uix/ui/rendering";
  /**
   * These keys are fresh objects matched by identity, so only this class can read or write these
   * properties.
   */
  private static final Object _ID_COUNT_KEY = new Object();
  private static final Object _STYLE_ATTRS_KEY = new Object();
}
