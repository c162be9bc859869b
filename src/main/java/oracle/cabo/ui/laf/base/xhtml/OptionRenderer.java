package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "option", an option of a list: its text, with its value and selected and disabled
 * states.
 */
public class OptionRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "option";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    // value, selected and disabled are copied from the node's attributes.
    renderAttribute(context, node, "value", VALUE_ATTR);
    renderAttribute(context, node, "selected", SELECTED_ATTR);
    renderAttribute(context, node, "disabled", DISABLED_ATTR);
  }

  /**
   * Only the text is written; the option's children are not rendered.
   */
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    context.getOutputMethod().writeText(getText(context, node));
  }
}
