package oracle.cabo.ui;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.data.DataObject;

/**
 * The state of one rendering: its locale, properties and data.
 */
public interface RenderingContext
{
  public LocaleContext getLocaleContext();

  /**
   * A request-wide property, or null.
   */
  public Object getProperty(String namespace, Object key);

  /**
   * Sets a request-wide property; null clears it.
   */
  public void setProperty(String namespace, Object key, Object value);

  /**
   * The current data object, or null.
   */
  public DataObject getCurrentDataObject();
}
