package oracle.cabo.style;

/**
 * The named styles of a style sheet.
 */
public interface StyleMap
{
  /**
   * The style of the name, or null.
   */
  public Style getStyleByName(StyleContext context, String name);
}
