package oracle.cabo.image;

/**
 * What an image provider is told about the page an image is for.
 */
public interface ImageContext
{
}
