package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renders "tabBar" for pda: its links in a div, separated by bars. The selected tab is written as
 * its text in the selected style, not as a link.
 */
public class TabBarRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void renderIndexedChild(RenderingContext context, UINode node, int index)
    throws IOException
  {
    // Every tab but the selected one renders as its own link.
    if (index != _getSelectedIndex(context, node))
    {
      super.renderIndexedChild(context, node, index);
      return;
    }

    OutputMethod out = context.getOutputMethod();
    // The selected tab is plain text, so it cannot be followed; its text is read from the child,
    // not from the bar.
    out.startElement("span");
    renderStyleClassAttribute(context, "OraNav1Selected");
    out.writeText(getText(context, node.getIndexedChild(context, index)));
    out.endElement("span");
  }

  protected void renderBetweenIndexedChildren(RenderingContext context, UINode node)
    throws IOException
  {
    // Written only between tabs, so no bar leads or trails the row.
    context.getOutputMethod().writeText(" | ");
  }

  /**
   * As in the desktop tab bar: the last tab whose selected attribute is TRUE, else the
   * selectedIndex attribute.
   */
  private int _getSelectedIndex(RenderingContext context, UINode node)
  {
    // Scanning from the end lets the last marked tab win when several are selected; null children
    // are skipped.
    for (int i = node.getIndexedChildCount(context) - 1; i >= 0; i--)
    {
      UINode child = node.getIndexedChild(context, i);
      if ((child != null) &&
          Boolean.TRUE.equals(child.getAttributeValue(context, SELECTED_ATTR)))
        return i;
    }

    // Reached only when no child has selected set to TRUE.
    return getResolvedSelectedIndexFromCache(context, node);
  }
}
