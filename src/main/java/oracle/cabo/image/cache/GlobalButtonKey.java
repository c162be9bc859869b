package oracle.cabo.image.cache;

import java.awt.Color;

import oracle.cabo.image.ImageContext;
import oracle.cabo.share.io.InputStreamProvider;

/**
 * The request for a generated global button image: the source icon, the colours and the state.
 * An image provider reads the source through getInputStreamProvider.
 */
public abstract class GlobalButtonKey
{
  /**
   * @param direction the reading direction, or null for either
   */
  public GlobalButtonKey(
    ImageContext context,
    String       source,
    Color        foreground,
    Color        background,
    Color        surroundingColor,
    boolean      disabled,
    boolean      selected,
    Object       direction)
  {
    // Only the request values are kept; the context is not stored.
    _source = source;
    _foreground = foreground;
    _background = background;
    _surroundingColor = surroundingColor;
    _disabled = disabled;
    _selected = selected;
    _direction = direction;
  }

  /**
   * The stream of the source icon of the name.
   */
  protected abstract InputStreamProvider getInputStreamProvider(String source);

  /**
   * All fields are final, so a key does not change once built.
   */
  private final String  _source;
  private final Color   _foreground;
  private final Color   _background;
  private final Color   _surroundingColor;
  private final boolean _disabled;
  private final boolean _selected;
  /**
   * A null direction means the image serves either reading direction.
   */
  private final Object  _direction;
}
