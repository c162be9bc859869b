/*
 * Holds one link's values as a fixed array that is read back by attribute key, and builds a list
 * of these from a node's indexed children. getLinkDataList reads each rendered child's attributes
 * into the private constructor and keeps the child's index, while the public constructor stores -1
 * instead. selectValue finds the key's position in _KEYS and returns the value at the same
 * position in _values.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;

/**
 * The data of one link, selected by the link attribute keys: TEXT_ATTR, SHORT_DESC_ATTR, ID_ATTR,
 * DESTINATION_ATTR, ON_CLICK_ATTR, TARGET_FRAME_ATTR, ACCESS_KEY_ATTR, SELECTED_ATTR and
 * DISABLED_ATTR (Boolean.TRUE or null), and CURRENT_INDEX_ATTR, the index of the link among its
 * container's children (-1 when it was not read from one).
 */
public class LinkDataObject implements DataObject, UIConstants
{
  public LinkDataObject(
    Object  id,
    Object  text,
    Object  shortDesc,
    Object  destination,
    Object  onClick,
    Object  targetFrame,
    Object  accessKey,
    boolean selected,
    boolean disabled)
  {
    this(id, text, shortDesc, destination, onClick, targetFrame, accessKey, selected, disabled,
         -1);
  }

  private LinkDataObject(
    Object  id,
    Object  text,
    Object  shortDesc,
    Object  destination,
    Object  onClick,
    Object  targetFrame,
    Object  accessKey,
    boolean selected,
    boolean disabled,
    int     index)
  {
    // The order must match _KEYS exactly, since selectValue pairs keys and values by position. The
    // flags become Boolean.TRUE or null, so an unset flag reads as absent.
    _values = new Object[] {id, text, shortDesc, destination, onClick, targetFrame, accessKey,
                            selected ? Boolean.TRUE : null, disabled ? Boolean.TRUE : null,
                            Integer.valueOf(index)};
  }

  /**
   * The link data of the node's rendered indexed children; never null.
   */
  public static DataObjectList getLinkDataList(RenderingContext context, UINode node)
  {
    int count = node.getIndexedChildCount(context);
    ListDataObjectList list = new ListDataObjectList(count);
    for (int i = 0; i < count; i++)
    {
      UINode link = node.getIndexedChild(context, i);
      // Only an explicit FALSE skips a child; an unset rendered attribute counts as rendered. A
      // skipped child still uses up its index: with children 0, 1 and 2 and child 1 hidden, the
      // list holds indexes 0 and 2.
      if (Boolean.FALSE.equals(link.getAttributeValue(context, RENDERED_ATTR)))
        continue;

      list.addItem(new LinkDataObject(
        link.getAttributeValue(context, ID_ATTR),
        link.getAttributeValue(context, TEXT_ATTR),
        link.getAttributeValue(context, SHORT_DESC_ATTR),
        link.getAttributeValue(context, DESTINATION_ATTR),
        link.getAttributeValue(context, ON_CLICK_ATTR),
        link.getAttributeValue(context, TARGET_FRAME_ATTR),
        link.getAttributeValue(context, ACCESS_KEY_ATTR),
        Boolean.TRUE.equals(link.getAttributeValue(context, SELECTED_ATTR)),
        Boolean.TRUE.equals(link.getAttributeValue(context, DISABLED_ATTR)),
        i));
    }

    return list;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    for (int i = 0; i < _KEYS.length; i++)
    {
      // Keys are compared with equals in order, so an unknown or null key falls through to null.
      if (_KEYS[i].equals(select))
        return _values[i];
    }

    return null;
  }

  private static final Object[] _KEYS =
  {
    ID_ATTR, TEXT_ATTR, SHORT_DESC_ATTR, DESTINATION_ATTR, ON_CLICK_ATTR, TARGET_FRAME_ATTR,
    ACCESS_KEY_ATTR, SELECTED_ATTR, DISABLED_ATTR, CURRENT_INDEX_ATTR,
  };

  private final Object[] _values;
}
