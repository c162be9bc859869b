package oracle.cabo.style;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A style written as inline CSS, e.g. "width:100%;height:30px".
 */
public class CSSStyle extends Style
{
  public CSSStyle()
  {
  }

  /**
   * A copy of the style's properties; a null style gives an empty one.
   */
  public CSSStyle(Style style)
  {
    // Only a CSSStyle's properties can be copied; any other Style gives an empty style.
    if (style instanceof CSSStyle)
      _properties.putAll(((CSSStyle)style)._properties);
  }

  public Object getProperty(String name)
  {
    return _properties.get(name);
  }

  public void setProperty(String name, Object value)
  {
    // Null removes the property, so toString never writes a null value.
    if (value == null)
      _properties.remove(name);
    else
      _properties.put(name, value);
  }

  @Override
  public String toString()
  {
    StringBuilder buffer = new StringBuilder();
    for (Map.Entry<String, Object> e : _properties.entrySet())
    {
      // Insertion order is kept, so width then height gives "width:100%;height:30px".
      if (buffer.length() > 0)
        buffer.append(';');
      buffer.append(e.getKey()).append(':').append(e.getValue());
    }

    return buffer.toString();
  }

  private final Map<String, Object> _properties = new LinkedHashMap<String, Object>();
}
