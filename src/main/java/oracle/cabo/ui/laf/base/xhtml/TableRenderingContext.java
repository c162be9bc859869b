package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * The state of the table that is rendering, found through the rendering context.
 */
public class TableRenderingContext
{
  /**
   * Makes this the table context of the rendering until detach is called.
   */
  public TableRenderingContext(RenderingContext context, UINode table)
  {
    _context = context;
    _table = table;
    // Saved so that a table nested in another restores the outer table's context on detach.
    _outer = getTableRenderingContext(context);
    // Must be paired with detach; otherwise this context stays set after the table has rendered.
    context.setProperty(UIConstants.MARLIN_NAMESPACE, _TABLE_CONTEXT_KEY, this);
  }

  /**
   * Restores the table context of the enclosing table, if any.
   */
  public void detach()
  {
    // Outside any table, this puts back null.
    _context.setProperty(UIConstants.MARLIN_NAMESPACE, _TABLE_CONTEXT_KEY, _outer);
  }

  /**
   * The context of the table that is rendering, or null outside a table.
   */
  public static TableRenderingContext getTableRenderingContext(RenderingContext context)
  {
    return (TableRenderingContext)context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                                      _TABLE_CONTEXT_KEY);
  }

  public UINode getTable()
  {
    return _table;
  }

  public boolean getUsesTransformedNames()
  {
    return _usesTransformedNames;
  }

  /**
   * Sets whether the names of the fields in the table are rewritten per row; returns the
   * previous setting.
   */
  public boolean setUsesTransformedNames(boolean usesTransformedNames)
  {
    // Returning the old value lets a caller put it back: old = setUsesTransformedNames(false),
    // then setUsesTransformedNames(old).
    boolean old = _usesTransformedNames;
    _usesTransformedNames = usesTransformedNames;
    return old;
  }

  /**
   * The index of the column that is rendering.
   */
  public int getColumnIndex()
  {
    return _columnIndex;
  }

  public void setColumnIndex(int columnIndex)
  {
    _columnIndex = columnIndex;
  }

  /**
   * True while the header row renders, false while a data row does.
   */
  public boolean isHeaderRow()
  {
    return _headerRow;
  }

  public void setHeaderRow(boolean headerRow)
  {
    _headerRow = headerRow;
  }

  /**
   * The style class of the header cell that is rendering, for a header that writes its own cell.
   */
  public String getHeaderStyleClass()
  {
    return _headerStyleClass;
  }

  public void setHeaderStyleClass(String headerStyleClass)
  {
    _headerStyleClass = headerStyleClass;
  }

  /**
   * A private key object, so no other property can collide with it.
   */
  private static final Object _TABLE_CONTEXT_KEY = new Object();

  private final RenderingContext _context;
  private final UINode _table;
  private final TableRenderingContext _outer;
  /**
   * Defaults to true until a caller changes it.
   */
  private boolean _usesTransformedNames = true;
  private int _columnIndex;
  private boolean _headerRow;
  private String _headerStyleClass;
}
