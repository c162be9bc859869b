package oracle.cabo.share.config;

import java.util.HashMap;
import java.util.Map;

/**
 * A named set of settings for rendering: the look and feel, the accessibility mode and the
 * directories (relative to the web application) that URLs are built from.
 */
public class Configuration
{
  public static final String JSPS_DIRECTORY        = "jspsDirectory";
  public static final String BASE_IMAGES_DIRECTORY = "imagesDirectory";
  public static final String LOOK_AND_FEEL         = "lookAndFeel";
  public static final String ACCESSIBILITY_MODE    = "accessibilityMode";
  public static final String JAVASCRIPT_DIRECTORY  = "jsLibsDirectory";

  /**
   * The configuration of the given name, whose look and feel has the same name; a null name
   * leaves the look and feel to the agent.
   */
  public Configuration(String name)
  {
    // Every default directory begins and ends with '/'.
    _properties.put(JSPS_DIRECTORY, "/cabo/jsps/");
    _properties.put(BASE_IMAGES_DIRECTORY, "/cabo/images/");
    _properties.put(JAVASCRIPT_DIRECTORY, "/cabo/jsLibs/");
    // New configurations start in inaccessible mode, so isInaccessibleMode is true until this
    // property is replaced.
    _properties.put(ACCESSIBILITY_MODE, AccessibilityMode.INACCESSIBLE_MODE);
    // Without a name, LOOK_AND_FEEL stays unset and reads back as null.
    if (name != null)
      _properties.put(LOOK_AND_FEEL, name);
  }

  public Object getProperty(String key)
  {
    return _properties.get(key);
  }

  public void putProperty(String key, Object value)
  {
    // A null value is stored and reads back as null, like an absent key.
    _properties.put(key, value);
  }

  private final Map<String, Object> _properties = new HashMap<String, Object>();
}
