/*
 * Lets a resolver return a resource whose stream is opened only on request.
 */
package oracle.cabo.share.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a resource's content.
 */
public interface InputStreamProvider
{
  public InputStream openInputStream() throws IOException;
}
