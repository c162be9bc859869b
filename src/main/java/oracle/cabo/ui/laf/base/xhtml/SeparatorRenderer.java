/*
 * Maps the node to an hr element and inherits every other rendering step from XhtmlLafRenderer.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "separator": a horizontal rule.
 */
public class SeparatorRenderer extends XhtmlLafRenderer
{
  public SeparatorRenderer()
  {
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "hr";
  }
}
