/*
 * Sorts a User-Agent header into three separate codes by substring tests: the browser application,
 * the device type and the operating system. Each is fixed at construction and read back through
 * its getter.
 */
package oracle.cabo.share.agent;

/**
 * The browser that sent a request, read from its User-Agent header.
 */
public class Agent
{
  public static final int APPLICATION_UNKNOWN  = 1;
  public static final int APPLICATION_IEXPLORER = 2;
  public static final int APPLICATION_GECKO    = 3;
  public static final int APPLICATION_NETSCAPE = 4;
  public static final int APPLICATION_WEBKIT   = 11;

  public static final int OS_UNKNOWN = 0;
  public static final int OS_WINDOWS = 1;
  public static final int OS_MACOS   = 2;

  public static final int TYPE_DESKTOP = 0;
  public static final int TYPE_PDA     = 2;

  /**
   * @param userAgent the User-Agent header; null for an unknown agent
   */
  public Agent(String userAgent)
  {
    // A null header becomes empty, so every test below fails and the agent is unknown application,
    // desktop type and unknown OS.
    String ua = (userAgent == null) ? "" : userAgent;

    // The order matters: Trident and WebKit headers also contain "Gecko", so they must be caught
    // before the Gecko test. Netscape is only a Mozilla/4 header without "compatible".
    if (ua.contains("MSIE") || ua.contains("Trident"))
      _application = APPLICATION_IEXPLORER;
    else if (ua.contains("AppleWebKit"))
      _application = APPLICATION_WEBKIT;
    else if (ua.contains("Gecko"))
      _application = APPLICATION_GECKO;
    else if (ua.startsWith("Mozilla/4.") && !ua.contains("compatible"))
      _application = APPLICATION_NETSCAPE;
    else
      _application = APPLICATION_UNKNOWN;

    // Any one of these substrings makes the agent a PDA, whatever its application.
    if (ua.contains("Windows CE") || ua.contains("Palm") || ua.contains("BlackBerry") ||
        ua.contains("Symbian") || ua.contains("Mobile"))
      _type = TYPE_PDA;
    else
      _type = TYPE_DESKTOP;

    // "Windows CE" also contains "Windows", so such an agent is both a PDA and OS_WINDOWS.
    if (ua.contains("Windows"))
      _os = OS_WINDOWS;
    else if (ua.contains("Mac"))
      _os = OS_MACOS;
    else
      _os = OS_UNKNOWN;
  }

  public int getAgentApplication()
  {
    return _application;
  }

  public int getAgentOS()
  {
    return _os;
  }

  public int getAgentType()
  {
    return _type;
  }

  private final int _application;
  private final int _os;
  private final int _type;
}
