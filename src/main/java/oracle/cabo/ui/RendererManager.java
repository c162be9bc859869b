package oracle.cabo.ui;

/**
 * Picks the facet whose renderers a rendering uses.
 */
public class RendererManager
{
  /**
   * @param facet the facet, e.g. "printable" or "email"; null for the default facet
   */
  public RendererManager(String facet)
  {
    // The facet is fixed; BaseRenderingContext.setFacet builds a new manager to change it.
    _facet = facet;
  }

  public String getFacet()
  {
    return _facet;
  }

  private final String _facet;
}
