package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renders "form": a form posted to its destination, whose name its children find through
 * BaseLafUtils.getParentFormName while they render.
 */
public class FormRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "form";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, node, "name", NAME_ATTR);
    renderAttribute(context, "method", "post");
    renderEncodedURIAttribute(context, "action", getDestination(context, node));
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Object outer = BaseLafUtils.getRenderingProperty(context, BaseLafUtils.PARENT_FORM_NAME_KEY);
    BaseLafUtils.setRenderingProperty(context, BaseLafUtils.PARENT_FORM_NAME_KEY,
                                      node.getAttributeValue(context, NAME_ATTR));
    super.renderContent(context, node);
    BaseLafUtils.setRenderingProperty(context, BaseLafUtils.PARENT_FORM_NAME_KEY, outer);
  }
}
