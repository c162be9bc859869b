package oracle.cabo.ui.laf.base;

import oracle.cabo.share.io.NameResolver;
import oracle.cabo.ui.RenderingContext;

/**
 * An icon file of a look and feel: the base name with ".gif", in the look and feel's image
 * folder.
 */
public class Icon extends oracle.cabo.ui.laf.icon.Icon
{
  /**
   * The look-and-feel class, the resolver of the file's content and the three flags describe the
   * file for an image generator that colours it; none is written, so they are not read.
   *
   * @param baseName the file name without its extension
   */
  public Icon(
    String       baseName,
    Class        lafClass,
    NameResolver resolver,
    boolean      symmetric,
    boolean      transparent,
    boolean      colorizable)
  {
    // Only the file name is kept; baseName "x" gives "x.gif".
    _fileName = baseName + ".gif";
  }

  public Object getImageURI(RenderingContext context)
  {
    // The image folder is looked up on every call, with that call's rendering context.
    return BaseLafRenderer.getBaseImageURI(context) + _fileName;
  }

  private final String _fileName;
}
