package oracle.cabo.ui.jsps;

import java.io.IOException;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.beans.layout.FrameBean;
import oracle.cabo.ui.beans.layout.FrameBorderLayoutBean;
import oracle.cabo.ui.io.OutputMethod;

/**
 * The frame redirect page: a frame set whose frame loads the destination that the "redirect"
 * parameter names, with the no-frames text for agents without frames.
 */
public class FredJSP
{
  static void service(ServletRenderingContext context) throws ServletException, IOException
  {
    // The package entry never re-encodes the destination.
    service(context, false);
  }

  /**
   * @param recode true to re-encode the destination's query in the response's character set
   *               (the "enc" parameter, UTF-8 by default)
   */
  public static void service(ServletRenderingContext context, boolean recode)
    throws ServletException, IOException
  {
    ServletRequest request = context.getServletRequest();
    String destination = request.getParameter("redirect");
    if (recode && (destination != null))
      destination = _recode(destination, JspUtils.getEncoding(request, "UTF-8"));

    FrameBorderLayoutBean layout = new FrameBorderLayoutBean();
    layout.setCenter(new FrameBean("_fred", destination));
    JspUtils.__setNoFramesContent(layout);

    OutputMethod out = context.getOutputMethod();
    out.startElement("html");
    out.startElement("head");
    // The title is written empty, and the frame set follows the head.
    out.startElement("title");
    out.endElement("title");
    out.endElement("head");
    layout.render(context);
    out.endElement("html");
  }

  /**
   * The URL with each name and value of its query decoded as UTF-8 and encoded again in the
   * encoding.
   */
  private static String _recode(String url, String encoding) throws IOException
  {
    int queryStart = url.indexOf('?');
    if (queryStart < 0)
      return url;

    StringBuilder buffer = new StringBuilder(url.substring(0, queryStart + 1));
    // split drops trailing empty strings, so "a=1&" loses its final '&'. Empty pairs in the
    // middle, as in "a&&b", are kept.
    String[] pairs = url.substring(queryStart + 1).split("&");
    for (int i = 0; i < pairs.length; i++)
    {
      if (i > 0)
        buffer.append('&');

      // Only the first '=' separates the name from the value. Later ones are part of the value and
      // come out as "%3D", so "a=b=c" becomes "a=b%3Dc".
      int equals = pairs[i].indexOf('=');
      if (equals < 0)
      {
        buffer.append(_recodePart(pairs[i], encoding));
      }
      else
      {
        buffer.append(_recodePart(pairs[i].substring(0, equals), encoding));
        buffer.append('=');
        buffer.append(_recodePart(pairs[i].substring(equals + 1), encoding));
      }
    }

    return buffer.toString();
  }

  private static String _recodePart(String part, String encoding) throws IOException
  {
    // For example, "%C3%A9" becomes "%E9" when the encoding is ISO-8859-1, and '+' decodes to a
    // space and encodes back to '+'. A malformed escape makes URLDecoder throw
    // IllegalArgumentException.
    return URLEncoder.encode(URLDecoder.decode(part, "UTF-8"), encoding);
  }

  private FredJSP()
  {
  }
}
