package oracle.bali.share.util;

/**
 * Boolean helpers.
 */
public final class BooleanUtils
{
  private BooleanUtils()
  {
  }

  /**
   * Returns the shared Boolean for the value.
   */
  public static Boolean getBoolean(boolean value)
  {
    // Returns the shared constants, so no new Boolean is ever allocated.
    return value ? Boolean.TRUE : Boolean.FALSE;
  }
}
