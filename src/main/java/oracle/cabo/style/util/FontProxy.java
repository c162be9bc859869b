package oracle.cabo.style.util;

/**
 * A font by name, style (java.awt.Font style bits) and point size; a null name is the image
 * generator's default font.
 */
public class FontProxy
{
  public FontProxy(String name, int style, int size)
  {
    _name = name;
    _style = style;
    _size = size;
  }

  /**
   * Protected and not final, so MutableFontProxy can rename the font.
   */
  protected String _name;
  private final int _style;
  private final int _size;
}
