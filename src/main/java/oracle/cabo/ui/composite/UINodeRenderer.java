package oracle.cabo.ui.composite;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A renderer that renders a node by rendering another tree, the composite, in its place. The
 * composite renders in a context whose parent context has the node as its current node; the
 * Root* values, maps and lists and the ContextPoppingUINodes of the composite read the node
 * through it.
 */
public abstract class UINodeRenderer implements Renderer
{
  public UINodeRenderer()
  {
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    // Asked again on every render; a null composite renders nothing.
    UINode composite = getRenderingUINode(context, node);
    // The composite renders in a CompositeRenderingContext built from this context, not in the
    // context itself.
    if (composite != null)
      composite.render(new CompositeRenderingContext(context, context));
  }

  /**
   * The composite tree that renders the node.
   */
  protected abstract UINode getRenderingUINode(RenderingContext context, UINode node);
}
