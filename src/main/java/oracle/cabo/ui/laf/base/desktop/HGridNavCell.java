package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * The cell of an hGrid's previous (top) or next navigation row, which scrolls a list of children:
 * a spacer as wide as the icon for each level of the children's depth, then the icon, which links
 * to the destination unless the cell is disabled. The link's title is the translation of the alt
 * text key. The base has no icon.
 */
public class HGridNavCell
{
  /**
   * spacerWidth is the icon's width in pixels; each level of depth takes one such width of spacer.
   */
  public HGridNavCell(boolean top, boolean disabled, String altTextKey, int spacerWidth)
  {
    _top = top;
    _disabled = disabled;
    _altTextKey = altTextKey;
    _spacerWidth = spacerWidth;
  }

  public void render(RenderingContext context, Object destination, int depth) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.writeAttribute("nowrap", Boolean.TRUE);
    // Depth 0 writes no spacer. Otherwise the spacer is depth times the icon width: depth 3 with a
    // 16-pixel icon gives width 48.
    if (depth > 0)
    {
      out.startElement("img");
      out.writeAttribute("src", BaseLafRenderer.getBaseImageURI(context) + "t.gif");
      out.writeAttribute("width", Integer.valueOf(depth * getSpacerWidth()));
      out.writeAttribute("alt", "");
      out.endElement("img");
    }

    // A disabled cell or a null destination renders the icon with no link, and no title is
    // written.
    boolean link = !_disabled && (destination != null);
    if (link)
    {
      out.startElement("a");
      out.writeAttribute("href", destination);
      if (_altTextKey != null)
        out.writeAttribute("title", BaseLafRenderer.getTranslatedValue(context, _altTextKey));
    }

    UINode icon = getIcon(context);
    if (icon != null)
      icon.render(context);

    // The anchor is closed only when it was opened, so the elements stay balanced.
    if (link)
      out.endElement("a");

    out.endElement("td");
  }

  /**
   * The icon, or null for none.
   */
  protected UINode getIcon(RenderingContext context) throws IOException
  {
    return null;
  }

  /**
   * The width of the icon in pixels.
   */
  protected int getSpacerWidth()
  {
    return _spacerWidth;
  }

  protected boolean isDisabled()
  {
    return _disabled;
  }

  /**
   * True for the previous cell, above the children; false for the next cell, below them.
   */
  protected boolean isTop()
  {
    return _top;
  }

  private final boolean _top;
  private final boolean _disabled;
  private final String _altTextKey;
  private final int _spacerWidth;
}
