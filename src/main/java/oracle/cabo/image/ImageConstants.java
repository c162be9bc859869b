package oracle.cabo.image;

/**
 * Constants of the image generation.
 */
public interface ImageConstants
{
  /**
   * The namespace the image properties, such as IMAGE_PROVIDER_PROPERTY, are stored under.
   */
  public static final String IMAGE_NAMESPACE = "http://xmlns.oracle.com/uix/image";

  /**
   * Property (image namespace) holding the ImageProvider that the caller hands in.
   */
  public static final Object IMAGE_PROVIDER_PROPERTY = "imageProvider";
}
