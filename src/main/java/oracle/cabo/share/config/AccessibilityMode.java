package oracle.cabo.share.config;

/**
 * The accessibility modes a configuration names: "default" keeps the accessibility features,
 * "inaccessible" switches them off, "screenReader" renders for screen readers.
 */
public final class AccessibilityMode
{
  public static final String DEFAULT_MODE       = "default";
  public static final String INACCESSIBLE_MODE  = "inaccessible";
  public static final String SCREEN_READER_MODE = "screenReader";

  private AccessibilityMode()
  {
  }

  public static boolean isInaccessibleMode(Configuration config)
  {
    // Calling equals on the constant accepts a null or non-String mode as false.
    return INACCESSIBLE_MODE.equals(_getMode(config));
  }

  public static boolean isScreenReaderMode(Configuration config)
  {
    return SCREEN_READER_MODE.equals(_getMode(config));
  }

  private static Object _getMode(Configuration config)
  {
    // A null configuration has no mode, so both checks return false.
    return (config == null) ? null : config.getProperty(Configuration.ACCESSIBILITY_MODE);
  }
}
