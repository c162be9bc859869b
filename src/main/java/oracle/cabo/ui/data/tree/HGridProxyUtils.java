package oracle.cabo.ui.data.tree;

import java.io.IOException;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * Helpers of the hGrid proxies. The rows of a tree are data objects whose "id" is a String and
 * whose "children" is a DataObjectList. The client object of an hGrid loads the page again with
 * the request parameters below, which createProxy reads back.
 */
public final class HGridProxyUtils
{
  private HGridProxyUtils()
  {
  }

  /**
   * The source of the hGrid the request is for.
   */
  public static final String SOURCE_PARAM = "source";

  /**
   * "expand" (toggles the row NODE_PARAM names), "expandAll", "collapseAll", "focus" (NODE_PARAM
   * is the new focus root's path), "previous" or "next" (scrolls the children of NODE_PARAM).
   */
  public static final String EVENT_PARAM = "event";

  public static final String NODE_PARAM = "node";

  /**
   * The encoded state of the tree.
   */
  public static final String STATE_PARAM = "state";

  public static final String FOCUS_PATH_PARAM = "focusPath";

  public static final String CHILDREN_KEY = "children";

  /**
   * Writes the script that creates the hGrid's client object, named proxyVar, which holds the
   * source, the focus root's path and the encoded state.
   */
  public static void doPostRender(
    RenderingContext context,
    UINode           node,
    String           source,
    String           proxyVar,
    String           focusRootPath,
    String           encodedState) throws IOException
  {
    // Adds the HGrid library before writing the script that constructs HGridProxy.
    XhtmlLafUtils.addLib(context, "HGrid");
    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    XhtmlLafRenderer.renderScriptTypeAttribute(context);
    // Values sit in single-quoted script strings and are escaped. proxyVar is written as given, so
    // it must be a valid script identifier.
    out.writeRawText("var " + proxyVar + " = new HGridProxy('" + _escape(source) + "','" +
                     _escape(focusRootPath) + "','" + _escape(encodedState) + "');");
    out.endElement("script");
  }

  /**
   * The children of the row, or null.
   */
  public static DataObjectList getChildren(RenderingContext context, DataObject row)
  {
    // The "children" value must be a DataObjectList or null; anything else throws
    // ClassCastException.
    return (DataObjectList)row.selectValue(context, CHILDREN_KEY);
  }

  /**
   * The proxy of the hGrid of the source in the state the request asks for: a fresh one unless
   * the request is for that hGrid.
   */
  public static DynamicHGridDataProxy createProxy(ServletRequest request, String source)
  {
    // The source must not be null. A request for another hGrid, or none, gets a fresh proxy, so
    // its parameters never change this grid's state.
    if (!source.equals(request.getParameter(SOURCE_PARAM)))
      return new DynamicHGridDataProxy();

    String event = request.getParameter(EVENT_PARAM);
    String node = request.getParameter(NODE_PARAM);
    String state = request.getParameter(STATE_PARAM);
    String focusPath = request.getParameter(FOCUS_PATH_PARAM);
    if ("expand".equals(event))
      return new DynamicHGridDataProxy(state, focusPath, node);
    if ("expandAll".equals(event) || "collapseAll".equals(event))
      return new DynamicHGridDataProxy(state, focusPath, "expandAll".equals(event));
    // For "focus", the node parameter is the new focus path, and the focusPath parameter is not
    // read.
    if ("focus".equals(event))
      return new DynamicHGridDataProxy(state, node);
    if ("previous".equals(event) || "next".equals(event))
      return new DynamicHGridDataProxy(state, focusPath, node, "previous".equals(event));

    // With a missing or unknown event, the state and focus path are kept and no row changes.
    return new DynamicHGridDataProxy(state, focusPath, (String)null);
  }

  private static String _escape(String text)
  {
    // Null becomes an empty string. Backslashes are doubled before quotes are escaped; otherwise
    // the escaping backslash would be doubled too. For example, a'b becomes a\'b.
    return (text == null) ? "" : text.replace("\\", "\\\\").replace("'", "\\'");
  }
}
