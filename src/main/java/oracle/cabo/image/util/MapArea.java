package oracle.cabo.image.util;

/**
 * One clickable area of a generated image, as an area of an image map.
 */
public class MapArea
{
  /**
   * @param shape the shape, e.g. "rect"
   * @param coordinates the coordinates, e.g. "0,0,40,21"
   */
  public MapArea(String shape, String coordinates)
  {
    // Both strings are stored as given; they hold the shape and coords of an image map area.
    _shape = shape;
    _coordinates = coordinates;
  }

  public String getShape()
  {
    return _shape;
  }

  public String getCoordinatesString()
  {
    return _coordinates;
  }

  private final String _shape;
  private final String _coordinates;
}
