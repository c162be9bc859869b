package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A source of values selected by key.
 */
public interface DataObject
{
  /**
   * What select means is up to the implementation; hGrid rows answer "id" and "children".
   */
  public Object selectValue(RenderingContext context, Object select);
}
