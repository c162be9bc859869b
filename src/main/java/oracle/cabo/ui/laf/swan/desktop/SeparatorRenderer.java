package oracle.cabo.ui.laf.swan.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * XHTML renderer for SeparatorBean.
 *
 * With Swan desktop look and feel, the separator element is turned off.
 */
public class SeparatorRenderer extends oracle.cabo.ui.laf.base.xhtml.SeparatorRenderer
{
  /**
   * Returns null, so no element is rendered.
   */
  @Override
  protected String getElementName(RenderingContext arc,
                                  UINode           node)
  {
    // A null element name suppresses the separator's markup.
    return null;
  }

}
