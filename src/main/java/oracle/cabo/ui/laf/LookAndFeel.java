package oracle.cabo.ui.laf;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * A look and feel: the renderers, icons and style sheet that give pages one appearance.
 */
public abstract class LookAndFeel
{
  /**
   * LookAndFeelManager.getLookAndFeelById calls equals on this, so it must not return null.
   */
  public abstract String getId();

  public abstract String getFamily();

  public abstract String getStyleSheetName();

  /**
   * The renderer of the node name in the facet (null for the default facet), or null.
   */
  public abstract Renderer getRenderer(String facet, String namespace, String localName);

  /**
   * The icon of the name, or null when it is not defined.
   */
  public abstract Icon getIcon(String namespace, String name);

  /**
   * The facets this look and feel renders: the default one, "printable" and "email".
   */
  public Enumeration getSupportedFacets()
  {
    return Collections.enumeration(_FACETS);
  }

  /**
   * The default facet is listed as "default". LookAndFeelExtension.getRenderer maps a null facet
   * to this name.
   */
  private static final List<String> _FACETS = Arrays.asList("default", "printable", "email");
}
