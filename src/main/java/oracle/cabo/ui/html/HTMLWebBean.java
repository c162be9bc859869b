package oracle.cabo.ui.html;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.ui.beans.BaseWebBean;

/**
 * An HTML element whose attributes are written exactly as given.
 */
public class HTMLWebBean extends BaseWebBean
{
  public static final String HTML_NAMESPACE = "http://www.w3.org/TR/REC-html40";

  public HTMLWebBean(String elementName)
  {
    super(HTML_NAMESPACE, elementName);
  }

  public void setHTMLAttributeValue(String name, Object value)
  {
    _htmlAttributes.put(name, value);
  }

  /**
   * The attributes in the order they were set.
   */
  public Map<String, Object> getHTMLAttributes()
  {
    // The map itself is returned, so changes made through it change this bean's attributes.
    return _htmlAttributes;
  }

  /**
   * A LinkedHashMap keeps the attributes in the order they were set. Setting a name again replaces
   * its value but keeps its first position.
   */
  private final Map<String, Object> _htmlAttributes = new LinkedHashMap<String, Object>();
}
