package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;

public class SortableHeaderRenderer
  extends oracle.cabo.ui.laf.base.xhtml.SortableHeaderRenderer
{

  // renders additional attributes required for Sortable Table header
  @Override
  protected void renderTableHeader(
    RenderingContext arc,
    UINode node) throws IOException
  {
    super.renderTableHeader(arc, node);
    TableRenderingContext trc =
      TableRenderingContext.getTableRenderingContext(arc);

    // A sortability of zero or less marks a column that cannot be sorted, so no click handler is
    // written for it.
    int sortability = getSortability(arc, node, trc);
    boolean showSortableHeader =
      ((sortability > 0) && supportsNavigation(arc));

    if (showSortableHeader)
    {
      // render attributes for sortable header
      _renderSortableHeaderAttrs(arc, node, trc);
    }
  }


  /**
   * Only the sortability value 2 gets a sort icon.
   */
  @Override
  protected boolean hasIcon(int sortability)
  {
    // Any other positive sortability still gets a clickable header from renderTableHeader, just
    // without an icon.
    return (sortability == 2);
  }

  /**
   * @inheritDoc
   */
  @Override
  protected void renderSortOrderSymbol(
    RenderingContext arc,
    UINode node,
    String sortOrder,
    String tooltipKey)
    throws IOException
  {
    renderSortOrderSymbol(arc, sortOrder, tooltipKey,
                          getDestination(arc, node),
                          getOnClick(arc, node));
  }

  protected void renderSortOrderSymbol(
    RenderingContext arc,
    String sortOrder,
    String tooltipKey,
    Object destination,
    Object onclick)
    throws IOException
  {
    String iconName = _getIconName(sortOrder);
    // Only "ascending" and "descending" map to an icon; any other sort order, including null,
    // renders nothing.
    if (iconName == null)
    {
      return;
    }

    Icon icon =
      arc.getLookAndFeel().getIcon(MARLIN_NAMESPACE, iconName);

    // if the icon was not found, then don't render anenchor around nothing
    if (icon == null)
      return;

    // the icon is wrapped in a link only when it can navigate
    boolean isActionable = (destination != null) &&
           supportsNavigation(arc);

    // render Icon
    OutputMethod out = arc.getOutputMethod();
    // The anchor wraps the icon only when there is a destination and the agent can navigate;
    // otherwise the icon is written bare.
    if (isActionable)
    {
      out.startElement("a");
      renderEncodedURIAttribute(arc, "href", destination);
      out.writeAttribute("onClick", onclick);
    }

    Object resolvedTooltip = null;
    if (tooltipKey != null)
      resolvedTooltip = getTranslatedValue(arc, tooltipKey);

    XhtmlLafUtils.renderIcon(arc, icon,
                             resolvedTooltip,
                             XhtmlLafUtils.getMiddleIconAlignment(arc),
                             true);
    // render the close anchor
    if (isActionable)
    {
      out.endElement("a");
    }
  }

  @Override
  protected Renderer getStyledTextRenderer()
  {
    return _STYLED_TEXT_RENDERER;
  }

  // render attributes required for Sortable Table header
  private void _renderSortableHeaderAttrs(
    RenderingContext arc,
    UINode node,
    TableRenderingContext trc) throws IOException
  {
    UINode tableNode    = trc.getTable();

    // get header destination
    Object onclick       = null;
    String propertyName = node.getLocalName();

    // no onclick handler is rendered in the email facet
    boolean isEmail = "email".equals(
        arc.getRendererManager().getFacet());
    // In the email facet no onclick attribute is written at all, since the handler cannot run
    // there.
    if (!isEmail)
    {
      Object destination =
        oracle.cabo.ui.laf.base.xhtml.SortableStyledTextRenderer.getDestination(
          arc, node, tableNode);
      String destinationString =
        (destination != null) ? destination.toString() : null;

      //no destination or a "#" wont be handled even on the client side by onclick.
      if( "".equals( destinationString )||"#".equals( destinationString ))
        destinationString = null;
      // A real destination becomes script such as window.location.href = 'page?sort=1' so the
      // whole header cell navigates on click.
      if (destinationString != null)
      {
        // navigate to the destination from the onclick handler
        StringBuffer buffer = new StringBuffer(_SORT_URL_PREFIX.length()
                                               + destinationString.length()
                                               + 1);
        buffer.append(_SORT_URL_PREFIX);
        buffer.append(destinationString);
        buffer.append("'");
        destinationString = buffer.toString();
      }
      else
      {
       // onclick handler
        onclick =
          oracle.cabo.ui.laf.base.xhtml.SortableStyledTextRenderer.getOnClick(
            arc, node, tableNode, true);
        if (onclick != null)
        {
       // user defined onClick
          destinationString = onclick.toString();
        }
      }

      // If neither a destination nor an onclick exists, the header is rendered without any onclick
      // attribute.
      if (destinationString != null)
        arc.getOutputMethod().
          writeAttribute("onclick", destinationString);
    }
  }

  private String _getIconName(String sortOrder)
  {
    String iconName = null;
    if ("ascending".equals(sortOrder))
    {
      iconName = "sortableHeaderAscending";
    }
    else if ("descending".equals(sortOrder))
    {
      iconName = "sortableHeaderDescending";
    }
    return iconName;
  }


  private static final String _SORT_URL_PREFIX =
    "window.location.href = '";

  /**
   * One shared instance serves every header, so the renderer must not keep per-request state.
   */
  private static final SortableStyledTextRenderer _STYLED_TEXT_RENDERER =
    new SortableStyledTextRenderer();

}
