package oracle.cabo.ui.laf.oracle.desktop;

/**
 * Sizes of the Oracle desktop hide/show controls.
 */
public final class HideShowUtils
{
  private HideShowUtils()
  {
  }

  /**
   * The width in pixels of a disclosure icon, which other controls line up with.
   */
  public static String getIconWidth()
  {
    // Returned as a string so it can be written as an attribute value as is.
    return "16";
  }
}
