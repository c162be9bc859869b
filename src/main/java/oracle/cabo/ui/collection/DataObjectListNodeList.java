/*
 * Turns a bound list of data objects into nodes by pairing one template with each item. The list
 * is fetched from the binding again on every size or getUINode call, so it follows the context
 * passed in. Each node made is a light wrapper that forwards to the template, switching the
 * context's current data object to its item only around attribute reads and rendering.
 */
package oracle.cabo.ui.collection;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * One copy of a template node per data object of a list: each copy reads its attributes, and
 * renders, with its data object made current. A null list gives no nodes.
 */
public class DataObjectListNodeList implements UINodeList
{
  public DataObjectListNodeList(UINode template, BoundValue dataObjectList)
  {
    _template = template;
    _list = dataObjectList;
  }

  public int size(RenderingContext context)
  {
    DataObjectList list = (DataObjectList)_list.getValue(context);
    return (list == null) ? 0 : list.getLength();
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    DataObjectList list = (DataObjectList)_list.getValue(context);
    // Call only with an index below size(context) for the same context; a fresh wrapper is made on
    // each call.
    return new Copy(_template, list.getItem(index));
  }

  private static final class Copy implements UINode
  {
    Copy(UINode template, DataObject data)
    {
      _template = template;
      _data = data;
    }

    public String getNamespaceURI()
    {
      return _template.getNamespaceURI();
    }

    public String getLocalName()
    {
      return _template.getLocalName();
    }

    public Object getAttributeValue(RenderingContext context, AttributeKey key)
    {
      // Swapping in the item and restoring the previous one in finally resolves a bound attribute
      // against this item, and leaves the outer data object in place even when the read throws.
      DataObject old = context.setCurrentDataObject(_data);
      try
      {
        return _template.getAttributeValue(context, key);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    public int getIndexedChildCount(RenderingContext context)
    {
      // Children are the template's own and are returned without switching the data object, so
      // their bindings see whatever object is current when they are evaluated, such as this item
      // during render.
      return _template.getIndexedChildCount(context);
    }

    public UINode getIndexedChild(RenderingContext context, int index)
    {
      return _template.getIndexedChild(context, index);
    }

    public UINode getNamedChild(RenderingContext context, String name)
    {
      return _template.getNamedChild(context, name);
    }

    public NodeRole getNodeRole(RenderingContext context)
    {
      return _template.getNodeRole(context);
    }

    public void render(RenderingContext context) throws IOException
    {
      DataObject old = context.setCurrentDataObject(_data);
      try
      {
        _template.render(context);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    private final UINode _template;
    private final DataObject _data;
  }

  private final UINode _template;
  private final BoundValue _list;
}
