package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "breadCrumbs": its links in a row, separated by an arrow that points in the reading
 * direction.
 */
public class BreadCrumbsRenderer extends BlafRenderer
{
  public BreadCrumbsRenderer()
  {
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "span";
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    Object styleClass = super.getStyleClass(context, node);
    // A style class set on the node wins; OraBreadCrumbs is used only when it has none.
    return (styleClass == null) ? "OraBreadCrumbs" : styleClass;
  }

  protected void renderBetweenIndexedChildren(RenderingContext context, UINode node)
    throws IOException
  {
    // In right-to-left pages the arrow points left, so it still points to the next crumb. It is
    // written only between children.
    context.getOutputMethod().writeText(
      NBSP_STRING + (isRightToLeft(context) ? "<" : ">") + NBSP_STRING);
  }
}
