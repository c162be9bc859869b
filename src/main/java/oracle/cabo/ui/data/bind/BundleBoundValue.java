package oracle.cabo.ui.data.bind;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * The text of a resource bundle key, in the context's locale (the default locale without a
 * context).
 */
public class BundleBoundValue implements BoundValue
{
  public BundleBoundValue(String bundleName, String key)
  {
    _bundleName = bundleName;
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    // Without a context, the JVM default locale is used.
    Locale locale = (context == null) ? Locale.getDefault()
                                      : context.getLocaleContext().getLocale();

    // A missing bundle or key throws MissingResourceException; null is never returned.
    return ResourceBundle.getBundle(_bundleName, locale).getString(_key);
  }

  private final String _bundleName;
  private final String _key;
}
