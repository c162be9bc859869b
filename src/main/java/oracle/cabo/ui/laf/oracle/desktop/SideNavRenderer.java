package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "sideNav": its children one under the other, each in a division; the child at the
 * selected index, or marked selected, is highlighted.
 */
public class SideNavRenderer extends BlafRenderer
{
  public SideNavRenderer()
  {
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    Object styleClass = super.getStyleClass(context, node);
    // A style class set on the node wins; OraSideNav is used only when it has none.
    return (styleClass == null) ? "OraSideNav" : styleClass;
  }

  protected void renderIndexedChild(RenderingContext context, UINode node, int index)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("div");
    // Either the selected index or a child's own selected mark highlights it, so two children can
    // be highlighted at once.
    if ((index == getResolvedSelectedIndexFromCache(context, node)) ||
        isSelected(context, node.getIndexedChild(context, index)))
      renderStyleClassAttribute(context, "p_OraSelected");
    // The child is written inside its div, so the highlight class covers the whole entry.
    super.renderIndexedChild(context, node, index);
    out.endElement("div");
  }
}
