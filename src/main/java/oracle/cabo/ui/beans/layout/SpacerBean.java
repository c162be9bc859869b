/*
 * Builds a spacer node whose width and height are stored as Integer objects.
 */
package oracle.cabo.ui.beans.layout;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Blank space of a width and height.
 */
public class SpacerBean extends MarlinBean
{
  public SpacerBean()
  {
    super("spacer");
  }

  public SpacerBean(int width, int height)
  {
    this();
    setWidth(width);
    // Height has no setter of its own, so it is set directly here.
    setAttributeValue(HEIGHT_ATTR, IntegerUtils.getInteger(height));
  }

  public void setWidth(int width)
  {
    setAttributeValue(WIDTH_ATTR, IntegerUtils.getInteger(width));
  }
}
