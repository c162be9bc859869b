/*
 * Joins two node lists into one view without copying; both lists are asked for their sizes on
 * every call.
 */
package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * The nodes of one list followed by those of another.
 */
public class UnmodifiableCompoundNodeList implements UINodeList
{
  public UnmodifiableCompoundNodeList(UINodeList first, UINodeList second)
  {
    _first = first;
    _second = second;
  }

  public int size(RenderingContext context)
  {
    return _first.size(context) + _second.size(context);
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    int firstSize = _first.size(context);
    // For example, with a first list of 3, index 4 reads item 1 of the second list.
    return (index < firstSize) ? _first.getUINode(context, index)
                               : _second.getUINode(context, index - firstSize);
  }

  private final UINodeList _first;
  private final UINodeList _second;
}
