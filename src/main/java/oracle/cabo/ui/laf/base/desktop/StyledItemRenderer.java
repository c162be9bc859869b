package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "styledItem", an item of a styled list: its text, as a link to its destination unless
 * it is the list's selected item or disabled; the selected item is in "p_OraSelected".
 */
public class StyledItemRenderer extends HtmlLafRenderer
{
  /**
   * An item is a link only when it is neither selected nor disabled and has a destination;
   * otherwise its text is written in a span.
   */
  protected String getElementName(RenderingContext context, UINode node)
  {
    return (_isLink(context, node)) ? "a" : "span";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    // Only a link gets an href, so a span never carries one.
    if (_isLink(context, node))
      renderEncodedURIAttribute(context, "href", getDestination(context, node));
    renderAttribute(context, "title", getShortDesc(context, node));
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    // The selected item takes "p_OraSelected" in place of any style class the node sets.
    return StyledItemUtils.isSelected(context) ? "p_OraSelected" : super.getStyleClass(context, node);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    context.getOutputMethod().writeText(getText(context, node));
  }

  private boolean _isLink(RenderingContext context, UINode node)
  {
    return !StyledItemUtils.isSelected(context) && !isDisabled(context, node) &&
           (getDestination(context, node) != null);
  }
}
