package oracle.cabo.ui;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.io.OutputMethod;

/**
 * The rendering context of a servlet or JSP request: it reads the agent from the User-Agent
 * header and the locale from the request, and writes to the response.
 */
public class ServletRenderingContext extends BaseRenderingContext
{
  public ServletRenderingContext(
    ServletRequest  request,
    ServletResponse response,
    ServletConfig   config)
  {
    // This constructor has no JSP writer, so prepareResponse writes through the response's own
    // writer.
    this(request, response, config.getServletContext(), null);
  }

  public ServletRenderingContext(PageContext pageContext)
  {
    // The page's out writer is kept so that rendered markup goes into the page's buffer, in order
    // with the page's own output.
    this(pageContext.getRequest(), pageContext.getResponse(), pageContext.getServletContext(),
         pageContext.getOut());
  }

  private ServletRenderingContext(
    ServletRequest  request,
    ServletResponse response,
    ServletContext  servletContext,
    Writer          jspWriter)
  {
    // The locale is the request's preferred one, which the servlet container reads from the
    // request.
    super(new LocaleContext(request.getLocale()));
    _request = request;
    _response = response;
    _jspWriter = jspWriter;

    setProperty(UIConstants.MARLIN_NAMESPACE, "ServletRequest", request);
    setProperty(UIConstants.MARLIN_NAMESPACE, "ServletResponse", response);
    setProperty(UIConstants.MARLIN_NAMESPACE, "ServletContext", servletContext);
    // Only an HTTP request has headers and a context path; for any other request the agent and the
    // context URI property stay unset.
    if (request instanceof HttpServletRequest)
    {
      HttpServletRequest http = (HttpServletRequest)request;
      setAgent(new Agent(http.getHeader("User-Agent")));
      setProperty(UIConstants.MARLIN_NAMESPACE, CONTEXT_URI_PROPERTY, http.getContextPath());
    }
  }

  /**
   * The servlet context of the rendering, or null.
   */
  public static ServletContext getServletContext(RenderingContext context)
  {
    return (ServletContext)context.getProperty(UIConstants.MARLIN_NAMESPACE, "ServletContext");
  }

  public ServletRequest getServletRequest()
  {
    return _request;
  }

  public ServletResponse getServletResponse()
  {
    return _response;
  }

  /**
   * Selects the configuration of the name; null selects the default one.
   */
  public void setConfiguration(String name)
  {
    setConfiguration(new Configuration(name));
  }

  /**
   * Sets the response's content type as HTML in the encoding (UTF-8 when null), and opens the
   * output.
   */
  public void prepareResponse(String encoding, boolean html) throws IOException
  {
    // A null encoding gives "text/html;charset=UTF-8". The content type must be set before
    // getWriter, because the servlet API fixes the writer's charset when the writer is obtained.
    _response.setContentType("text/html;charset=" + ((encoding == null) ? "UTF-8" : encoding));
    Writer out = (_jspWriter == null) ? _response.getWriter() : _jspWriter;
    setOutputMethod(new OutputMethod(out, "text/html"));
  }

  /**
   * Flushes what was written.
   */
  public void finishResponse() throws IOException
  {
    // Nothing is flushed until an output method has been set.
    if (getOutputMethod() != null)
      getOutputMethod().flush();
  }

  private final ServletRequest  _request;
  private final ServletResponse _response;
  private final Writer          _jspWriter;
}
