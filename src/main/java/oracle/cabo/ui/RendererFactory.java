package oracle.cabo.ui;

/**
 * The renderers of one namespace, by local name.
 */
public interface RendererFactory
{
  /**
   * The renderer of the local name, or null.
   */
  public Renderer getRenderer(String localName);
}
