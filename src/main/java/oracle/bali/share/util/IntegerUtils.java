package oracle.bali.share.util;

/**
 * Integer helpers.
 */
public final class IntegerUtils
{
  private IntegerUtils()
  {
  }

  /**
   * Returns the Integer for the value, shared for small values.
   */
  public static Integer getInteger(int value)
  {
    // Integer.valueOf caches at least -128 to 127; other values may be new objects.
    return Integer.valueOf(value);
  }

  /**
   * Returns the decimal string of the value.
   */
  public static String getString(int value)
  {
    return Integer.toString(value);
  }
}
