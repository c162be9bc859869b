package oracle.cabo.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * A RendererFactory of registered renderers. A renderer registered by class name is created the
 * first time it is asked for.
 */
public class RendererFactoryImpl implements RendererFactory
{
  public RendererFactoryImpl()
  {
  }

  public synchronized Renderer getRenderer(String localName)
  {
    Object o = _renderers.get(localName);
    if (o instanceof String)
    {
      try
      {
        o = Class.forName((String)o).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("Cannot create renderer " + o, e);
      }

      _renderers.put(localName, o);
    }

    return (Renderer)o;
  }

  public void registerRenderer(String localName, Renderer renderer)
  {
    _renderers.put(localName, renderer);
  }

  /**
   * Registers the renderers of a map of local names to class names.
   */
  public void registerRenderers(Map<String, String> instantiators)
  {
    _renderers.putAll(instantiators);
  }

  private final Map<String, Object> _renderers = new HashMap<String, Object>();
}
