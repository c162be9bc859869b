/*
 * Keeps all per-rendering state in fields: the agent, the configuration, the facet, request-wide
 * properties keyed by namespace and key, and a stack of frames, one for each node being rendered.
 * The look and feel is looked up lazily and cached. Setting a new agent or configuration clears
 * that cache. Calls to pushRenderedChild and popRenderedChild must be paired;
 * BaseMutableUINode.render pairs them in a finally block.
 */
package oracle.cabo.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.cabo.image.ImageContext;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.StyleContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelManager;

/**
 * A rendering context that holds its own state and writes through the OutputMethod it is given.
 * The look and feel is the one the default LookAndFeelManager picks for the configuration and
 * agent.
 */
public class BaseRenderingContext implements RenderingContext
{
  public BaseRenderingContext(LocaleContext localeContext)
  {
    _localeContext = localeContext;
  }

  public OutputMethod getOutputMethod()
  {
    return _outputMethod;
  }

  public void setOutputMethod(OutputMethod outputMethod)
  {
    _outputMethod = outputMethod;
  }

  public Agent getAgent()
  {
    return _agent;
  }

  public void setAgent(Agent agent)
  {
    _agent = agent;
    // Clears the cached look and feel so the next getLookAndFeel asks the manager again with the
    // new agent.
    _lookAndFeel = null;
  }

  public LocaleContext getLocaleContext()
  {
    return _localeContext;
  }

  public Configuration getConfiguration()
  {
    return _configuration;
  }

  public void setConfiguration(Configuration configuration)
  {
    _configuration = configuration;
    _lookAndFeel = null;
  }

  public LookAndFeel getLookAndFeel()
  {
    // Runs on the first call after construction and again after each setAgent or setConfiguration.
    if (_lookAndFeel == null)
      _lookAndFeel = LookAndFeelManager.getDefaultLookAndFeelManager().getLookAndFeel(this);

    return _lookAndFeel;
  }

  public RendererManager getRendererManager()
  {
    return _rendererManager;
  }

  public void setFacet(String facet)
  {
    // Renderer lookups read the facet from this manager; a null facet selects the default facet.
    _rendererManager = new RendererManager(facet);
  }

  public ErrorLog getErrorLog()
  {
    return _ERROR_LOG;
  }

  public ImageContext getImageContext()
  {
    return null;
  }

  public StyleContext getStyleContext()
  {
    return null;
  }

  public Object getProperty(String namespace, Object key)
  {
    // A fresh key is built for each lookup; it matches a stored entry with an equal namespace and
    // an equal key.
    return _properties.get(new PropertyKey(namespace, key));
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    // A null value removes the entry, so a cleared property and an unset one both read as null.
    if (value == null)
      _properties.remove(new PropertyKey(namespace, key));
    else
      _properties.put(new PropertyKey(namespace, key), value);
  }

  public Object getLocalProperty(int ancestorLevel, Object key, Object defaultValue)
  {
    // Level 0 is the top frame. For example, with three frames, level 1 gives index 1, the parent.
    // A level at or beyond the depth gives a negative index and returns the default.
    int index = _stack.size() - 1 - ancestorLevel;
    if (index < 0)
      return defaultValue;

    Object value = _stack.get(index).properties.get(key);
    // A stored null and a missing key both give the default.
    return (value == null) ? defaultValue : value;
  }

  public void setLocalProperty(Object key, Object value)
  {
    // With no node rendering, the value is dropped.
    if (!_stack.isEmpty())
      _stack.get(_stack.size() - 1).properties.put(key, value);
  }

  public UINode getAncestorNode(int level)
  {
    int index = _stack.size() - 1 - level;
    return (index < 0) ? null : _stack.get(index).node;
  }

  public int getAncestorNodeCount()
  {
    return _stack.size();
  }

  /**
   * Each frame starts with no local properties, and they are discarded when the frame is popped.
   */
  public void pushRenderedChild(RenderingContext context, UINode child)
  {
    _stack.add(new Frame(child));
  }

  public void popRenderedChild(RenderingContext context)
  {
    // Must follow a matching push; on an empty stack, remove(-1) throws IndexOutOfBoundsException.
    _stack.remove(_stack.size() - 1);
  }

  public RenderingContext getParentContext()
  {
    return null;
  }

  public DataObject getCurrentDataObject()
  {
    return _currentDataObject;
  }

  public DataObject setCurrentDataObject(DataObject dataObject)
  {
    // Returns the previous object so the caller can restore it afterwards.
    DataObject old = _currentDataObject;
    _currentDataObject = dataObject;
    return old;
  }

  private static final class Frame
  {
    Frame(UINode node)
    {
      this.node = node;
    }

    final UINode node;
    final Map<Object, Object> properties = new HashMap<Object, Object>();
  }

  /**
   * The namespace may be null, but the key must not be, because equals and hashCode call it. The
   * hash ignores the namespace, so the same key in two namespaces shares a bucket but the entries
   * stay distinct.
   */
  private static final class PropertyKey
  {
    PropertyKey(String namespace, Object key)
    {
      _namespace = namespace;
      _key = key;
    }

    @Override
    public boolean equals(Object o)
    {
      if (!(o instanceof PropertyKey))
        return false;

      PropertyKey other = (PropertyKey)o;
      return Objects.equals(_namespace, other._namespace) && _key.equals(other._key);
    }

    @Override
    public int hashCode()
    {
      return _key.hashCode();
    }

    private final String _namespace;
    private final Object _key;
  }

  /**
   * One log is shared by every context.
   */
  private static final ErrorLog _ERROR_LOG = new ErrorLog("oracle.cabo.ui");

  private final LocaleContext _localeContext;
  private OutputMethod _outputMethod;
  /**
   * The agent for a null header: unknown application, desktop type, unknown OS.
   */
  private Agent _agent = new Agent(null);
  /**
   * No look-and-feel name, so the manager chooses one for the agent.
   */
  private Configuration _configuration = new Configuration(null);
  private LookAndFeel _lookAndFeel;
  private RendererManager _rendererManager = new RendererManager(null);
  private final Map<PropertyKey, Object> _properties = new HashMap<PropertyKey, Object>();
  /**
   * The top of the stack is the end of the list.
   */
  private final List<Frame> _stack = new ArrayList<Frame>();
  private DataObject _currentDataObject;
}
