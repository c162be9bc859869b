/*
 * Swan desktop breadcrumbs renderer that changes only the enclosing element, always writing the
 * breadcrumbs inside a div.
 */
package oracle.cabo.ui.laf.swan.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class BreadCrumbsRenderer extends oracle.cabo.ui.laf.oracle.desktop.BreadCrumbsRenderer
{

  protected String getElementName(RenderingContext arc, UINode node)
  {
    return "div";
  }
}
