package oracle.cabo.ui.beans;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * The base of the beans: typed access to a node's attributes, and the resolvers that turn a
 * stored value into the type a getter returns.
 */
public class BaseWebBean extends BaseMutableUINode implements UIConstants
{
  public BaseWebBean(String namespaceURI, String localName)
  {
    super(namespaceURI, localName);
  }

  public String getID()
  {
    return resolveString(getAttributeValue(ID_ATTR));
  }

  public void setID(String id)
  {
    setAttributeValue(ID_ATTR, id);
  }

  public void setOnClick(String onClick)
  {
    setAttributeValue(ON_CLICK_ATTR, onClick);
  }

  public void setShortDesc(String shortDesc)
  {
    setAttributeValue(SHORT_DESC_ATTR, shortDesc);
  }

  public void setStyleClass(String styleClass)
  {
    setAttributeValue(STYLE_CLASS_ATTR, styleClass);
  }

  /**
   * This static form sets the class on any mutable node, not only on a bean.
   */
  public static void setStyleClass(MutableUINode node, String styleClass)
  {
    node.setAttributeValue(STYLE_CLASS_ATTR, styleClass);
  }

  /**
   * null stays null; a String is returned as it is; any other value as its string form.
   */
  public static String resolveString(Object value)
  {
    // For example, an Integer 3 gives "3".
    return (value == null) ? null : value.toString();
  }

  public static String resolveString(Object value, String defaultValue)
  {
    return (value == null) ? defaultValue : value.toString();
  }

  public static boolean resolveBoolean(Object value, boolean defaultValue)
  {
    // Only null gets the default. Any value that is not a Boolean throws ClassCastException.
    return (value == null) ? defaultValue : ((Boolean)value).booleanValue();
  }

  /**
   * A number's int value; -1 when unset.
   */
  public static int resolveInteger(Object value)
  {
    return resolveInteger(value, -1);
  }

  public static int resolveInteger(Object value, int defaultValue)
  {
    // Any Number is truncated by intValue: a Double 2.7 gives 2. A value that is not a Number
    // throws ClassCastException.
    return (value == null) ? defaultValue : ((Number)value).intValue();
  }

  /**
   * The character's value; '\0' when unset.
   */
  public static char resolveCharacter(Character value)
  {
    // The character '\0' is returned both when the value is unset and when it is stored as '\0'.
    return (value == null) ? '\0' : value.charValue();
  }
}
