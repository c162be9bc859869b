package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "list": a list box of its option children, with its name, size, multiple selection,
 * disabled state and change and double-click scripts.
 */
public class ListRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "select";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    // The name is what the form submits the selected values under.
    super.renderAttributes(context, node);
    renderAttribute(context, node, "name", NAME_ATTR);
    renderAttribute(context, node, "size", SIZE_ATTR);
    renderAttribute(context, node, "multiple", MULTIPLE_ATTR);
    renderAttribute(context, node, "disabled", DISABLED_ATTR);
    renderAttribute(context, node, "onchange", ON_CHANGE_ATTR);
    renderAttribute(context, node, "ondblclick", ON_DOUBLE_CLICK_ATTR);
    // The title comes from getShortDesc rather than a node attribute, so subclasses that override
    // it change the tooltip.
    renderAttribute(context, "title", getShortDesc(context, node));
  }
}
