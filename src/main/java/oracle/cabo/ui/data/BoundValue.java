package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A value computed when it is read, against the rendering context (which may be null).
 */
public interface BoundValue
{
  /**
   * Evaluated on each read; nothing here keeps the result.
   */
  public Object getValue(RenderingContext context);
}
