package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;

/**
 * Renders "tableLayout": a table of its rows, with its width, cell padding and cell spacing
 * (0 by default) and no border. While its rows render, the rendering property
 * __IN_TABLE_LAYOUT_KEY is set.
 */
public class TableLayoutRenderer extends HtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    // Padding and spacing default to ZERO so the table adds no space of its own; the width is
    // passed as set, even when null.
    renderLayoutTableAttributes(context,
                                getAttributeValue(context, node, CELL_PADDING_ATTR, ZERO),
                                getAttributeValue(context, node, CELL_SPACING_ATTR, ZERO),
                                node.getAttributeValue(context, WIDTH_ATTR));
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // Saves the outer value and restores it in finally. A nested table layout then leaves the
    // outer flag set, and a throw does not leave it on.
    Object old = getRenderingProperty(context, __IN_TABLE_LAYOUT_KEY);
    setRenderingProperty(context, __IN_TABLE_LAYOUT_KEY, Boolean.TRUE);
    try
    {
      super.renderContent(context, node);
    }
    finally
    {
      setRenderingProperty(context, __IN_TABLE_LAYOUT_KEY, old);
    }
  }

  /**
   * Compared by identity, so only code holding this instance can read or set the flag.
   */
  static final Object __IN_TABLE_LAYOUT_KEY = new Object();
}
