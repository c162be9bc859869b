package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "borderLayout": the indexed children in the center, between the named children
 * innerTop and innerBottom, with top and bottom above and below. With side nodes (left or start,
 * right or end, and their inner variants) the layout is a table whose side cells span the center
 * rows, and the local property HAS_SIDE_NODES is set while it renders; without them it is a div.
 */
public class BorderLayoutRenderer extends XhtmlLafRenderer
{
  /**
   * Local property, non-null while a layout with side nodes renders.
   */
  public static final Object HAS_SIDE_NODES = new Object();

  protected String getElementName(RenderingContext context, UINode node)
  {
    // Any side node makes the layout a table, as its side cells must span the center rows.
    return _hasSideNodes(context, node) ? "table" : "div";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    // Set before the rest of prerender; renderContent reads it back to choose between table rows
    // and a plain stack.
    if (_hasSideNodes(context, node))
      context.setLocalProperty(HAS_SIDE_NODES, Boolean.TRUE);

    super.prerender(context, node);
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    if (_hasSideNodes(context, node))
      renderLayoutTableAttributes(context, "0", "100%");
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    if (context.getLocalProperty(0, HAS_SIDE_NODES, null) == null)
    {
      // Without side nodes the children simply stack: top, innerTop, the indexed children,
      // innerBottom, bottom.
      renderNamedChild(context, node, "top");
      renderNamedChild(context, node, "innerTop");
      renderIndexedChildren(context, node);
      renderNamedChild(context, node, "innerBottom");
      renderNamedChild(context, node, "bottom");
      return;
    }

    OutputMethod out = context.getOutputMethod();
    // Worked example: innerTop, indexed children and innerBottom all present give a row span of 3;
    // with left and right children too, the column span is 3.
    Integer rowSpan = getRowSpan(context, node);
    Integer colSpan = getColSpan(context, node, rowSpan);
    // The top child is a full-width row of its own above the center rows.
    _renderEdgeRow(context, node, "top", colSpan);

    // The first center row opens here and carries the left side cells, which span every center
    // row.
    out.startElement("tr");
    renderMargin(context, node, rowSpan);
    String leftKey = getSideNode(context, node, true);
    renderLeftSideNode(context, node, leftKey, getNamedChild(context, node, leftKey), rowSpan,
                       colSpan);
    String innerLeftKey = getInnerSideNode(context, node, true);
    UINode innerLeft = getNamedChild(context, node, innerLeftKey);
    if (innerLeft != null)
      renderSideNode(context, node, innerLeft, innerLeftKey, rowSpan, null);

    // innerTop, when present, fills the first row and closes it with the right side cells;
    // rowClosed then makes the next part open a new row.
    boolean rowClosed = renderMiddleNode(context, node, "innerTop", rowSpan, false, true);
    if (node.getIndexedChildCount(context) > 0)
    {
      if (rowClosed)
        out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("valign", "top");
      renderIndexedChildren(context, node);
      out.endElement("td");
      // When innerTop was absent this is still the first row, so it takes the right side cells.
      if (!rowClosed)
        renderRightNodes(context, node, rowSpan);
      out.endElement("tr");
      rowClosed = true;
    }

    // innerBottom opens a new row only when an earlier row closed. With no center child at all,
    // the first row still needs its right side cells and closing tag here.
    if (!renderMiddleNode(context, node, "innerBottom", rowSpan, rowClosed, !rowClosed) &&
        !rowClosed)
    {
      renderRightNodes(context, node, rowSpan);
      out.endElement("tr");
    }

    _renderEdgeRow(context, node, "bottom", colSpan);
  }

  /**
   * The number of center rows: innerTop, the indexed children and innerBottom, those present.
   */
  protected Integer getRowSpan(RenderingContext context, UINode node)
  {
    int rows = 0;
    if (getNamedChild(context, node, "innerTop") != null)
      rows++;
    if (node.getIndexedChildCount(context) > 0)
      rows++;
    if (getNamedChild(context, node, "innerBottom") != null)
      rows++;

    // At least 1, so a layout of side nodes alone still has one row for the side cells to span.
    return getInteger(Math.max(rows, 1));
  }

  /**
   * The number of columns, which the top and bottom cells span: the center and each side node.
   */
  protected Integer getColSpan(RenderingContext context, UINode node, Integer rowSpan)
  {
    // Starts at 1 for the center column. Example: left and innerRight children give 3.
    int columns = 1;
    for (int i = 0; i < 2; i++)
    {
      // i == 0 checks the left side, i == 1 the right.
      if (getNamedChild(context, node, getSideNode(context, node, i == 0)) != null)
        columns++;
      if (getNamedChild(context, node, getInnerSideNode(context, node, i == 0)) != null)
        columns++;
    }

    return getInteger(columns);
  }

