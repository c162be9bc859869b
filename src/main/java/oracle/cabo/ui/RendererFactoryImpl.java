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

  /**
   * Synchronized so two callers cannot both build the same renderer.
   */
  public synchronized Renderer getRenderer(String localName)
  {
    Object renderer = _renderers.get(localName);
    // A String entry is a class name; the renderer is built once with its no-argument constructor
    // and replaces the name.
    if (renderer instanceof String)
    {
      try
      {
        renderer = Class.forName((String)renderer).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        // The name stays registered, so the next call tries to build it again.
        throw new IllegalStateException("Cannot create renderer " + renderer, e);
      }

      _renderers.put(localName, renderer);
    }

    // An unregistered name gives null.
    return (Renderer)renderer;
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
