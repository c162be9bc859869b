package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * An ordered list of nodes, evaluated per rendering.
 */
public interface UINodeList
{
  public int size(RenderingContext context);

  /**
   * index runs from 0 to size minus 1, read with the same context.
   */
  public UINode getUINode(RenderingContext context, int index);
}
