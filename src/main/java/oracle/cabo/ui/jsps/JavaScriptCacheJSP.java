/*
 * Writes an HTML page with an empty body whose head loads each .js file of the configured script
 * folder through XhtmlLafUtils.addLib, so the browser fetches them once for later pages.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;

import java.util.Set;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * A page that loads every script library of the web application's script folder, so that the
 * browser caches them.
 */
class JavaScriptCacheJSP
{
  static void service(ServletRenderingContext context) throws ServletException, IOException
  {
    ServletContext servletContext = ServletRenderingContext.getServletContext(context);
    String folder = (String)context.getConfiguration().getProperty(
                              Configuration.JAVASCRIPT_DIRECTORY);
    // This is null when the folder has no resources, and the page then loads nothing.
    Set<String> paths = servletContext.getResourcePaths(folder);

    OutputMethod out = context.getOutputMethod();
    out.startElement("html");
    out.startElement("head");
    out.startElement("title");
    out.endElement("title");
    if (paths != null)
    {
      // The sorted copy gives a fixed load order; subfolder entries end with "/" and fail the .js
      // test.
      for (String path : new TreeSet<String>(paths))
      {
        // Strips the folder prefix and the .js suffix: folder "/js/" and path "/js/core.js" give
        // "core".
        if (path.endsWith(".js"))
          XhtmlLafUtils.addLib(context, path.substring(folder.length(), path.length() - 3));
      }
    }
    out.endElement("head");
    out.startElement("body");
    out.endElement("body");
    out.endElement("html");
  }

  private JavaScriptCacheJSP()
  {
  }
}
