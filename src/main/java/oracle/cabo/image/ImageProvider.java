package oracle.cabo.image;

/**
 * Generates images from request keys. None is written here: the caller hands one in under
 * ImageConstants.IMAGE_PROVIDER_PROPERTY.
 */
public interface ImageProvider
{
  /**
   * The image for the key, or null when it cannot be built.
   */
  public ImageProviderResponse getImage(ImageContext context, Object requestKey);
}
