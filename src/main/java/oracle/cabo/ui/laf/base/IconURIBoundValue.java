package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * The URI of an image of the look and feel's image folder, e.g. "t.gif".
 */
public class IconURIBoundValue implements BoundValue
{
  public IconURIBoundValue(String name)
  {
    _name = name;
  }

  public Object getValue(RenderingContext context)
  {
    // The name is appended as given, so it must carry its extension.
    return BaseLafRenderer.getBaseImageURI(context) + _name;
  }

  private final String _name;
}
