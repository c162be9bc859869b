package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.cabo.ui.data.tree.HGridProxyUtils;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.TableRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * Renders "hGrid", a table whose rows are a tree. Its proxy (PROXY_ATTR, an HGridDataProxy) picks
 * the focus root in the tree whose root is TREE_DATA_ATTR; the rows are the focus root and the
 * children of each expanded row, BLOCK_SIZE_ATTR (default 10) at a time between a previous and a
 * next navigation row. The first column holds the tree: the row indented by its depth, the expand
 * or collapse link, the column's content and, below the focus root, the link that focuses on a
 * row that has children. Above the header row stand the breadcrumbs to the focus root and the
 * expand-all and collapse-all links; after the grid, what the proxy writes.
 */
public class HGridRenderer extends TableRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    HGridDataProxy proxy = _getProxy(context, node);
    DataObject focusRoot = proxy.getFocusRoot(
                             context, (DataObject)node.getAttributeValue(context, TREE_DATA_ATTR));
    TableRenderingContext trc = new TableRenderingContext(context, node);
    try
    {
      _renderControls(context, node, proxy, focusRoot);
      renderColumnHeaders(context, node, trc);
      // The focus root renders at depth 0, so it gets no indent and no focus link.
      _renderRow(context, node, proxy, trc, focusRoot, 0);
    }
    finally
    {
      // Detaching in finally runs even when a row throws.
      trc.detach();
    }
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    super.postrender(context, node);
    // The proxy writes after the grid's own closing markup, because super.postrender runs first.
    _getProxy(context, node).doPostRender(context, node);
  }

  /**
   * Asks for the breadcrumbs first, while the hGrid is the node rendering, which names the
   * proxy's client object after it.
   */
  private void _renderControls(
    RenderingContext context,
    UINode           node,
    HGridDataProxy   proxy,
    DataObject       focusRoot) throws IOException
  {
    DataObjectList crumbs = proxy.getBreadCrumbs(context, focusRoot);
    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    out.startElement("td");
    // The cell spans one column per indexed child, which is the full width of the grid.
    out.writeAttribute("colspan", getInteger(node.getIndexedChildCount(context)));
    int length = (crumbs == null) ? 0 : crumbs.getLength();
    // Breadcrumbs show only when there are at least two crumbs; a single crumb writes nothing.
    for (int i = 0; (length > 1) && (i < length); i++)
    {
      DataObject crumb = crumbs.getItem(i);
      // Every crumb but the last is a link followed by " > ". The last one is plain text.
      if (i < length - 1)
      {
        out.startElement("a");
        out.writeAttribute("href", proxy.getFocusDestination(context, crumb, 0));
      }

      _renderTreeContent(context, node, crumb);
      if (i < length - 1)
      {
        out.endElement("a");
        out.writeText(" > ");
      }
    }

    if (length > 1)
    {
      out.startElement("br");
      out.endElement("br");
    }

    // Expand all appears only when the proxy enables it; collapse all is always written.
    if (proxy.isExpandAllEnabled(context, focusRoot))
    {
      _renderLink(context, proxy.getExpandAllDestination(context, focusRoot),
                  getTranslatedValue(context, "HGRID_EXPAND_ALL_TEXT"));
      out.writeText(NBSP_STRING);
    }

    _renderLink(context, proxy.getCollapseAllDestination(context, focusRoot),
                getTranslatedValue(context, "HGRID_COLLAPSE_ALL_TEXT"));
    out.endElement("td");
    out.endElement("tr");
  }

  private void _renderRow(
    RenderingContext      context,
    UINode                node,
    HGridDataProxy        proxy,
    TableRenderingContext trc,
    DataObject            row,
    int                   depth) throws IOException
  {
    // The row becomes the current data object so its columns read its data. The old object is put
    // back at the end.
    DataObject old = context.setCurrentDataObject(row);
    String expandable = proxy.getExpandable(context, row, 0);
    // Each level of depth adds one spacer width. Example: with a spacer width w, a row at depth 2
    // starts with a spacer 2w wide.
    int indent = _NAV_CELLS[0].getSpacerWidth();
    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    out.startElement("td");
    out.writeAttribute("nowrap", Boolean.TRUE);
    if (depth > 0)
      renderSpacer(context, depth * indent, 1);

    // A row that is neither expanded nor collapsed gets a spacer one indent wide in place of the
    // link.
    if (HGridDataProxy.EXPANDABLE_EXPANDED.equals(expandable))
      _renderLink(context, proxy.getCollapseDestination(context, row, 0), "-");
    else if (HGridDataProxy.EXPANDABLE_COLLAPSED.equals(expandable))
      _renderLink(context, proxy.getExpandDestination(context, row, 0), "+");
    else
      renderSpacer(context, indent, 1);

    out.writeText(NBSP_STRING);
    _renderTreeContent(context, node, row);
    // Only rows below the focus root that can expand get the focus link.
    if ((depth > 0) && !HGridDataProxy.EXPANDABLE_NO.equals(expandable))
    {
      out.writeText(NBSP_STRING);
      _renderLink(context, proxy.getFocusDestination(context, row, 0),
                  getTranslatedValue(context, "HGRID_FOCUS_TEXT"));
    }

    out.endElement("td");
    // Columns start at index 1 because the first column was written above.
    renderColumns(context, node, trc, 1);
    out.endElement("tr");

    // Children come right after their expanded parent and recurse one level deeper.
    if (HGridDataProxy.EXPANDABLE_EXPANDED.equals(expandable))
    {
      DataObjectList children = HGridProxyUtils.getChildren(context, row);
      int length = children.getLength();
      int blockSize = ((Number)getAttributeValue(context, node, BLOCK_SIZE_ATTR,
                                                 _DEFAULT_BLOCK_SIZE)).intValue();
      int start = 0;
      int end = length;
      // Paging applies only when there are more children than blockSize; otherwise all of them
      // render and there are no navigation rows.
      if (length > blockSize)
      {
        // The view number is clamped to the last block. Example: 25 children in blocks of 10 give
        // a last block of (24 / 10) * 10 = 20, so any view of 2 or more shows children 20 to 24.
        start = Math.min(proxy.getViewNumber(context, 0), (length - 1) / blockSize) * blockSize;
        end = Math.min(length, start + blockSize);
        // Previous is disabled on the first block.
        _renderNavRow(context, proxy, row, true, start == 0, depth + 1);
      }

      for (int i = start; i < end; i++)
      {
        _renderRow(context, node, proxy, trc, children.getItem(i), depth + 1);
      }

      // Next is disabled once the block reaches the last child.
      if (length > blockSize)
        _renderNavRow(context, proxy, row, false, end == length, depth + 1);
    }

    context.setCurrentDataObject(old);
  }

  private void _renderNavRow(
    RenderingContext context,
    HGridDataProxy   proxy,
    DataObject       row,
    boolean          top,
    boolean          disabled,
    int              depth) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    // The index picks 0 previous, 1 previous disabled, 2 next or 3 next disabled, matching the
    // order of _NAV_CELLS.
    _NAV_CELLS[(top ? 0 : 2) + (disabled ? 1 : 0)].render(
      context, proxy.getEventDestination(context, top ? "previous" : "next", row, 0), depth);
    out.endElement("tr");
  }

  /**
   * Renders the first column's content with the row as the current data object.
   */
  private void _renderTreeContent(RenderingContext context, UINode node, DataObject row)
    throws IOException
  {
    // With no indexed children there is no first column to draw the tree content from.
    if (node.getIndexedChildCount(context) == 0)
      return;

    DataObject old = context.setCurrentDataObject(row);
    // Renders the children of the first column, not the column itself.
    renderIndexedChildren(context, node.getIndexedChild(context, 0));
    context.setCurrentDataObject(old);
  }

  private static void _renderLink(RenderingContext context, Object destination, Object text)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("a");
    out.writeAttribute("href", destination);
    out.writeText(text);
    out.endElement("a");
  }

  private static HGridDataProxy _getProxy(RenderingContext context, UINode node)
  {
    return (HGridDataProxy)node.getAttributeValue(context, PROXY_ATTR);
  }

  private static final Integer _DEFAULT_BLOCK_SIZE = Integer.valueOf(10);

  private static final int _ICON_WIDTH = 16;

  /**
   * The order must match the index arithmetic in _renderNavRow.
   */
  private static final HGridNavCell[] _NAV_CELLS =
  {
    new HGridNavCell(true, false, "NAVBAR_PREVIOUS_TEXT", _ICON_WIDTH),
    new HGridNavCell(true, true, "NAVBAR_PREVIOUS_TEXT", _ICON_WIDTH),
    new HGridNavCell(false, false, "NAVBAR_NEXT_TEXT", _ICON_WIDTH),
    new HGridNavCell(false, true, "NAVBAR_NEXT_TEXT", _ICON_WIDTH),
  };
}
