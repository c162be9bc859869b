package oracle.cabo.ui;

import oracle.cabo.image.ImageContext;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.StyleContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * The state of one rendering: where it writes, for which agent, locale, configuration and look
 * and feel, its properties, and the nodes being rendered.
 */
public interface RenderingContext
{
  /**
   * Property (UI namespace) holding the URI of the web application the URLs point into.
   */
  public static final Object CONTEXT_URI_PROPERTY = "contextURI";

  /**
   * Property (UI namespace) holding the file-system path of that web application.
   */
  public static final Object CONTEXT_PATH_PROPERTY = "contextPath";

  /**
   * All output of the rendering goes through this method.
   */
  public OutputMethod getOutputMethod();

  public Agent getAgent();

  public LocaleContext getLocaleContext();

  public Configuration getConfiguration();

  /**
   * BaseRenderingContext picks it on first use and picks again after the agent or configuration
   * changes.
   */
  public LookAndFeel getLookAndFeel();

  public RendererManager getRendererManager();

  /**
   * BaseRenderingContext shares one log across all its contexts.
   */
  public ErrorLog getErrorLog();

  /**
   * The image context handed to an image provider; null here, as no image generator is written.
   */
  public ImageContext getImageContext();

  /**
   * The style context handed to a style map; null here, as no style sheet compiler is written.
   */
  public StyleContext getStyleContext();

  /**
   * A request-wide property, or null.
   */
  public Object getProperty(String namespace, Object key);

  /**
   * Sets a request-wide property; null clears it.
   */
  public void setProperty(String namespace, Object key, Object value);

  /**
   * A property of the node rendering at the ancestor level given (0 = the current node), or the
   * default when unset.
   */
  public Object getLocalProperty(int ancestorLevel, Object key, Object defaultValue);

  /**
   * Sets a property of the node now rendering.
   */
  public void setLocalProperty(Object key, Object value);

  /**
   * The node rendering at the level given: 0 is the current node, 1 its parent, and so on.
   */
  public UINode getAncestorNode(int level);

  /**
   * The number of nodes now rendering; with a count of 3, getAncestorNode accepts levels 0 to 2.
   */
  public int getAncestorNodeCount();

  /**
   * Marks the child as rendering; popRenderedChild ends it.
   */
  public void pushRenderedChild(RenderingContext context, UINode child);

  /**
   * Each call must pair with a pushRenderedChild, in reverse order, even when rendering fails, or
   * later ancestor levels point at the wrong nodes.
   */
  public void popRenderedChild(RenderingContext context);

  /**
   * Inside a composite, the context outside it; else null.
   */
  public RenderingContext getParentContext();

  /**
   * The current data object, or null.
   */
  public DataObject getCurrentDataObject();

  /**
   * Makes the data object current; returns the one it replaces.
   */
  public DataObject setCurrentDataObject(DataObject dataObject);
}
