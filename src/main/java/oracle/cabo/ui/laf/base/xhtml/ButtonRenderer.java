package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "button": a button element holding its text (an input of type button where
 * useButtonTags is false), which runs its onclick script and then goes to its destination.
 */
public class ButtonRenderer extends XhtmlLafRenderer
{
  public ButtonRenderer()
  {
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    // Handheld agents get an input, which carries its text in a value attribute rather than as
    // content.
    return useButtonTags(context) ? "button" : "input";
  }

  /**
   * Writes the id, the type, disabled, the onclick script and the tooltip, the text of an input,
   * then, when doRenderStyleAttrs, the style class and inline style.
   */
  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    renderID(context, node);
    renderAttribute(context, "type", getButtonType(context, node));
    renderAttribute(context, "disabled", Boolean.valueOf(isDisabled(context, node)));
    renderAttribute(context, "onclick", getOnClick(context, node));
    renderAttribute(context, "title", getShortDesc(context, node));
    if (!useButtonTags(context))
      renderAttribute(context, "value", getText(context, node));
    if (doRenderStyleAttrs(context, node))
      renderStyleAttrs(context, node);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    if (useButtonTags(context))
      context.getOutputMethod().writeText(getText(context, node));
  }

  /**
   * The node's onclick script, followed by the move to its destination, if it has one.
   */
  protected Object getOnClick(RenderingContext context, UINode node)
  {
    Object onClick = super.getOnClick(context, node);
    Object destination = getDestination(context, node);
    if (destination == null)
      return onClick;

    // Example: onclick "check()" and destination "next.html" give
    // "check();document.location.href='next.html'", so the node's script runs first.
    String go = "document.location.href='" + destination + "'";
    return (onClick == null) ? go : onClick + ";" + go;
  }

  /**
   * Whether the class and style attributes are written: only when the node sets one of them.
   */
  protected boolean doRenderStyleAttrs(RenderingContext context, UINode node)
  {
    // With neither set, the button carries no class or style attribute at all.
    return (node.getAttributeValue(context, STYLE_CLASS_ATTR) != null) ||
           (node.getAttributeValue(context, INLINE_STYLE_ATTR) != null);
  }

  protected String getButtonType(RenderingContext context, UINode node) throws IOException
  {
    return "button";
  }

  /**
   * True to write a button element; handheld agents get an input.
   */
  protected boolean useButtonTags(RenderingContext context)
  {
    // Only pda agents are tested; every other agent type gets a button element.
    return context.getAgent().getAgentType() != Agent.TYPE_PDA;
  }
}
