package oracle.cabo.ui.laf.base;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.path.Path;

/**
 * Visits the nodes of a tree walk, carrying a value from node to node.
 */
public interface TreeWalker
{
  /**
   * Visits the node; returns the value carried on.
   */
  public Object walkNode(RenderingContext context, UINode node, Object value, Path path)
    throws IOException;

  /**
   * Whether the walk goes on into the node's children.
   */
  public boolean walkChildren(RenderingContext context, UINode node, Object value, Path path)
    throws IOException;
}
