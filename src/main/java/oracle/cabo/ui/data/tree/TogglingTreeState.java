package oracle.cabo.ui.data.tree;

import java.net.URLDecoder;
import java.net.URLEncoder;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * The state of an hGrid's tree: the ids of the expanded rows, the view number of each scrolled
 * list of children, and the focus root's path, the ids from the tree root to it joined by "/".
 * The encoded state holds the expanded ids and the view numbers; the path travels beside it.
 * Without an encoded state, the focus root starts expanded.
 */
public class TogglingTreeState
{
  public TogglingTreeState(String stateString, HGridDataProxy proxy, String focusRootPath)
  {
    // A null or empty path gives no ids, so getFocusRoot yields the tree root.
    this(stateString, proxy, _split(focusRootPath));
  }

  /**
   * @param focusRootPaths the ids of the focus root's path, from the tree root
   */
  public TogglingTreeState(String stateString, HGridDataProxy proxy, String[] focusRootPaths)
  {
    _proxy = proxy;
    _focusPath = focusRootPaths;
    // Only a missing state expands the focus root; an empty string is a present state with nothing
    // expanded.
    _expandFocusRoot = (stateString == null);
    if (stateString != null)
      parseStateString(stateString);
  }

  /**
   * The state that focuses on the row, the first one the proxy is asked about.
   */
  public TogglingTreeState(RenderingContext context, DataObject row, HGridDataProxy proxy)
  {
    // A one-element path: _getRows skips element 0 and uses the tree root, so this focuses on the
    // root whatever row is given.
    this(null, proxy, new String[]{_getId(context, row)});
  }

  public void parseStateString(String stateString)
  {
    // Parsing replaces the state; it does not merge into it.
    _expanded.clear();
    _views.clear();
    int split = stateString.indexOf(';');
    String expanded = (split < 0) ? stateString : stateString.substring(0, split);
    // Without ';' the string holds only expanded ids and no views.
    String views = (split < 0) ? "" : stateString.substring(split + 1);
    for (String id : expanded.split(","))
    {
      // Empty pieces are skipped, such as after the trailing comma that getEncodedState writes.
      if (!id.isEmpty())
        _expanded.add(URLDecoder.decode(id, StandardCharsets.UTF_8));
    }

    for (String view : views.split(","))
    {
      // colon > 0 skips empty entries and entries with an empty id. The text after the last colon
      // must be an integer, or NumberFormatException is thrown.
      int colon = view.lastIndexOf(':');
      if (colon > 0)
        _views.put(URLDecoder.decode(view.substring(0, colon), StandardCharsets.UTF_8),
                   Integer.valueOf(view.substring(colon + 1)));
    }
  }

  /**
   * The expanded ids, then ";" and the "id:view" pairs, each list separated by commas, with the
   * ids URL-encoded.
   */
  public String getEncodedState()
  {
    // For example, expanded {"a", "b c"} and view a:1 encode as "a,b+c,;a:1,", and
    // parseStateString reads that back.
    StringBuilder state = new StringBuilder();
    for (String id : _expanded)
    {
      state.append(URLEncoder.encode(id, StandardCharsets.UTF_8)).append(',');
    }

    // The ';' is always written, even when there are no views.
    state.append(';');
    // HashMap order, so views may encode in any order; expanded ids keep the order they were
    // added.
    for (Map.Entry<String, Integer> view : _views.entrySet())
    {
      state.append(URLEncoder.encode(view.getKey(), StandardCharsets.UTF_8));
      state.append(':').append(view.getValue()).append(',');
    }

    return state.toString();
  }

  /**
   * The row the focus root path names in the tree of the given root; where the path breaks off,
   * the last row found. The tree is kept for the paths and breadcrumbs.
   */
  public DataObject getFocusRoot(RenderingContext context, DataObject root)
  {
    // Must run before getFocusPath with no parent path and before getCrumbList, since both search
    // from this root.
    _root = root;
    List<DataObject> rows = _getRows(context, _focusPath);
    // The list always holds at least the tree root, so this never fails on an empty path.
    DataObject focusRoot = rows.get(rows.size() - 1);
    if (_expandFocusRoot)
    {
      expandNode(context, focusRoot);
      // Done once, so later calls do not expand the focus root again after the user collapses it.
      _expandFocusRoot = false;
    }

    return focusRoot;
  }

  public String getFocusRootPath()
  {
    return String.join(DynamicHGridDataProxy.PATH_SEPARATOR, _focusPath);
  }

  public void setFocusRootPath(String focusRootPath)
  {
    _focusPath = _split(focusRootPath);
  }

  /**
   * The focus root's id, or null when the path is empty (the tree root).
   */
  public String getFocusRootId()
  {
    return (_focusPath.length == 0) ? null : _focusPath[_focusPath.length - 1];
  }

  public int getFocusPathLength()
  {
    return _focusPath.length;
  }

  /**
   * The path of the row: below the parent's path when one is given, else found in the tree.
   */
  public String getFocusPath(RenderingContext context, DataObject row, String parentPath)
  {
    String id = _getId(context, row);
    // The parent path is not checked against the tree.
    if (parentPath != null)
      return parentPath + DynamicHGridDataProxy.PATH_SEPARATOR + id;

    // Depth-first from the tree root. The first match wins for duplicate ids, and the result is
    // null when the id is not found.
    return _findPath(context, _root, null, id);
  }

  /**
   * The rows from the tree root to the row.
   */
  public DataObjectList getCrumbList(RenderingContext context, DataObject row)
  {
    final List<DataObject> rows =
      _getRows(context, _split(getFocusPath(context, row, null)));
    return new DataObjectList()
    {
      public int getLength()
      {
        return rows.size();
      }

      public DataObject getItem(int index)
      {
        return rows.get(index);
      }
    };
  }

