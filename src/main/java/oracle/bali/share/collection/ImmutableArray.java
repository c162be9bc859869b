/*
 * Holds a private copy of an array, so callers can read its elements and length but cannot change
 * them.
 */
package oracle.bali.share.collection;

/**
 * A read-only array.
 */
public class ImmutableArray
{
  public ImmutableArray(Object[] array)
  {
    _array = array.clone();
  }

  public Object get(int index)
  {
    return _array[index];
  }

  public int size()
  {
    return _array.length;
  }

  private final Object[] _array;
}
