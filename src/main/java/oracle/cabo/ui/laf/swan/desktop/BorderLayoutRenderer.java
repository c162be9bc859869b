/*
 * Swan desktop border layout renderer that wraps each inner named child in a single table cell
 * with width 100% and top vertical alignment.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

public class BorderLayoutRenderer extends oracle.cabo.ui.laf.base.desktop.BorderLayoutRenderer
{
  protected void renderInnerNode(RenderingContext arc, UINode node, UINode child, String name)
    throws IOException
  {
    OutputMethod om = arc.getOutputMethod();
    om.startElement("td");
    om.writeAttribute("width",  "100%");
    om.writeAttribute("valign", "top");

    renderNamedChild(arc, node, child, name);

    om.endElement("td");
  }
}
