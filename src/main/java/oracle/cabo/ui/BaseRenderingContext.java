package oracle.cabo.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.data.DataObject;

/**
 * A rendering context that holds its own state.
 */
public class BaseRenderingContext implements RenderingContext
{
  public BaseRenderingContext(LocaleContext localeContext)
  {
    _localeContext = localeContext;
  }

  public LocaleContext getLocaleContext()
  {
    return _localeContext;
  }

  public Object getProperty(String namespace, Object key)
  {
    return _properties.get(new PropertyKey(namespace, key));
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    if (value == null)
      _properties.remove(new PropertyKey(namespace, key));
    else
      _properties.put(new PropertyKey(namespace, key), value);
  }

  public DataObject getCurrentDataObject()
  {
    return _currentDataObject;
  }

  /**
   * Makes the data object current; returns the one it replaces.
   */
  public DataObject setCurrentDataObject(DataObject dataObject)
  {
    DataObject old = _currentDataObject;
    _currentDataObject = dataObject;
    return old;
  }

  private static final class PropertyKey
  {
    PropertyKey(String namespace, Object key)
    {
      _namespace = namespace;
      _key = key;
    }

    @Override
    public boolean equals(Object o)
    {
      if (!(o instanceof PropertyKey))
        return false;

      PropertyKey other = (PropertyKey)o;
      return Objects.equals(_namespace, other._namespace) &&
             _key.equals(other._key);
    }

    @Override
    public int hashCode()
    {
      return _key.hashCode();
    }

    private final String _namespace;
    private final Object _key;
  }

  private final LocaleContext _localeContext;
  private final Map<PropertyKey, Object> _properties = new HashMap<PropertyKey, Object>();
  private DataObject _currentDataObject;
}
