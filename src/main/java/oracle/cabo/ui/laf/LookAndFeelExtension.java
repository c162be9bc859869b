package oracle.cabo.ui.laf;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * A look and feel that extends another: the renderers and icons it registers replace the base's,
 * and the rest come from the base.
 */
public class LookAndFeelExtension extends LookAndFeel
{
  public LookAndFeelExtension(String id, LookAndFeel baseLookAndFeel)
  {
    _id = id;
    _base = baseLookAndFeel;
  }

  public String getId()
  {
    return _id;
  }

  public String getFamily()
  {
    // The family is always the base's.
    return _base.getFamily();
  }

  public String getStyleSheetName()
  {
    // Without a name of its own, the base's style sheet is used.
    return (_styleSheetName == null) ? _base.getStyleSheetName() : _styleSheetName;
  }

  public void setStyleSheetName(String styleSheetName)
  {
    _styleSheetName = styleSheetName;
  }

  public LookAndFeel getBaseLookAndFeel()
  {
    return _base;
  }

  /**
   * Registers the renderer class of a node name for a facet; a null facet means every facet.
   * The class is created when first used.
   */
  public void registerRenderer(
    String namespace,
    String localName,
    String facet,
    String rendererClassName)
  {
    // Map.of rejects nulls, so a null localName or class name throws NullPointerException.
    _getFactory(namespace, facet).registerRenderers(Map.of(localName, rendererClassName));
  }

  /**
   * Registers a renderer defined by a template resource beside the class. No template engine is
   * written, so such a node keeps the base look and feel's renderer, if it has one.
   */
  public void registerRenderer(
    String namespace,
    String localName,
    String facet,
    Class  baseClass,
    String templatePath)
  {
  }

  public Renderer getRenderer(String facet, String namespace, String localName)
  {
    // The lookup order is the facet's own registration, then one registered for every facet, then
    // the base look and feel. A null facet is looked up as "default".
    Renderer renderer = _getRenderer(namespace, (facet == null) ? "default" : facet, localName);
    if (renderer == null)
      renderer = _getRenderer(namespace, null, localName);

    return (renderer == null) ? _base.getRenderer(facet, namespace, localName) : renderer;
  }

  public Icon getIcon(String namespace, String name)
  {
    // Icons are keyed "namespace:name". A registered icon hides the base's icon of the same name,
    // and a null one falls back to the base.
    Icon icon = _icons.get(namespace + ":" + name);
    return (icon == null) ? _base.getIcon(namespace, name) : icon;
  }

  public void registerIcon(String namespace, String name, Icon icon)
  {
    _icons.put(namespace + ":" + name, icon);
  }

  private Renderer _getRenderer(String namespace, String facet, String localName)
  {
    // The key joins namespace and facet with '|'. A null facet becomes "null", so renderers for
    // every facet sit under "namespace|null".
    RendererFactoryImpl factory = _factories.get(namespace + "|" + facet);
    return (factory == null) ? null : factory.getRenderer(localName);
  }

  private synchronized RendererFactoryImpl _getFactory(String namespace, String facet)
  {
    return _factories.computeIfAbsent(namespace + "|" + facet, k -> new RendererFactoryImpl());
  }

  private final String _id;
  private final LookAndFeel _base;
  private String _styleSheetName;
  private final Map<String, RendererFactoryImpl> _factories =
    new HashMap<String, RendererFactoryImpl>();
  private final Map<String, Icon> _icons = new HashMap<String, Icon>();
}
