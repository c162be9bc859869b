package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.html.HTMLWebBean;

/**
 * Renders an HTMLWebBean: the element of its local name, with its attributes written as they
 * were set, around its indexed children.
 */
public class HTMLWebBeanRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return node.getLocalName();
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    // The cast holds only for HTMLWebBean nodes. The attributes are written in the map's order,
    // and no base attributes are added.
    for (Map.Entry<String, Object> e : ((HTMLWebBean)node).getHTMLAttributes().entrySet())
      renderAttribute(context, e.getKey(), e.getValue());
  }
}
