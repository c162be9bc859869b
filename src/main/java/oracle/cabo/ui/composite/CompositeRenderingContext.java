/*
 * Keeps a stack of frames, one for each node pushed while rendering inside a composite, and each
 * frame has its own map of local properties. Ancestor and local-property lookups read the stack
 * from the top and fall through to the outer context once the level runs past it. Setting a local
 * property writes to the top frame, or to the outer context when no frame is pushed. Output, data
 * object, properties and the other shared state are taken from the outer context.
 */
package oracle.cabo.ui.composite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.image.ImageContext;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.StyleContext;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * The context a composite tree renders in. It holds the frames of the nodes rendered in it, and
 * continues the ancestor chain (and the local properties of the ancestors) into the outer
 * context, to which it hands everything else. getParentContext() is the context whose current
 * node is the composite root.
 */
class CompositeRenderingContext implements RenderingContext
{
  CompositeRenderingContext(RenderingContext parentContext, RenderingContext outer)
  {
    _parentContext = parentContext;
    _outer = outer;
  }

  /**
   * The root of the composite that the context renders, or null outside one.
   */
  static UINode getRoot(RenderingContext context)
  {
    // A null context, or one without a parent, gives null.
    RenderingContext parent = (context == null) ? null : context.getParentContext();
    return (parent == null) ? null : parent.getAncestorNode(0);
  }

  public RenderingContext getParentContext()
  {
    return _parentContext;
  }

  public UINode getAncestorNode(int level)
  {
    int size = _frames.size();
    // Level 0 is the top frame; for example, with 2 frames, level 1 is the bottom frame and level
    // 3 is level 1 of the outer context.
    return (level < size) ? _frames.get(size - 1 - level).node
                          : _outer.getAncestorNode(level - size);
  }

  public int getAncestorNodeCount()
  {
    // Counts both stacks so that the levels numbered here line up with getAncestorNode.
    return _frames.size() + _outer.getAncestorNodeCount();
  }

  public Object getLocalProperty(int ancestorLevel, Object key, Object defaultValue)
  {
    int size = _frames.size();
    if (ancestorLevel >= size)
      return _outer.getLocalProperty(ancestorLevel - size, key, defaultValue);

    Object value = _frames.get(size - 1 - ancestorLevel).properties.get(key);
    // A key mapped to null and a missing key both give the default.
    return (value == null) ? defaultValue : value;
  }

  public void setLocalProperty(Object key, Object value)
  {
    // Before any push the property goes to the outer context, so it belongs to the outer current
    // node.
    if (_frames.isEmpty())
      _outer.setLocalProperty(key, value);
    else
      _frames.get(_frames.size() - 1).properties.put(key, value);
  }

  public void pushRenderedChild(RenderingContext context, UINode child)
  {
    // The context argument is not used; only this context's stack changes, so pushes and pops must
    // pair up.
    _frames.add(new Frame(child));
  }

  public void popRenderedChild(RenderingContext context)
  {
    // Drops the newest frame together with its local properties; popping an empty stack throws.
    _frames.remove(_frames.size() - 1);
  }

  public OutputMethod getOutputMethod()
  {
    return _outer.getOutputMethod();
  }

  public Agent getAgent()
  {
    return _outer.getAgent();
  }

  public LocaleContext getLocaleContext()
  {
    return _outer.getLocaleContext();
  }

  public Configuration getConfiguration()
  {
    return _outer.getConfiguration();
  }

  public LookAndFeel getLookAndFeel()
  {
    return _outer.getLookAndFeel();
  }

  public RendererManager getRendererManager()
  {
    return _outer.getRendererManager();
  }

  public ErrorLog getErrorLog()
  {
    return _outer.getErrorLog();
  }

  public ImageContext getImageContext()
  {
    return _outer.getImageContext();
  }

  public StyleContext getStyleContext()
  {
    return _outer.getStyleContext();
  }

  public Object getProperty(String namespace, Object key)
  {
    return _outer.getProperty(namespace, key);
  }

  public void setProperty(String namespace, Object key, Object value)
  {
    _outer.setProperty(namespace, key, value);
  }

  public DataObject getCurrentDataObject()
  {
    return _outer.getCurrentDataObject();
  }

  public DataObject setCurrentDataObject(DataObject dataObject)
  {
    // Data object changes go to the outer context, so code outside the composite sees them too.
    return _outer.setCurrentDataObject(dataObject);
  }

  private static final class Frame
  {
    Frame(UINode node)
    {
      this.node = node;
    }

    final UINode node;
    /**
     * A new empty map for each frame keeps one node's local properties from carrying over to the
     * next node pushed.
     */
    final Map<Object, Object> properties = new HashMap<Object, Object>();
  }

  private final RenderingContext _parentContext;
  private final RenderingContext _outer;
  private final List<Frame> _frames = new ArrayList<Frame>();
}
