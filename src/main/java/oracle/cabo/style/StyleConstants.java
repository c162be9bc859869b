package oracle.cabo.style;

/**
 * Constants of the styles.
 */
public interface StyleConstants
{
  /**
   * Property (namespace "http://xmlns.oracle.com/uix/style") holding the StyleMap of the page.
   */
  public static final Object STYLE_MAP_PROPERTY = "styleMap";
}
