package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "radioOption": a radio input of its name and value, followed by its text as the label.
 * A read-only or disabled option is written in its non-element form, the text alone.
 */
public class RadioOptionRenderer extends XhtmlLafRenderer
{
  public RadioOptionRenderer()
  {
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    // A read-only or disabled option writes no input, so the form submits nothing for it.
    if (Boolean.TRUE.equals(node.getAttributeValue(context, READ_ONLY_ATTR)) ||
        Boolean.TRUE.equals(getDisabled(context, node)))
    {
      renderAsNonElement(context, node);
      return;
    }

    OutputMethod out = context.getOutputMethod();
    // The label wraps the input, so clicking the text selects the radio.
    out.startElement("label");
    renderStyleAttrs(context, node);
    out.startElement("input");
    out.writeAttribute("type", "radio");
    renderID(context, node);
    renderAttribute(context, node, "name", NAME_ATTR);
    renderAttribute(context, node, "value", VALUE_ATTR);
    // checked is written as a Boolean derived from the node's selected attribute; only TRUE counts
    // as selected.
    out.writeAttribute("checked", Boolean.valueOf(isOptionSelected(context, node)));
    renderEventHandlers(context, node);
    out.endElement("input");
    out.writeText(getText(context, node));
    out.endElement("label");
  }

  /**
   * Writes the option's text.
   */
  protected void renderAsNonElement(RenderingContext context, UINode node) throws IOException
  {
    context.getOutputMethod().writeText(getText(context, node));
  }

  /**
   * The option's disabled attribute, a Boolean or null.
   */
  protected Object getDisabled(RenderingContext context, UINode node)
  {
    // Subclasses can override this to take the disabled state from elsewhere; only Boolean.TRUE
    // disables.
    return node.getAttributeValue(context, DISABLED_ATTR);
  }

  protected boolean isOptionSelected(RenderingContext context, UINode node)
  {
    return Boolean.TRUE.equals(node.getAttributeValue(context, SELECTED_ATTR));
  }
}
