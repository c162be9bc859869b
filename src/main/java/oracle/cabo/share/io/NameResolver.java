package oracle.cabo.share.io;

import java.io.IOException;

/**
 * Finds resources by name.
 */
public interface NameResolver
{
  /**
   * Both resolvers here throw FileNotFoundException for a name they cannot place.
   */
  public InputStreamProvider getProvider(String name) throws IOException;
}
