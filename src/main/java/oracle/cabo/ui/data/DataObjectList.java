package oracle.cabo.ui.data;

/**
 * An indexed list of data objects.
 */
public interface DataObjectList
{
  public int getLength();

  /**
   * Valid indexes run from 0 to getLength() - 1.
   */
  public DataObject getItem(int index);
}
