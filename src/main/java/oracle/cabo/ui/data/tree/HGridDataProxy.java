package oracle.cabo.ui.data.tree;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * The state and the navigation of an hGrid. The hGrid renderer asks it for the focus root, then
 * for each row its expandable state and its destinations, and calls doPostRender after the grid.
 * The count arguments are not used by the proxies here; the renderer passes 0.
 */
public interface HGridDataProxy
{
  /**
   * The expandable state of a row with no children.
   */
  public static final String EXPANDABLE_NO = "no";

  /**
   * A row that has children which are shown.
   */
  public static final String EXPANDABLE_EXPANDED = "expanded";

  /**
   * A row that has children which are hidden.
   */
  public static final String EXPANDABLE_COLLAPSED = "collapsed";

  /**
   * Writes what the destinations need after the grid, e.g. their client script.
   */
  public void doPostRender(RenderingContext context, UINode node) throws IOException;

  /**
   * The rows from the tree root to the row, or null when breadcrumbs are off.
   */
  public DataObjectList getBreadCrumbs(RenderingContext context, DataObject row);

  /**
   * The destination for collapsing the row and the rows below it.
   */
  public String getCollapseAllDestination(RenderingContext context, DataObject row);

  /**
   * The destination that collapses the row; count is passed as 0.
   */
  public String getCollapseDestination(RenderingContext context, DataObject row, int count);

  /**
   * The destination of the event "expand", "previous" or "next" at the row; the last two scroll
   * the row's children.
   */
  public String getEventDestination(
    RenderingContext context,
    String           event,
    DataObject       row,
    int              count);

  /**
   * The destination for expanding the row and the rows below it.
   */
  public String getExpandAllDestination(RenderingContext context, DataObject row);

  /**
   * The destination that expands the row; count is passed as 0.
   */
  public String getExpandDestination(RenderingContext context, DataObject row, int count);

  /**
   * EXPANDABLE_NO, EXPANDABLE_EXPANDED or EXPANDABLE_COLLAPSED.
   */
  public String getExpandable(RenderingContext context, DataObject row, int count);

  /**
   * The destination that makes the row the focus root.
   */
  public String getFocusDestination(RenderingContext context, DataObject row, int count);

  /**
   * The row of the tree whose root is given that the hGrid shows as its top row.
   */
  public DataObject getFocusRoot(RenderingContext context, DataObject root);

  /**
   * The view of the children of the context's current data object: the first shown child is the
   * view number times the hGrid's block size.
   */
  public int getViewNumber(RenderingContext context, int count);

  /**
   * Whether expand-all is offered at the row.
   */
  public boolean isExpandAllEnabled(RenderingContext context, DataObject row);

  /**
   * Decides whether getBreadCrumbs gives the rows or null.
   */
  public void setBreadCrumbsEnabled(boolean on);
}
