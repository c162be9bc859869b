/*
 * Routes requests to a fixed set of short entry keys, carried in the "_t" request parameter, and
 * builds the URLs that carry those keys. On the request path, serviceGeneric or service first
 * finds a GenericDispatcher stored under the class name in the application, or falls back to a
 * shared default. It answers 400 for keys outside the valid set, then builds a
 * ServletRenderingContext and configures it through JspUtils. It prepares the response,
 * dispatches, and finishes the response in a finally block. On the URL path, the entry path comes
 * from a rendering-context property and defaults to "a.jsp", optionally prefixed by the configured
 * JSP directory.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;

public class GenericEntry 
{
  /**
   * Each entry key must be both added to _VALID_ENTRIES and handled in _service; a key in only one
   * of them is either rejected with 400 or accepted but renders nothing.
   */
  public static final String COLOR_PICKER_ENTRY 
    = "cp";
  public static final String CALENDAR_DIALOG_ENTRY 
    = "cd";
  public static final String INLINE_DATE_PICKER_ENTRY 
    = "idp";
  public static final String NEW_FRAME_REDIRECT_ENTRY 
    = "fred";
  public static final String OLD_FRAME_REDIRECT_ENTRY 
    = "frameRedirect";
  public static final String RECODING_FRAME_REDIRECT_ENTRY 
    = "fredRC";
  public static final String JS_CACHE_ENTRY 
    = "jsCache";
  public static final String CALENDAR_DIALOG_JSP 
    = "cd";
  public static final String NEW_FRAME_REDIRECT_JSP 
    = "fred";
  public static final String OLD_FRAME_REDIRECT_JSP 
    = "frameRedirect";
  public static final String RECODING_FRAME_REDIRECT_JSP 
    = "fredRC";
  public static final String JS_CACHE_JSP 
    = "jsCache";
  
  /**
   * Because isValidEntry is final and checks _VALID_ENTRIES, a subclass overriding service only
   * ever receives the seven built-in keys.
   */
  public static class GenericDispatcher
  {
    public final boolean isValidEntry(String entry) 
    {
      return _isValidEntry(entry);
    }

    public void service(
      ServletRenderingContext context, 
      String                  entry) 
      throws ServletException, IOException 
    {
      _service(context, entry);
    }
  }

  public static String getGenericEntryURL(
    RenderingContext context, 
    String           entry)
  {
    return getGenericEntryURL(context, entry, true);
  }

  /**
   * With fileOnly false and no configured path, the URL starts with the configured JSP directory
   * URL instead of the bare file name.
   */
  public static String getGenericEntryURL(
    RenderingContext context, 
    String           entry,
    boolean          fileOnly
    )
  {
    String jspName = getGenericEntryPath(context, fileOnly);
    // The capacity is exact: the path, one separator, the key name, '=', and the entry. A null
    // entry throws here.
    StringBuffer buffer = new StringBuffer(
      jspName.length() 
        + 1 + __ENTRY_KEY_PARAM.length() 
        + 1 + entry.length());
    buffer.append(jspName);
    // A configured path that already has a query string gets '&'. For example, "/app/a.jsp?x=1"
    // with fileOnly true and entry "cd" becomes "a.jsp?x=1&_t=cd".
    if (jspName.indexOf('?') == -1) {
      buffer.append('?');
    } else {
      buffer.append('&');
    }
    buffer.append(__ENTRY_KEY_PARAM);
    buffer.append('=');
    buffer.append(entry);

    return buffer.toString();
  }


  public static void setGenericEntryPath(
    RenderingContext context,
    String URI)
  {
    // The private Object key makes this property reachable only through getGenericEntryPath.
    context.setProperty(
      "http://xmlns.oracle.com/uix/ui", 
      _GENERIC_ENTRY_PATH_KEY, 
      URI);
 
  }

  public static String getGenericEntryPath(
    RenderingContext context, boolean fileNameOnly)
  {
    Object configuredPath = context.getProperty(
        "http://xmlns.oracle.com/uix/ui", 
        _GENERIC_ENTRY_PATH_KEY);

    if (configuredPath == null)
    {
      // Example: with no configured path and fileNameOnly true, the result is "a.jsp".
      if (fileNameOnly)
        return _JSP_NAME;
      else
        return
          BaseLafUtils.getLocalOrSharedConfiguredURL(context, Configuration.JSPS_DIRECTORY)
          + _JSP_NAME;
    }

    String path = configuredPath.toString();
    if (fileNameOnly)
    {
      // Keeps only the text after the last slash, so "/app/a.jsp" becomes "a.jsp".
      int slashIdx = path.lastIndexOf('/');
      if (slashIdx >= 0)
        path = path.substring(slashIdx + 1);
    }
    return path;
  }


  public static void setGenericDispatcher(
    PageContext context,
    GenericDispatcher dispatcher)
  {
    // JSP application-scope attributes are servlet context attributes, so this and the
    // ServletContext overload write the same slot under the same key.
    context.setAttribute(
      _GENERIC_DISPATCHER_KEY,
      dispatcher,
      PageContext.APPLICATION_SCOPE
    );
  }


  public static GenericDispatcher getGenericDispatcher(
    PageContext context)
  {
    Object dispatcher = context.getAttribute(
      _GENERIC_DISPATCHER_KEY,
      PageContext.APPLICATION_SCOPE
    );

    if (dispatcher == null)
    {
      return _GENERIC_DISPATCHER;
    }
    // Any other type stored under this key makes this cast throw ClassCastException.
    return (GenericDispatcher) dispatcher;
  }


  public static void setGenericDispatcher(
    ServletContext context,
    GenericDispatcher dispatcher)
  {
    context.setAttribute(
      _GENERIC_DISPATCHER_KEY,
      dispatcher
    );
  }


  public static GenericDispatcher getGenericDispatcher(
    ServletContext context)
  {
    Object dispatcher = context.getAttribute(
      _GENERIC_DISPATCHER_KEY
    );

    if (dispatcher == null)
    {
      return _GENERIC_DISPATCHER;
    }
    return (GenericDispatcher) dispatcher;
  }

  /**
   * Services a generic request, taking the entry from the request parameter.
   */ 
  public static void serviceGeneric(PageContext context) 
    throws ServletException, IOException  
  {
    String entry = context.getRequest().getParameter(__ENTRY_KEY_PARAM);

    service(context, entry);
  }

  /**
   * Services a generic request to a servlet, using the given servlet path
   * as the generic entry path.
   */ 
  public static void serviceGeneric(
    ServletRequest request, 
    ServletResponse response, 
    ServletConfig config, 
    String servletPath)  
    throws ServletException, IOException  
  {
    GenericDispatcher dispatcher = getGenericDispatcher(config.getServletContext());
    String entry = request.getParameter(__ENTRY_KEY_PARAM);

    // A missing "_t" parameter gives a null entry; HashSet.contains(null) is false for this set,
    // so it is rejected with 400.
    if (!dispatcher.isValidEntry(entry))
    { 
      ((HttpServletResponse)response).sendError(HttpServletResponse.SC_BAD_REQUEST);
      return;
    }

    ServletRenderingContext rc = new ServletRenderingContext(
      request, response, config);
    // Setting the servlet path as the entry path makes URLs built during this request point back
    // at the same servlet.
    GenericEntry.setGenericEntryPath(rc, servletPath);
    JspUtils.configureRenderingContext(request, rc);
    // The response is prepared before dispatch. The finally block ensures finishResponse runs even
    // if the handler throws.
    rc.prepareResponse(JspUtils.getEncoding(request), true);
    try 
    {
      dispatcher.service(rc, entry);
    }
    finally 
    {
      rc.finishResponse();
    } 
  }


  public static void service(
    PageContext context,
    String      entry) 
    throws ServletException, IOException  
  {
    GenericDispatcher dispatcher = getGenericDispatcher(context);

    if (!dispatcher.isValidEntry(entry))
    { 
      ((HttpServletResponse)context.getResponse()).sendError(HttpServletResponse.SC_BAD_REQUEST);
      return;
    }

    // Unlike the servlet variant, this path leaves the entry path unset, so URLs fall back to the
    // default "a.jsp". It also forces the request character encoding after preparing the response.
    ServletRenderingContext rc = new ServletRenderingContext(context);
    JspUtils.configureRenderingContext(context.getRequest(), rc);
    rc.prepareResponse(JspUtils.getEncoding(context.getRequest()), true);

    // set the request encoding manually
    _setRequestCharEncoding(context);

    try 
    {
      dispatcher.service(rc, entry);
    }
    finally 
    {
      rc.finishResponse();
    } 
  }


  /**
   * Ignores any configured path and always appends with '?'; entry "cd" gives "a.jsp?_t=cd".
   */
  public static String getJSP(String entry)
  {
    StringBuffer buffer = new StringBuffer(
      _JSP_NAME.length() 
        + 1 + __ENTRY_KEY_PARAM.length() 
        + 1 + entry.length());
    buffer.append(_JSP_NAME);
    buffer.append('?');
    buffer.append(__ENTRY_KEY_PARAM);
    buffer.append('=');
    buffer.append(entry);

    return buffer.toString();

  }
    


  private static void _service(ServletRenderingContext context, String entry) 
    throws ServletException, IOException 
  {
  	// Keys with no matching branch fall through and write nothing. "fredRC" reuses the "fred"
  	// handler with its extra flag set to true.
  	if (NEW_FRAME_REDIRECT_ENTRY.equals(entry))
  	{
  		FredJSP.service(context);
  	}
  	else if (OLD_FRAME_REDIRECT_ENTRY.equals(entry))
	  {
  		FrameRedirectJSP.service(context);
  	}
  	else if (CALENDAR_DIALOG_ENTRY.equals(entry))
  	{
  		CalendarDialogJSP.service(context);
  	}
  	else if (INLINE_DATE_PICKER_ENTRY.equals(entry))
  	{
  		InlineDatePickerJSP.service(context);
  	}
  	else if (COLOR_PICKER_ENTRY.equals(entry))
  	{
  		ColorPickerJSP.service(context);
  	}
  	else if (JS_CACHE_ENTRY.equals(entry))
  	{
  		JavaScriptCacheJSP.service(context);
  	}
  	else if (RECODING_FRAME_REDIRECT_ENTRY.equals(entry))
  	{
  		FredJSP.service(context, true);
  	}
  }

  private static boolean _isValidEntry(String entry) 
  {
  	return _VALID_ENTRIES.contains(entry);
  }


  private static void _setRequestCharEncoding(
    PageContext context) 
  {
    try {
      // Uses the servlet API setter when it exists, otherwise the vendor utility, otherwise
      // nothing. Exceptions are swallowed, so a failed encoding change never stops the request.
      String enc = "8859_1";
      if (_SRVLT_SET_REQ_CHAR_ENCODING != null) {
        Object[] args = {enc};
        _SRVLT_SET_REQ_CHAR_ENCODING.invoke(context.getRequest(), args);
      } 
      else if (_OJSP_SET_REQ_CHAR_ENCODING != null) 
      {
        Object[] args = {context.getRequest(), enc};
        // The vendor method is static, so it is invoked with a null target and the request passed
        // as its first argument.
        _OJSP_SET_REQ_CHAR_ENCODING.invoke(null, args);
      }
    } catch (Exception ignore) {}
  }


  /**
   * The class holds only static members and is never instantiated.
   */
  private GenericEntry(){;}

  // The request parameter naming the entry
  static final String __ENTRY_KEY_PARAM    = "_t";
  private static final String _JSP_NAME    = "a.jsp";
  /**
   * A fresh Object compares only by identity, so no caller-supplied key can collide with it.
   */
  private static final Object _GENERIC_ENTRY_PATH_KEY = new Object();

  /**
   * This single default dispatcher is shared by every request whose context holds no custom
   * dispatcher.
   */
  private static final GenericDispatcher _GENERIC_DISPATCHER = 
    new GenericDispatcher();

  // Key under which a custom GenericDispatcher is stored in the
  // application scope.
  private static final String _GENERIC_DISPATCHER_KEY
    = GenericDispatcher.class.getName();

  // A list of the valid entry keys.
  private static final Set _VALID_ENTRIES = new HashSet();
  static {
    // Add the valid entry keys
    _VALID_ENTRIES.add(NEW_FRAME_REDIRECT_ENTRY);
    // The set is filled once during class initialization and is not changed after that.
    _VALID_ENTRIES.add(OLD_FRAME_REDIRECT_ENTRY);
    _VALID_ENTRIES.add(CALENDAR_DIALOG_ENTRY);
    _VALID_ENTRIES.add(INLINE_DATE_PICKER_ENTRY);
    _VALID_ENTRIES.add(COLOR_PICKER_ENTRY);
    _VALID_ENTRIES.add(RECODING_FRAME_REDIRECT_ENTRY);
    _VALID_ENTRIES.add(JS_CACHE_ENTRY);
  }

  private static final Method _SRVLT_SET_REQ_CHAR_ENCODING;
  private static final Method _OJSP_SET_REQ_CHAR_ENCODING;
  static
  {
    Method srvltSetReqCharEnc;
    try
    {
      // Both setter lookups happen once, at class load, so each request only checks for null
      // before invoking.
      srvltSetReqCharEnc = HttpServletRequest.class.getMethod(
        "setCharacterEncoding",
        String.class);
    }
    catch (NoSuchMethodException mnfe)
    {
      srvltSetReqCharEnc = null;
    }

    _SRVLT_SET_REQ_CHAR_ENCODING = srvltSetReqCharEnc;

    Method ojspSetReqCharEnc;

    try
    {
      // When the vendor class or method is absent, the field stays null and only the servlet API
      // setter, if any, is used.
      Class c = Class.forName("oracle.jsp.util.PublicUtil");
      ojspSetReqCharEnc = c.getMethod(
        "setReqCharacterEncoding",
        HttpServletRequest.class,
        String.class);
    }
    catch (ClassNotFoundException ignore)
    {
      ojspSetReqCharEnc = null;
    }
    catch (NoSuchMethodException mnfe)
    {
      ojspSetReqCharEnc = null;
    }

    _OJSP_SET_REQ_CHAR_ENCODING = ojspSetReqCharEnc;
  }
}
