package oracle.cabo.ui;

import java.io.IOException;

/**
 * Writes a node through the context's output method.
 */
public interface Renderer
{
  /**
   * BaseMutableUINode calls this between pushRenderedChild and popRenderedChild for the node.
   */
  public void render(RenderingContext context, UINode node) throws IOException;
}
