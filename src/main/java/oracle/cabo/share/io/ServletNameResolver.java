/*
 * Builds the base URL from the web application's root resource plus the requested servlet path, so
 * relative names resolve beside the requested page. When no base can be built, the base is null
 * and every lookup fails with FileNotFoundException.
 */
package oracle.cabo.share.io;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Resolves names relative to the requested page in the web application.
 */
public class ServletNameResolver extends DefaultNameResolver
{
  public ServletNameResolver(ServletRequest request, ServletContext context)
  {
    super(_getBase(request, context));
  }

  private static URL _getBase(ServletRequest request, ServletContext context)
  {
    // A request that is not an HTTP request resolves from the application root.
    String path = (request instanceof HttpServletRequest)
                    ? ((HttpServletRequest)request).getServletPath() : "/";
    try
    {
      URL root = context.getResource("/");
      // The leading '/' is dropped so that the path is added under the root and does not replace
      // the root's own path.
      return (root == null) ? null : new URL(root, path.substring(1));
    }
    catch (MalformedURLException e)
    {
      // A path that cannot form a URL leaves no base, which has the same effect as a missing root.
      return null;
    }
  }
}
