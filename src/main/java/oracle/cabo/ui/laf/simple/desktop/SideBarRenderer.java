package oracle.cabo.ui.laf.simple.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Renders "sideBar": a division holding the top margin, the children one under the other, and
 * the look and feel's "sideBarBottom" icon, if it defines one.
 */
public class SideBarRenderer extends HtmlLafRenderer
{
  public SideBarRenderer()
  {
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    super.prerender(context, node);
    // This follows super.prerender, so the margin comes after the base's opening output.
    renderTopMargin(context, node);
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    // This is written before super.postrender, so the icon comes ahead of the base's closing
    // output.
    renderIcon(context, context.getLookAndFeel().getIcon(MARLIN_NAMESPACE, "sideBarBottom"));
    super.postrender(context, node);
  }

  /**
   * Writes the space above the first child; none by default.
   */
  protected void renderTopMargin(RenderingContext context, UINode node) throws IOException
  {
  }

  /**
   * Writes a decoration icon of the bar; a null icon writes nothing.
   */
  protected void renderIcon(RenderingContext context, Icon icon) throws IOException
  {
    XhtmlLafUtils.renderIcon(context, icon, null, null);
  }
}
