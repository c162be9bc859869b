package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "link": an anchor with its text, then its indexed children. A disabled link has no
 * href; a link with only a name is a target anchor. Without a style class of its own it gets
 * "OraLink", unless its container turned the default off (LinkUtils).
 */
public class LinkRenderer extends XhtmlLafRenderer
{
  /**
   * Turns the saving of the page's form model on link clicks off or on. The links write no
   * save-model script here, so there is nothing to switch.
   */
  public static void setSaveModelDisabled(RenderingContext context, boolean disabled)
  {
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "a";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    // A disabled link has no href, and getOnClick gives it no script either, so it cannot be
    // followed.
    if (!isDisabled(context, node))
      renderEncodedURIAttribute(context, "href", getDestination(context, node));
    renderAttribute(context, node, "name", NAME_ATTR);
    renderAttribute(context, "title", getShortDesc(context, node));
    renderAttribute(context, node, "target", TARGET_FRAME_ATTR);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // The text comes before the indexed children.
    context.getOutputMethod().writeText(getText(context, node));
    super.renderContent(context, node);
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    Object styleClass = super.getStyleClass(context, node);
    // The default applies only when the link has no class of its own and no disabling region is
    // open.
    if ((styleClass == null) && !LinkUtils.isDefaultStyleClassDisabled(context))
      return "OraLink";

    return styleClass;
  }

  protected Object getOnClick(RenderingContext context, UINode node)
  {
    return isDisabled(context, node) ? null : super.getOnClick(context, node);
  }
}
