package oracle.cabo.ui.data.tree;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Proxy for an HGrid that renders its navigation as JavaScript calls on a client-side object named
 * after the source node plus "_hg". One-shot toggle requests from the constructors are applied
 * lazily while rows are rendered.
 */
public class DynamicHGridDataProxy extends BaseTreeDataProxy
  implements HGridDataProxy
{
  private String _proxyName = null;

  private boolean _showCrumbs = true;

  private TogglingTreeState _state = null;

  // Flag for whether we need to perform the toggle operation or not,
  // and whether we're expanding or collapsing
  private Object _toggleString = null;
  private Object _expandRootString = null;
  /**
   * Identity sentinels compared with ==. A node id string can therefore never be mistaken for
   * expand-all or collapse-all, even when _toggleString holds a node id.
   */
  private static final Object _EXPAND_ALL     = new Object();
  private static final Object _COLLAPSE_ALL   = new Object();
 
  public static final String EXPAND_ALL_KEY   = "expandAll";
  public static final String PATH_SEPARATOR   = "/";

  public DynamicHGridDataProxy()
  {
    // With every argument null, no state is created here. _getState builds it from the first
    // rendered row.
    this(null, null, null);
  }

  public DynamicHGridDataProxy(String focusRoot)
  {
    _state = new TogglingTreeState(null, this, focusRoot);
  }

  public DynamicHGridDataProxy(String[] focusRoots)
  {
    _state = new TogglingTreeState(null, this, focusRoots);
  }

  public DynamicHGridDataProxy(String stateString, String focusRoot)
  {
    this(stateString, focusRoot, null);
    // Queues the focus root itself for expansion. getExpandable expands it the first time that
    // row's id is seen, then clears the request.
    _expandRootString = _state.getFocusRootId();
  }

  public DynamicHGridDataProxy(String stateString,
                               String focusRoot,
                               boolean expand)
  {
    this(stateString, focusRoot, null);
    _toggleString = (expand) ?_EXPAND_ALL : _COLLAPSE_ALL;
  }

  public DynamicHGridDataProxy(String stateString,
                               String focusRoot,
                               String nodeId)
  {
    // _state is always null here because no other constructor runs first, so the else branch
    // cannot be reached from these constructors.
    if ((stateString != null) || (focusRoot != null))
    {
      // If there's an incoming state value, then create
      // the TogglingTreeState using it.
      if (_state == null)
      {
        _state = new TogglingTreeState(stateString, this, focusRoot);
      }
      else
      {
        if (stateString != null)
          _state.parseStateString(stateString);
        if (focusRoot != null)
          _state.setFocusRootPath(focusRoot);
      }
    }

    if (nodeId != null)
      _toggleString = nodeId;
  }

  /* Restores the state and focus root, then scrolls the view
   * at the given node.
   */
  public DynamicHGridDataProxy(String stateString,
                               String focusRoot,
                               String nodeId,
                               boolean previous)
  {
    this(stateString, focusRoot, null);
    // Throws a NullPointerException if both stateString and focusRoot are null, because _state has
    // not been created yet.
    _state.scrollView(nodeId, previous);
  }

  public void setBreadCrumbsEnabled(boolean on)
  {
    if (!on && (_state != null))
    {
      // If we've already been focused on, then we can't
      // turn off.
      if (_state.getFocusPathLength() > 1)
      {
        throw new IllegalArgumentException(
          "HGrid has been focused, so cannot disable breadcrumbs"
          );
      }
    }
    _showCrumbs = on;
  }

  public void doPostRender( RenderingContext rc, UINode node )
    throws IOException
  {
     // Needs _state to be non-null. Call this only after rendering has created the state or a
     // constructor supplied one.
     HGridProxyUtils.doPostRender(rc, node, (String)__getSource(), _getProxyVar(rc), _getFocusRootPath(), _state.getEncodedState());
  }

  
  public String getFocusDestination(
    RenderingContext rc,
    DataObject row,
    int count
    )
  {
    return getFocusDestination(rc,
                               _getState(rc, row).getFocusPath(rc, row, null));
  }

  public boolean isExpandAllEnabled(RenderingContext rc, DataObject row)
  {
    // Expand All should default to being enabled.  So, we only
    // disable it when we see the data explicitly tell us to do so.
    Object fromData = row.selectValue(rc, EXPAND_ALL_KEY);
    // Only an explicit Boolean.FALSE under "expandAll" disables the action. A missing value, null,
    // or the string "false" all leave it enabled.
    return !Boolean.FALSE.equals(fromData);
  }

  public String getExpandAllDestination(
    RenderingContext rc,
    DataObject row
    )
  {
    // invoke the JavaScript method to expand all nodes in the hgrid
    return "javascript:" + _getProxyVar(rc) + ".expandAll(true)";
  }

  public String getCollapseAllDestination(
    RenderingContext rc,
    DataObject row
    )
  {
    // invoke the JavaScript method to collapse all nodes in the hgrid
    return "javascript:" + _getProxyVar(rc) + ".expandAll(false)";
  }

  public String getEventDestination(
    RenderingContext rc,
    String event,
    DataObject row,
    int count
    )
  {
    String result = null;

    if (event.equals("expand"))
    {
      result = getExpandDestination(rc, row, count);
    }
    else if (event.equals("previous") ||
             event.equals("next"))
    {
      boolean isPrev = event.equals("previous");

      // Falls back to the row currently being rendered. Returns no destination rather than
      // emitting a script with a null id.
      if (row == null)
      {
        row = rc.getCurrentDataObject();
        if (row == null)
          return null;
      }
      String  nodeId = _getNodeId(rc, row);

      String proxyVar = _getProxyVar(rc);
      StringBuffer sb = new StringBuffer(1024);
      sb.append("javascript:");
      // The node id is inserted between single quotes without escaping, so an id containing a
      // quote breaks the generated script.
      sb.append(proxyVar).append(".scrollView('").append(nodeId);
      if (isPrev)
        sb.append("',1");
      else
        sb.append("',0");
      sb.append(");");
      result = sb.toString();
    }

    return result;
  }

  public String getExpandDestination(
    RenderingContext rc,
    DataObject row,
    int count
    )
  {
    String  nodeId = _getNodeId(rc, row);

    String proxyVar = _getProxyVar(rc);
    StringBuffer sb = new StringBuffer(1024);
    sb.append("javascript:").append(proxyVar).append(".expandNode('");
    sb.append(nodeId).append("');");
    return sb.toString();
  }

  public String getCollapseDestination(
    RenderingContext rc,
    DataObject row,
    int count
    )
  {
    // Collapse shares the expand destination because the client-side expandNode call toggles the
    // node.
    return getExpandDestination(rc, row, count);
  }

  public String getExpandable(
    RenderingContext rc,
    DataObject row,
    int count
    )
  {
    TogglingTreeState state = _getState(rc, row);
    String nodeId = _getNodeId(rc, row);

    // Only do toggle processing if the row has an id
    if (nodeId != null)
    {
      // If we need to toggle this node, then do it *BEFORE*
      // we go on to the usual expandability processing
      if (nodeId.equals(_toggleString))
      {
        state.toggleNode(rc, row, 0);
        _toggleString = null;
      }

      // If this is the node that should be expanded, then
      // calling this method causes the expansion to occur
      if (nodeId.equals(_expandRootString))
      {
        state.expandNode(rc, row);
        _expandRootString = null;
      }
    }

    return state.getExpandable(rc, row);
  }

  public DataObject getFocusRoot(RenderingContext rc, DataObject root)
  {
    TogglingTreeState state = _getState(rc, root);
    DataObject focusRoot = state.getFocusRoot(rc, root);
    // If we should be expanding the entire tree, this is
    // a good time to do that.
    if (_toggleString == _EXPAND_ALL)
    {
      state.expandAll(rc, focusRoot, 0);
      _toggleString = null;
    }
    else if (_toggleString == _COLLAPSE_ALL)
    {
      state.collapseAll(rc, focusRoot, 0);
      _toggleString = null;
    }

    return focusRoot;
  }

  public DataObjectList getBreadCrumbs(RenderingContext rc, DataObject row)
  {
    DataObjectList crumbs = null;
    // Called only for its side effect of setting the source and proxy name, so they exist even
    // when crumbs are off.
    _getProxyVar(rc);

    if (_showCrumbs)
    {
      crumbs = _getState(rc, row).getCrumbList(rc, row);
    }
    
    return crumbs;
  }

  public int getViewNumber(RenderingContext rc, int count)
  {
    DataObject row = rc.getCurrentDataObject();
    TogglingTreeState state = _getState(rc, row);
    return state.getViewNumber(_getNodeId(rc, row));
  }

  private String _getFocusRootPath()
  {
    return _state.getFocusRootPath();
  }

  private String _getProxyVar(RenderingContext rc)
  {
    // The name is computed once, from the ancestor node that is current at first use, and cached.
    // Later calls from other contexts reuse it.
    if ( _proxyName == null )
    { // Only calculate this if absolutely necessary
        __setSource(rc, rc.getAncestorNode(0) );
        _proxyName = __getSource() + "_hg";
    }
    return _proxyName;
  }

  String getFocusDestination(
    RenderingContext rc,
    String path
    )
  {
    String proxyVar = _getProxyVar(rc);
    StringBuffer sb = new StringBuffer(1024);
    sb.append("javascript:").append(proxyVar).append(".focusNode('");
    sb.append(path).append("');");
    return sb.toString();
  }

  private TogglingTreeState _getState(RenderingContext rc, DataObject row)
  {
    // Lazily builds the state from the first row seen. Afterwards one state serves every row for
    // this proxy instance.
    if (_state == null)
      _state = new TogglingTreeState(rc, row, this);

    return _state;
  }

  private String _getNodeId(RenderingContext rc, DataObject row)
  {
    return (String)row.selectValue(rc, "id");
  }
}
