/*
 * Checks the generic entry, which serves the page named by the _t parameter: a pop-up calendar, an
 * inline date picker, a color picker, frame redirects and a script cache page. Unknown or missing
 * entries get status 400, and an enc value with line breaks is refused. It also checks the
 * page-context form of the entry, the URLs that point to it, a dispatcher kept in application
 * scope, and the partial page context that configuring a rendering context sets up. The helpers
 * build GET requests whose raw query string and decoded parameters both come from one query.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.partial.PartialPageUtils;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class GenericEntryTest
{
  @Test
  public void eachEntryServesItsPage() throws Exception
  {
    // The calendar shows the month of value, and each day calls _pick with its ISO date.
    String calendar = _serve("_t=cd&value=2026-02-10&source=due");
    assertTrue(calendar.contains("<title>February 2026</title>"), calendar);
    // The month link moves value one month on and keeps source, with the ampersands escaped in the
    // attribute.
    assertTrue(calendar.contains("href=\"gen?_t=cd&amp;value=2026-03-10&amp;source=due\""));
    assertTrue(calendar.contains("_pick('2026-02-28')"));
    // The pop-up calendar refers to window.opener, whereas the inline picker below refers to
    // window.parent.
    assertTrue(calendar.contains("window.opener"));

    String inline = _serve("_t=idp&value=2026-02-10");
    assertTrue(inline.contains("window.parent"), inline);
    // The inline picker's link moves value one month back.
    assertTrue(inline.contains("href=\"gen?_t=idp&amp;value=2026-01-10\""));

    String colors = _serve("_t=cp&source=c");
    assertTrue(colors.contains("_pick('#33CC99')"), colors);

    // The redirect is URL-decoded before use, so %3F and %3D come out as ? and = in the frame src.
    String fred = _serve("_t=fred&redirect=/app/page%3Fx%3D1");
    assertTrue(fred.contains("<frame name=\"_fred\" src=\"/app/page?x=1\">"), fred);
    assertTrue(fred.contains("<noframes><span>This page uses frames"));
    assertTrue(_serve("_t=frameRedirect&redirect=/p").contains("src=\"/p\""));

    // The redirect decodes to /p?n=%C3%A9, the UTF-8 escape of é. With enc set to ISO-8859-1 it is
    // re-escaped as %E9, that character's single byte in that charset.
    String recoded = _serve("_t=fredRC&enc=ISO-8859-1&redirect=/p%3Fn%3D%25C3%25A9");
    assertTrue(recoded.contains("src=\"/p?n=%E9\""), recoded);

    assertTrue(_serve("_t=jsCache").contains("<body></body>"));
  }

  @Test
  public void handheldAgentsGetTheSameFrameSet() throws Exception
  {
    // A Windows CE agent still gets the same one-row frame set, noframes text included.
    MockHttpServletRequest request = _request("_t=fredRC&redirect=/target.html");
    request.addHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 4.01; Windows CE; PPC)");
    MockHttpServletResponse response = new MockHttpServletResponse();
    GenericEntry.serviceGeneric(request, response, _config(), "/app/gen");
    assertTrue(response.getContentAsString().contains(
                 "<frameset rows=\"100%\"><frame name=\"_fred\" src=\"/target.html\">" +
                 "<noframes><span>This page uses frames"), response.getContentAsString());
  }

  @Test
  public void badEntriesAndEncodingsAreRefused() throws Exception
  {
    MockHttpServletResponse response = new MockHttpServletResponse();
    GenericEntry.serviceGeneric(_request("_t=nothing"), response, _config(), "/gen");
    assertEquals(400, response.getStatus());

    // An empty query has no _t, and the page-context form also answers 400.
    MockPageContext page = new MockPageContext(new MockServletContext(), _request(""),
                                               new MockHttpServletResponse());
    GenericEntry.serviceGeneric(page);
    assertEquals(400, ((MockHttpServletResponse)page.getResponse()).getStatus());

    // The decoded enc holds a carriage return and a line feed, and serving it throws instead of
    // returning a page.
    assertThrows(RuntimeException.class, () -> _serve("_t=cd&enc=UTF-8%0D%0AX:1"));
  }

  @Test
  public void jspEntryServesThePageAndNamesTheConfiguredFolder() throws Exception
  {
    MockHttpServletRequest request = _request("_t=cp");
    request.setContextPath("/app");
    MockPageContext page = new MockPageContext(new MockServletContext(), request,
                                               new MockHttpServletResponse());
    GenericEntry.serviceGeneric(page);
    // The JSP writer buffers its output, so it must be flushed before the response content is
    // read.
    page.getOut().flush();
    String html = ((MockHttpServletResponse)page.getResponse()).getContentAsString();
    assertTrue(html.contains("<title>Colors</title>"), html);

    ServletRenderingContext context = new ServletRenderingContext(page);
    // By default the URL is the context path, then cabo/jsps/a.jsp, with _t as the first query
    // parameter.
    assertEquals("/app/cabo/jsps/a.jsp?_t=cd",
                 GenericEntry.getGenericEntryURL(context, "cd", false));
    GenericEntry.setGenericEntryPath(context, "/app/entry?mode=1");
    // A configured path that already has a query gets _t joined with & instead of ?.
    assertEquals("/app/entry?mode=1&_t=cd", GenericEntry.getGenericEntryURL(context, "cd", false));
  }

  @Test
  public void dispatcherInApplicationScopeServes() throws Exception
  {
    MockServletConfig config = _config();
    StringBuilder seen = new StringBuilder();
    // The dispatcher is kept in the config's servlet context, so serving through that same config
    // hands the entry name to it.
    GenericEntry.setGenericDispatcher(config.getServletContext(), new GenericEntry.GenericDispatcher()
    {
      public void service(ServletRenderingContext context, String entry)
      {
        seen.append(entry);
      }
    });
    GenericEntry.serviceGeneric(_request("_t=cp"), new MockHttpServletResponse(), config, "/gen");
    assertEquals("cp", seen.toString());
  }

  @Test
  public void partialPageContextOnlyForPartialRequests() throws Exception
  {
    ServletRenderingContext full = _configured("_t=cd");
    // Without the partial parameter, configuring the context sets no partial page context.
    assertNull(PartialPageUtils.getPartialPageContext(full));

    ServletRenderingContext partial = _configured("_t=cd&partial=true&partialTargets=a,b");
    assertNotNull(PartialPageUtils.getPartialPageContext(partial));
    // The partialTargets value "a,b" splits at the comma into two targets.
    assertEquals(2, PartialPageUtils.getPartialPageContext(partial).getPartialTargets().size());
  }

  private static ServletRenderingContext _configured(String query)
  {
    MockHttpServletRequest request = _request(query);
    ServletRenderingContext context =
      new ServletRenderingContext(request, new MockHttpServletResponse(), _config());
    JspUtils.configureRenderingContext(request, context);
    return context;
  }

  private static String _serve(String query) throws ServletException, IOException
  {
    MockHttpServletResponse response = new MockHttpServletResponse();
    GenericEntry.serviceGeneric(_request(query), response, _config(), "/app/gen");
    // Every page served through this helper must also answer status 200.
    assertEquals(200, response.getStatus());
    return response.getContentAsString();
  }

  private static MockHttpServletRequest _request(String query)
  {
    // The query string is set raw, and each name=value pair is also added as a decoded parameter.
    // Pairs with no = or an empty name are skipped, so an empty query adds no parameters.
    MockHttpServletRequest request = new MockHttpServletRequest("GET", "/gen");
    request.setQueryString(query);
    for (String pair : query.split("&"))
    {
      int eq = pair.indexOf('=');
      if (eq > 0)
        request.addParameter(pair.substring(0, eq),
                             java.net.URLDecoder.decode(pair.substring(eq + 1),
                                                        java.nio.charset.StandardCharsets.UTF_8));
    }
    return request;
  }

  private static MockServletConfig _config()
  {
    // Each call makes a fresh servlet context, so a dispatcher stored in one config never reaches
    // another config.
    return new MockServletConfig(new MockServletContext());
  }
}