  /**
   * The name of the left (or right) side child: "left" ("right") when there is one, else "start"
   * ("end") in the reading direction.
   */
  protected String getSideNode(RenderingContext context, UINode node, boolean left)
  {
    return _getSideKey(context, node, left, "left", "right", "start", "end");
  }

  protected String getInnerSideNode(RenderingContext context, UINode node, boolean left)
  {
    return _getSideKey(context, node, left, "innerLeft", "innerRight", "innerStart",
                       "innerEnd");
  }

  /**
   * Writes the margin cell of a row. The layout has no margins, so nothing is written.
   */
  protected void renderMargin(RenderingContext context, UINode node, Integer rowSpan)
    throws IOException
  {
  }

  protected void renderLeftSideNode(
    RenderingContext context,
    UINode           node,
    String           key,
    UINode           child,
    Integer          rowSpan,
    Integer          colSpan) throws IOException
  {
    if (child != null)
      renderSideNode(context, node, child, key, rowSpan, null);
  }

  /**
   * Writes a side cell spanning the center rows, and a column span when one is given.
   */
  protected void renderSideNode(
    RenderingContext context,
    UINode           node,
    UINode           child,
    String           key,
    Integer          rowSpan,
    Integer          colSpan) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.writeAttribute("rowspan", rowSpan);
    out.writeAttribute("colspan", colSpan);
    out.writeAttribute("valign", "top");
    renderNamedChild(context, node, child, key);
    out.endElement("td");
  }

  /**
   * Writes the center child of the key in its row: in a new row when asked, with the right side
   * nodes when it is in the first row. Returns true when the child was there, and so its row was
   * written and closed.
   */
  protected boolean renderMiddleNode(
    RenderingContext context,
    UINode           node,
    String           key,
    Integer          rowSpan,
    boolean          startNewRow,
    boolean          inFirstRow) throws IOException
  {
    UINode child = getNamedChild(context, node, key);
    if (child == null)
      return false;

    OutputMethod out = context.getOutputMethod();
    if (startNewRow)
      out.startElement("tr");
    renderInnerNode(context, node, child, key);
    // Only the first row holds the right side cells; their rowspan covers the later rows.
    if (inFirstRow)
      renderRightNodes(context, node, rowSpan);
    out.endElement("tr");
    return true;
  }

  /**
   * Writes the cell of a center named child.
   */
  protected void renderInnerNode(RenderingContext context, UINode node, UINode child, String name)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.writeAttribute("valign", "top");
    renderNamedChild(context, node, child, name);
    out.endElement("td");
  }

  /**
   * Writes the inner right and right side cells and the margin.
   */
  protected void renderRightNodes(RenderingContext context, UINode node, Integer rowSpan)
    throws IOException
  {
    String innerRightKey = getInnerSideNode(context, node, false);
    UINode innerRight = getNamedChild(context, node, innerRightKey);
    if (innerRight != null)
      renderSideNode(context, node, innerRight, innerRightKey, rowSpan, null);

    String rightKey = getSideNode(context, node, false);
    UINode right = getNamedChild(context, node, rightKey);
    if (right != null)
      renderSideNode(context, node, right, rightKey, rowSpan, null);

    renderMargin(context, node, rowSpan);
  }

  private void _renderEdgeRow(RenderingContext context, UINode node, String key, Integer colSpan)
    throws IOException
  {
    UINode child = getNamedChild(context, node, key);
    if (child == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    // Edge rows pass no row span to the margin, as each is a single row.
    renderMargin(context, node, null);
    out.startElement("td");
    out.writeAttribute("colspan", colSpan);
    renderNamedChild(context, node, child, key);
    out.endElement("td");
    renderMargin(context, node, null);
    out.endElement("tr");
  }

  private boolean _hasSideNodes(RenderingContext context, UINode node)
  {
    // Any side child raises the column count above 1; no row span is needed for this test.
    return getColSpan(context, node, null).intValue() > 1;
  }

  private String _getSideKey(
    RenderingContext context,
    UINode           node,
    boolean          left,
    String           leftKey,
    String           rightKey,
    String           startKey,
    String           endKey)
  {
    String key = left ? leftKey : rightKey;
    // An explicit left or right child takes precedence over start or end.
    if (getNamedChild(context, node, key) != null)
      return key;

    // Worked example: left to right, the left side falls back to "start" and the right to "end";
    // right to left, the left side takes "end".
    return (left != isRightToLeft(context)) ? startKey : endKey;
  }
}
