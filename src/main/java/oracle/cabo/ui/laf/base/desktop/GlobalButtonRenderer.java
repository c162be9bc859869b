package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "globalButton": its icon through renderIcon, then its text as a link to its
 * destination, in the enabled, selected or disabled global button style. A disabled button
 * links nowhere.
 */
public class GlobalButtonRenderer extends HtmlLafRenderer
{
  public GlobalButtonRenderer()
  {
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    // The superclass writes first, so its output comes before the icon.
    super.prerender(context, node);

    boolean disabled = isDisabled(context, node);
    // A disabled button gets no onclick, so neither the icon nor the text runs a script.
    Object onClick = disabled ? null : getOnClick(context, node);
    renderIcon(context, node, onClick);

    Object text = getText(context, node);
    // Without text, only the icon is written.
    if (text == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("a");
    renderID(context, node);
    // A disabled link gets no href, so it does not navigate.
    if (!disabled)
      renderEncodedURIAttribute(context, "href", getDestination(context, node));
    renderAttribute(context, "onclick", onClick);
    renderAttribute(context, "title", getShortDesc(context, node));
    // Disabled takes precedence over selected.
    renderStyleClassAttribute(context,
                              disabled ? "OraGlobalButtonTextDisabled"
                                       : isSelected(context, node) ? "OraGlobalButtonTextSelected"
                                                                   : "OraGlobalButtonText");
    out.writeText(text);
    out.endElement("a");
  }

  /**
   * Writes the button's icon, linked like its text and running the given onclick script; a
   * button without an icon writes nothing.
   */
  protected void renderIcon(RenderingContext context, UINode node, Object onClick)
    throws IOException
  {
    Object icon = node.getAttributeValue(context, ICON_ATTR);
    // Nothing at all is written when there is no icon, not even the link.
    if (icon == null)
      return;

    Object shortDesc = getShortDesc(context, node);
    OutputMethod out = context.getOutputMethod();
    out.startElement("a");
    if (!isDisabled(context, node))
      renderEncodedURIAttribute(context, "href", getDestination(context, node));
    renderAttribute(context, "onclick", onClick);
    out.startElement("img");
    out.writeAttribute("src", icon);
    out.writeAttribute("border", "0");
    // With no short description, the text serves as the alt text.
    renderAltAndTooltipForImage(context, (shortDesc == null) ? getText(context, node) : shortDesc);
    out.endElement("img");
    out.endElement("a");
  }
}
