/*
 * Builds a cellFormat node: alignment and width are stored as the given strings, and the wrapping
 * flag as a Boolean object.
 */
package oracle.cabo.ui.beans.layout;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * A cell of a row layout.
 */
public class CellFormatBean extends MarlinBean
{
  public CellFormatBean()
  {
    super("cellFormat");
  }

  /**
   * The alignment string is passed through to the attribute without any check here.
   */
  public void setHAlign(String hAlign)
  {
    setAttributeValue(H_ALIGN_ATTR, hAlign);
  }

  public void setVAlign(String vAlign)
  {
    setAttributeValue(V_ALIGN_ATTR, vAlign);
  }

  public void setWidth(String width)
  {
    setAttributeValue(WIDTH_ATTR, width);
  }

  public void setWrappingDisabled(boolean wrappingDisabled)
  {
    setAttributeValue(WRAPPING_DISABLED_ATTR, BooleanUtils.getBoolean(wrappingDisabled));
  }
}