  /**
   * HGridDataProxy.EXPANDABLE_NO for a row without children, else whether it is expanded.
   */
  public String getExpandable(RenderingContext context, DataObject row)
  {
    DataObjectList children = HGridProxyUtils.getChildren(context, row);
    // Null and empty children both count as none.
    if ((children == null) || (children.getLength() == 0))
      return HGridDataProxy.EXPANDABLE_NO;

    return _expanded.contains(_getId(context, row)) ? HGridDataProxy.EXPANDABLE_EXPANDED
                                                    : HGridDataProxy.EXPANDABLE_COLLAPSED;
  }

  public void expandNode(RenderingContext context, DataObject row)
  {
    _expanded.add(_getId(context, row));
  }

  /**
   * Expands the row if collapsed, else collapses it.
   */
  public void toggleNode(RenderingContext context, DataObject row, int count)
  {
    String id = _getId(context, row);
    // remove returns false when the id was absent, so a single lookup decides the toggle; count is
    // unused.
    if (!_expanded.remove(id))
      _expanded.add(id);
  }

  /**
   * Expands the row and the rows below it, depth levels deep (0: all levels), except where the
   * proxy disables expand-all.
   */
  public void expandAll(RenderingContext context, DataObject root, int depth)
  {
    DataObjectList children = HGridProxyUtils.getChildren(context, root);
    // A row without children, or one the proxy disables, stops here, and its descendants are not
    // expanded either. An empty child list is still expanded.
    if ((children == null) || !_proxy.isExpandAllEnabled(context, root))
      return;

    _expanded.add(_getId(context, root));
    // Depth 1 stops after this row, and depth 2 also expands its children. Depth 0 goes negative
    // and never reaches 1, so every level is expanded.
    for (int i = 0; (depth != 1) && (i < children.getLength()); i++)
    {
      expandAll(context, children.getItem(i), depth - 1);
    }
  }

  /**
   * Collapses the row and the rows below it, depth levels deep (0: all levels).
   */
  public void collapseAll(RenderingContext context, DataObject root, int depth)
  {
    // Removed whether or not the row has children, and no proxy check applies, unlike expandAll.
    _expanded.remove(_getId(context, root));
    DataObjectList children = HGridProxyUtils.getChildren(context, root);
    for (int i = 0; (depth != 1) && (children != null) && (i < children.getLength()); i++)
    {
      collapseAll(context, children.getItem(i), depth - 1);
    }
  }

  /**
   * The view of the children of the row of the id; 0 when not scrolled.
   */
  public int getViewNumber(String nodeId)
  {
    Integer view = _views.get(nodeId);
    return (view == null) ? 0 : view.intValue();
  }

  /**
   * Moves the view of the children of the row of the id back (previous) or on by one.
   */
  public void scrollView(String nodeId, boolean previous)
  {
    // Clamped at 0 with no upper bound here; the entry is stored even when it stays 0.
    _views.put(nodeId, Math.max(0, getViewNumber(nodeId) + (previous ? -1 : 1)));
  }

  private List<DataObject> _getRows(RenderingContext context, String[] path)
  {
    List<DataObject> rows = new ArrayList<DataObject>();
    rows.add(_root);
    // Starts at 1: path[0] stands for the tree root and is never compared. The first id not found
    // ends the walk, and later ids are ignored.
    for (int i = 1; i < path.length; i++)
    {
      DataObject row = _findChild(context, rows.get(rows.size() - 1), path[i]);
      if (row == null)
        break;

      rows.add(row);
    }

    return rows;
  }

  private static DataObject _findChild(RenderingContext context, DataObject row, String id)
  {
    DataObjectList children = HGridProxyUtils.getChildren(context, row);
    for (int i = 0; (children != null) && (i < children.getLength()); i++)
    {
      // The id searched for must not be null; a child with a null id just fails to match.
      if (id.equals(_getId(context, children.getItem(i))))
        return children.getItem(i);
    }

    return null;
  }

  private static String _findPath(
    RenderingContext context,
    DataObject       row,
    String           parentPath,
    String           id)
  {
    String rowId = _getId(context, row);
    // The path is built as the search goes down; the root's path is its own id alone.
    String path = (parentPath == null)
                    ? rowId : parentPath + DynamicHGridDataProxy.PATH_SEPARATOR + rowId;
    if (id.equals(rowId))
      return path;

    DataObjectList children = HGridProxyUtils.getChildren(context, row);
    for (int i = 0; (children != null) && (i < children.getLength()); i++)
    {
      String found = _findPath(context, children.getItem(i), path, id);
      if (found != null)
        return found;
    }

    return null;
  }

  private static String[] _split(String path)
  {
    // String.split treats the separator as a regular expression and drops trailing empty pieces.
    return ((path == null) || path.isEmpty())
             ? new String[0] : path.split(DynamicHGridDataProxy.PATH_SEPARATOR);
  }

  private static String _getId(RenderingContext context, DataObject row)
  {
    // Ids must be strings or null; other types throw ClassCastException.
    return (String)row.selectValue(context, "id");
  }

  private final HGridDataProxy _proxy;
  private String[] _focusPath;
  private boolean _expandFocusRoot;
  private DataObject _root;
  /**
   * Insertion order, so the encoded state lists ids in the order they were expanded.
   */
  private final Set<String> _expanded = new LinkedHashSet<String>();
  private final Map<String, Integer> _views = new HashMap<String, Integer>();
}
