package oracle.cabo.style;

/**
 * A set of style properties; its string form is the CSS text.
 */
public abstract class Style
{
  /**
   * The value of the property, or null.
   */
  public abstract Object getProperty(String name);
}
