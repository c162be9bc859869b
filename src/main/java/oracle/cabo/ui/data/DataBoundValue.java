package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A value selected from a data object: the context's current data object, or the one stored as
 * the context property of the given namespace and name.
 */
public class DataBoundValue implements BoundValue
{
  public DataBoundValue(Object select)
  {
    // With no name, the namespace is ignored and the current data object is used.
    this(null, null, select);
  }

  public DataBoundValue(String namespace, String name, Object select)
  {
    _namespace = namespace;
    _name = name;
    _select = select;
  }

  public Object getValue(RenderingContext context)
  {
    // A null context gives null rather than an exception.
    if (context == null)
      return null;

    // A property stored under the name must be a DataObject or null; any other type throws
    // ClassCastException.
    DataObject data = (_name == null)
                        ? context.getCurrentDataObject()
                        : (DataObject)context.getProperty(_namespace, _name);

    return (data == null) ? null : data.selectValue(context, _select);
  }

  private final String _namespace;
  private final String _name;
  private final Object _select;
}
