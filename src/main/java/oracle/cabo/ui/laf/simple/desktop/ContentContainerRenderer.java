package oracle.cabo.ui.laf.simple.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Renders "contentContainer": a table of three columns whose rows are the top (holding the
 * text), the separator, the body and the bottom, framed by the icons of getIconData. A row whose
 * icons are all null is left out, except the body; the corners are written by renderCorner and
 * the fills as cell backgrounds.
 */
public class ContentContainerRenderer extends HtmlLafRenderer
{
  public ContentContainerRenderer()
  {
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderLayoutTableAttributes(context, "0", node.getAttributeValue(context, WIDTH_ATTR));
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    Object styleClass = super.getStyleClass(context, node);
    return (styleClass == null) ? "OraContentContainer" : styleClass;
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // Indexes 0 to 2 are the top row, 3 to 5 the separator, 6 to 8 the bottom, and 9 and 10 the
    // body's side fills.
    Icon[] icons = getIconData(context, node)._icons;
    Object text = getText(context, node);
    OutputMethod out = context.getOutputMethod();

    // The header row also appears for text alone, so a title shows even without a frame.
    if ((text != null) || _hasIcons(icons, 0))
    {
      _startRow(context, icons, 0);
      // This must follow _startRow, which leaves the fill cell open, and precede the text, since
      // attributes come before content.
      renderStyleClassAttribute(context, "OraContentContainerHeader");
      out.writeText(text);
      _endRow(context, icons, 0);
    }

    if (_hasIcons(icons, 3))
    {
      _startRow(context, icons, 3);
      _endRow(context, icons, 3);
    }

    // The body row is written whatever icons exist, so the children always render.
    out.startElement("tr");
    _renderCell(context, icons[9], false);
    out.startElement("td");
    // renderDivStyle and endRenderDivStyle are overridden together and must open and close the
    // same element.
    renderDivStyle(context);
    super.renderContent(context, node);
    endRenderDivStyle(context);
    out.endElement("td");
    _renderCell(context, icons[10], false);
    out.endElement("tr");

    if (_hasIcons(icons, 6))
    {
      _startRow(context, icons, 6);
      _endRow(context, icons, 6);
    }
  }

  /**
   * The icons of the frame; none by default.
   */
  protected IconData getIconData(RenderingContext context, UINode node)
  {
    return _NO_ICONS;
  }

  /**
   * Writes the icon of a corner into its open cell.
   */
  protected void renderCorner(RenderingContext context, Icon icon) throws IOException
  {
    XhtmlLafUtils.renderIcon(context, icon, null, null);
  }

  /**
   * Opens the element around the body.
   */
  protected void renderDivStyle(RenderingContext context) throws IOException
  {
    context.getOutputMethod().startElement("div");
    renderStyleClassAttribute(context, "OraContentContainerBody");
  }

  protected void endRenderDivStyle(RenderingContext context) throws IOException
  {
    context.getOutputMethod().endElement("div");
  }

  /**
   * Opens the row of the icons starting at the index (start corner, end corner, fill), writes its
   * start corner and leaves the fill cell open.
   */
  private void _startRow(RenderingContext context, Icon[] icons, int first) throws IOException
  {
    context.getOutputMethod().startElement("tr");
    _renderCell(context, icons[first], true);
    context.getOutputMethod().startElement("td");
    // The fill is an attribute of the open cell, so it must come before anything is written into
    // that cell.
    _renderBackground(context, icons[first + 2]);
  }

  private void _endRow(RenderingContext context, Icon[] icons, int first) throws IOException
  {
    context.getOutputMethod().endElement("td");
    _renderCell(context, icons[first + 1], true);
    context.getOutputMethod().endElement("tr");
  }

  /**
   * Writes a side cell: a corner drawn by renderCorner, or a fill; a null icon gives an empty
   * cell.
   */
  private void _renderCell(RenderingContext context, Icon icon, boolean corner)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    if (icon != null)
    {
      if (corner)
        renderCorner(context, icon);
      else
        _renderBackground(context, icon);
    }
    out.endElement("td");
  }

  private static void _renderBackground(RenderingContext context, Icon icon) throws IOException
  {
    if (icon != null)
      context.getOutputMethod().writeAttribute("background", icon.getImageURI(context));
  }

  /**
   * first must be 0, 3 or 6, since this reads first through first + 2.
   */
  private static boolean _hasIcons(Icon[] icons, int first)
  {
    return (icons[first] != null) || (icons[first + 1] != null) || (icons[first + 2] != null);
  }

  /**
   * The icons that frame the container.
   */
  public static class IconData
  {
    /**
     * The start corner, end corner and fill of the top, separator and bottom rows, then the
     * start and end fills of the body row.
     */
    public IconData(
      Icon topStart,
      Icon topEnd,
      Icon topBackground,
      Icon separatorStart,
      Icon separatorEnd,
      Icon separatorBackground,
      Icon bottomStart,
      Icon bottomEnd,
      Icon bottomBackground,
      Icon startBackground,
      Icon endBackground)
    {
      // This order fixes the indexes that renderContent and _startRow rely on.
      _icons = new Icon[]
      {
        topStart, topEnd, topBackground,
        separatorStart, separatorEnd, separatorBackground,
        bottomStart, bottomEnd, bottomBackground,
        startBackground, endBackground
      };
    }

    private final Icon[] _icons;
  }

  private static final IconData _NO_ICONS =
    new IconData(null, null, null, null, null, null, null, null, null, null, null);
}
