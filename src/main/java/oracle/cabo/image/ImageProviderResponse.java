package oracle.cabo.image;

import oracle.bali.share.collection.ImmutableArray;

/**
 * A generated image.
 */
public interface ImageProviderResponse
{
  /**
   * The URI by which a page refers to the generated image.
   */
  public String getImageURI();

  public int getWidth();

  public int getHeight();

  /**
   * The clickable areas of the image, or null.
   */
  public ImmutableArray getMapAreas();
}
