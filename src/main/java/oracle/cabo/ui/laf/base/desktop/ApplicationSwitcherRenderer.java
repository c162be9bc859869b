package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "applicationSwitcher": renderPreChoice, then the choice of applications (a select
 * whose options are the indexed children's texts and destinations), then renderPostChoice. The
 * button goes to the chosen destination.
 */
public class ApplicationSwitcherRenderer extends HtmlLafRenderer
{
  public ApplicationSwitcherRenderer()
  {
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // The hooks write directly before and after the select element.
    renderPreChoice(context, node);
    _renderChoice(context, node);
    renderPostChoice(context, node);
  }

  /**
   * Called before the choice.
   */
  protected void renderPreChoice(RenderingContext context, UINode node) throws IOException
  {
  }

  /**
   * Called after the choice.
   */
  protected void renderPostChoice(RenderingContext context, UINode node) throws IOException
  {
  }

  /**
   * The switcher's title: its text.
   */
  protected Object getTitle(RenderingContext context, UINode node)
  {
    return getText(context, node);
  }

  /**
   * Writes the button that goes to the chosen application.
   */
  protected void renderButton(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("button");
    out.writeAttribute("type", "button");
    // The script finds the select by the id written in _renderChoice, so both must use
    // getCachedIDOrName. An option with an empty value leaves the page where it is.
    out.writeAttribute("onclick", "var s=document.getElementById('" +
                                  getCachedIDOrName(context, node) +
                                  "');if(s.value)window.location.href=s.value");
    out.writeText(getTranslatedValue(context, "APPLICATION_SWITCHER_GO_TEXT"));
    out.endElement("button");
  }

  private void _renderChoice(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("select");
    out.writeAttribute("id", getCachedIDOrName(context, node));
    out.writeAttribute("title", getTitle(context, node));
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode application = node.getIndexedChild(context, i);
      // Only an explicit FALSE drops an application; an unset rendered attribute keeps it.
      if (Boolean.FALSE.equals(application.getAttributeValue(context, RENDERED_ATTR)))
        continue;

      out.startElement("option");
      // This destination is the value the button's script navigates to.
      out.writeAttribute("value", application.getAttributeValue(context, DESTINATION_ATTR));
      out.writeAttribute("selected", Boolean.valueOf(isSelected(context, application)));
      out.writeText(application.getAttributeValue(context, TEXT_ATTR));
      out.endElement("option");
    }

    out.endElement("select");
  }
}
