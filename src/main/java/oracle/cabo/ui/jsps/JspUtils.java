package oracle.cabo.ui.jsps;

import java.io.IOException;

import java.lang.reflect.Method;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.cabo.share.data.ServletRequestParameters;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.FrameBorderLayoutBean;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageUtils;

/**
 * Package-private container for JSP-common utility methods.
 */
class JspUtils
{
  /**
   * Gets the character set enc parameter, or the given default
   * if the parameter is missing.
   */
  public static String getEncoding(
    ServletRequest request,
    String defaultEncoding) 
  {
    // The default is applied only when the parameter is absent. An empty string is returned as is.
    String enc = getEncoding(request);
    if (enc == null) 
    {
      enc = defaultEncoding;
    }
          
    return enc;
  }

  /**
   * Gets the character set enc parameter
   */
  public static String getEncoding(ServletRequest request) 
  {
    String enc = request.getParameter("enc");
    // Return an error if enc parameter contains a header delimiter
    if ( enc != null)
    {
      if (enc.indexOf("\n") != -1 || enc.indexOf("\r") != -1)
      {
          // This is unchecked, so it propagates out of the caller without being declared.
          throw new RuntimeException("Encoding parameter contains header delimiter(s)");
      }
    }
    return enc;
  }

  
  /**
   * Configures the rendering context from the request parameters.
   * @param   request    The request from which the parameters are gleaned.
   * @param   rc         The rendering context to configure.
   */
  
  public static void configureRenderingContext(
    ServletRequest          request,
    ServletRenderingContext rc
    ) 
  {
    // Passed through even when "configName" is absent, in which case the value is null.
    rc.setConfiguration(request.getParameter("configName"));

    // See if a context path is specified explicitly in the URL
    String contextUri = request.getParameter("contextURI");
    if (contextUri != null)
    {
      // if it is specified, then make sure it is valid. If it isn't then don't set anything
      String contextPath = _getContextPath(rc, contextUri);
      if (contextPath != null)
      {
        rc.setProperty(
          "http://xmlns.oracle.com/uix/ui", 
          RenderingContext.CONTEXT_URI_PROPERTY, 
          contextUri);
        rc.setProperty(
          "http://xmlns.oracle.com/uix/ui", 
          RenderingContext.CONTEXT_PATH_PROPERTY, 
          contextPath);
      }
    }
    
    _initPartialPageContext(request, rc);
  }
  

  private static String _getContextPath(RenderingContext rc, String contextUri)
  {
    // Returns null when there is no servlet context, no matching context, or no real path for its
    // root.
    ServletContext sc = _getContext(ServletRenderingContext.getServletContext(rc), contextUri);
    if (sc != null)
      return sc.getRealPath("/");
    else
      return null;
  }
  
  
  private static ServletContext _getContext(ServletContext sc, String contextUri)
  {
    // ServletContext.getContext() is called reflectively. Once a call has
    // failed, no further attempts are made. Runtime exceptions are caught too.
    if (sc != null && !_sGetContextUnavailable)
    {
      try
      {
        if (_sGetContext == null)
        {
          _sGetContext = ServletContext.class.getMethod(
            "getContext",
            String.class);
        }
        return (ServletContext) _sGetContext.invoke(sc, contextUri);
      }
      catch (Exception e)
      {
        // One failure, for any URI, disables lookups for every later request for as long as this
        // class stays loaded.
        _sGetContextUnavailable = true;
      }
    }
      
    return null;
  }
    
  /**
   * The context is stored only when the request parameters describe a partial page request.
   */
  private static void _initPartialPageContext(ServletRequest request, ServletRenderingContext rc)
  {
    // create a PartialPageContext from the request parameters
    PartialPageContext ppCtx = PartialPageUtils.createPartialPageContext(
        new ServletRequestParameters(request));
    
    // if the PartialPageContext was created, then put it on the RenderingContext.
    if (ppCtx != null)
      PartialPageUtils.setPartialPageContext(rc, ppCtx);
  }
  
  /**
   * Sets the content shown instead of frames, using the translated NO_FRAMES_MESSAGE_TEXT.
   */
  static void __setNoFramesContent(
    FrameBorderLayoutBean layoutBean
    )
  {
    StyledTextBean textBean = new StyledTextBean();
    textBean.setTextBinding(new LafTranslatedBoundValue("NO_FRAMES_MESSAGE_TEXT"));
    
    layoutBean.setAlternateContent(textBean);
  }
  
  
  /**
   * Renders a whole page: the title and script in its head, and the content in its body.
   */
  static void __renderPage(
    ServletRenderingContext context,
    String                  title,
    String                  script,
    UINode                  content) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("html");
    out.startElement("head");
    out.startElement("title");
    out.writeText(title);
    out.endElement("title");
    if (script != null)
    {
      out.startElement("script");
      XhtmlLafRenderer.renderScriptTypeAttribute(context);
      out.writeRawText(script);
      out.endElement("script");
    }
    out.endElement("head");

    BodyBean body = new BodyBean();
    if (content != null)
      body.addIndexedChild(content);
    body.render(context);

    out.endElement("html");
  }

  /**
   * The text as the content of a single-quoted script string.
   */
  static String __escapeScriptString(String text)
  {
    return (text == null) ? "" : text.replace("\\", "\\\\").replace("'", "\\'")
                                     .replace("<", "\\x3c").replace("\n", "\\n");
  }

  // The cached ServletContext.getContext() method, and whether it
  // turned out to be unavailable
  private static Method _sGetContext;
  private static boolean _sGetContextUnavailable;
}
