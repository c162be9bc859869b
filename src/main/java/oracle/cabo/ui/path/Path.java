package oracle.cabo.ui.path;

/**
 * A path down a node tree: the index of the indexed child taken at each step.
 */
public interface Path
{
  public int getElementCount();

  /**
   * Element runs from 0 to getElementCount() - 1.
   */
  public int getElementIndex(int element);
}
