/*
 * Keeps data objects in an ArrayList in the order addItem receives them, and serves them by index
 * and length.
 */
package oracle.cabo.ui.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A data object list that items are added to.
 */
public class ListDataObjectList implements DataObjectList
{
  public ListDataObjectList(int initialCapacity)
  {
    _items = new ArrayList<DataObject>(initialCapacity);
  }

  public void addItem(DataObject item)
  {
    _items.add(item);
  }

  public int getLength()
  {
    return _items.size();
  }

  public DataObject getItem(int index)
  {
    // An index outside 0 to getLength()-1 throws IndexOutOfBoundsException.
    return _items.get(index);
  }

  private final List<DataObject> _items;
}
