/*
 * Builds an image node; its source attribute holds either a string or a bound value, and it can
 * also carry a destination.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.data.BoundValue;

/**
 * An image, linked when it has a destination.
 */
public class ImageBean extends MarlinBean
{
  public ImageBean()
  {
    super("image");
  }

  public ImageBean(String source)
  {
    this();
    setSource(source);
  }

  public void setSource(String source)
  {
    setAttributeValue(SOURCE_ATTR, source);
  }

  public void setSourceBinding(BoundValue binding)
  {
    // Writes the same source attribute as setSource, so whichever call comes later wins.
    setAttributeValue(SOURCE_ATTR, binding);
  }

  public void setDestination(String destination)
  {
    setAttributeValue(DESTINATION_ATTR, destination);
  }
}
