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
   * @param baseName the file name without its extension
   * @param lafClass the look and feel the file belongs to
   * @param resolver finds the file's content, for a generator that colours it
   * The three flags describe the file's variants for image generators; none is written, so they
   * are not read.
   */
  public Icon(
    String       baseName,
    Class        lafClass,
    NameResolver resolver,
    boolean      symmetric,
    boolean      transparent,
    boolean      colorizable)
  {
    _fileName = baseName + ".gif";
    _resolver = resolver;
  }

  public Object getImageURI(RenderingContext context)
  {
    return BaseLafRenderer.getBaseImageURI(context) + _fileName;
  }

  public NameResolver getNameResolver()
  {
    return _resolver;
  }

  private final String       _fileName;
  private final NameResolver _resolver;
}
