/*
 * Builds a frame node whose name and source attributes are fixed at construction.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A frame loading a page.
 */
public class FrameBean extends MarlinBean
{
  public FrameBean(String name, String source)
  {
    super("frame");
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(SOURCE_ATTR, source);
  }
}
