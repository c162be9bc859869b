package oracle.cabo.ui.laf.base;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * A look and feel whose renderers of the UI namespace come from its default factory, the same in
 * every facet, with icons registered by name.
 */
public abstract class BaseLookAndFeel extends LookAndFeel
{
  /**
   * The class names of the renderers of the given node names: the prefix, then the name with its
   * first letter in capitals, then "Renderer". The classes are loaded when first used.
   */
  public static Map<String, String> createInstantiators(String prefix, String[] names)
  {
    Map<String, String> instantiators = new HashMap<String, String>();
    for (String name : names)
    {
      // For example, prefix "p." and name "globalButton" give "p.GlobalButtonRenderer". An empty
      // name throws StringIndexOutOfBoundsException, and a repeated name keeps the last entry.
      instantiators.put(name, prefix + Character.toUpperCase(name.charAt(0)) +
                              name.substring(1) + "Renderer");
    }

    return instantiators;
  }

  public Renderer getRenderer(String facet, String namespace, String localName)
  {
    // Any other namespace gets null, whatever the facet.
    if (!UIConstants.MARLIN_NAMESPACE.equals(namespace))
      return null;

    return getDefaultFactory().getRenderer(localName);
  }

  public Icon getIcon(String namespace, String name)
  {
    // The namespace and name are joined with ":". Registering the same pair again replaces the
    // earlier icon.
    return _icons.get(namespace + ":" + name);
  }

  public void registerIcon(String namespace, String name, Icon icon)
  {
    _icons.put(namespace + ":" + name, icon);
  }

  /**
   * The icons by key; none by default.
   */
  public LafIconProvider getLafIconProvider()
  {
    return null;
  }

  protected abstract RendererFactory getDefaultFactory();

  private final Map<String, Icon> _icons = new HashMap<String, Icon>();
}
