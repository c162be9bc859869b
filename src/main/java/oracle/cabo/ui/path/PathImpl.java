package oracle.cabo.ui.path;

import java.util.ArrayList;
import java.util.List;

/**
 * A path built step by step.
 */
public class PathImpl implements Path
{
  public PathImpl()
  {
  }

  /**
   * Appends a step to the indexed child of the index.
   */
  public void add(int index)
  {
    // Indices are stored as given. Nothing here checks them for range or sign.
    _indices.add(Integer.valueOf(index));
  }

  public int getElementCount()
  {
    return _indices.size();
  }

  public int getElementIndex(int element)
  {
    // An element outside 0 to getElementCount() - 1 throws IndexOutOfBoundsException from the
    // list.
    return _indices.get(element).intValue();
  }

  private final List<Integer> _indices = new ArrayList<Integer>();
}
