package oracle.cabo.ui.laf.simple.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;

/**
 * Renders "globalHeader": a division holding its text and its links side by side; an empty
 * header still draws the bar, in the "OraGlobalHeaderEmpty" class.
 */
public class GlobalHeaderRenderer extends HtmlLafRenderer
{
  public GlobalHeaderRenderer()
  {
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    // An explicit style class wins, even for an empty header.
    Object styleClass = super.getStyleClass(context, node);
    if (styleClass != null)
      return styleClass;

    // Only visible children count, so a header whose links are all hidden is treated as empty.
    if ((getText(context, node) == null) && (getVisibleIndexedChildCount(context, node) == 0))
      return "OraGlobalHeaderEmpty";

    return "OraGlobalHeader";
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // The text comes before the links.
    context.getOutputMethod().writeText(getText(context, node));
    super.renderContent(context, node);
  }

  protected void renderBetweenIndexedChildren(RenderingContext context, UINode node)
    throws IOException
  {
    context.getOutputMethod().writeText(NBSP_STRING + NBSP_STRING);
  }
}
