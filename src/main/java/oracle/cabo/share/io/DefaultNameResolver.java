/*
 * Resolves each name against a base URL. The stream is opened only when the returned provider is
 * called.
 */
package oracle.cabo.share.io;

import java.io.FileNotFoundException;
import java.io.IOException;

import java.net.URL;

/**
 * Resolves names relative to a base URL.
 */
public class DefaultNameResolver implements NameResolver
{
  public DefaultNameResolver(URL base)
  {
    _base = base;
  }

  public InputStreamProvider getProvider(String name) throws IOException
  {
    // With no base, every name is reported as not found.
    if (_base == null)
      throw new FileNotFoundException(name);

    // A relative name replaces the last path segment of the base. A malformed name throws
    // MalformedURLException, which is an IOException.
    URL url = new URL(_base, name);
    return url::openStream;
  }

  private final URL _base;
}
