/*
 * Resolves names with Class.getResource, so a relative name is looked up beside the base class's
 * package and a name starting with '/' from the classpath root.
 */
package oracle.cabo.share.io;

import java.io.FileNotFoundException;
import java.io.IOException;

import java.net.URL;

/**
 * Resolves names as resources beside a class.
 */
public class ClassResourceNameResolver implements NameResolver
{
  public ClassResourceNameResolver(Class<?> base)
  {
    _base = base;
  }

  public InputStreamProvider getProvider(String name) throws IOException
  {
    URL url = _base.getResource(name);
    // A missing resource fails here, at lookup, not later when the stream is opened.
    if (url == null)
      throw new FileNotFoundException(name);

    // Nothing is opened yet; each call to the provider opens a new stream on the URL.
    return url::openStream;
  }

  private final Class<?> _base;
}
