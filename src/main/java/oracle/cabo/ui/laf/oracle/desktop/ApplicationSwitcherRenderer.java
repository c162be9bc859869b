/*
 * Renders an application switcher as a table that wraps a choice control, which is written between
 * the two overridden methods. renderPreChoice opens the table, a row and a cell, and leaves them
 * open. renderPostChoice then closes that cell, adds a spacer cell and a button cell, ends the
 * row, and closes the table, so the two calls must come as a pair around the choice. Both methods
 * read the same has-image rendering property to decide where the title goes: before the choice on
 * the same row when it is unset, or on its own centered row below when it is set.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;
import java.util.Locale;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

public class ApplicationSwitcherRenderer extends oracle.cabo.ui.laf.base.desktop.ApplicationSwitcherRenderer
{
  @Override
  protected void renderPreChoice(RenderingContext context,
                                 UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // Only null versus non-null matters here; it must give the same answer as the lookup in
    // renderPostChoice or the title is drawn twice or not at all.
    Object hasImage =
      context.getProperty("http://xmlns.oracle.com/uix/ui",
                          GlobalButtonRenderer.__HAS_IMAGE);

    out.startElement("table");
    renderSubID(context, node);
    Locale locale = context.getLocaleContext().getTranslationLocale();
    String lang = locale.getLanguage();
    // Japanese, Chinese and Korean translation locales pass null instead of "5" as the last layout
    // attribute.
    if (Locale.JAPANESE.getLanguage().equals(lang)
        || Locale.CHINESE.getLanguage().equals(lang)
        || Locale.KOREAN.getLanguage().equals(lang))
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);
    else
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "5");

    // Netscape gets an extra spacer row above the switcher
    if (HtmlLafRenderer.isNetscape(context))
    {
      out.startElement("tr");
      out.startElement("td");
      // Five columns match the widest row: title, space, choice, space, button.
      out.writeAttribute("colspan", IntegerUtils.getInteger(5));
      XhtmlLafRenderer.renderStyleClassAttribute(context, 
                                                 "OraApplicationSwitcherText");
      renderSpacer(context, 1, 3);
      out.endElement("td");
      out.endElement("tr");
    }

    out.startElement("tr");
    // Render the title only if there is no image. Otherwise we'll render it
    // below the image
    if (hasImage == null)
    {
      // Called inside the open row but before any cell, so an override may emit its own leading
      // cells.
      renderGlobalLinkLeadingSeparator(context, node);
      Object title = getTitle(context, node);
      out.startElement("td");
      out.writeAttribute("align", "right");

      _renderTitle(context, title);
      out.endElement("td");

      // put in a space

      out.startElement("td");
      out.writeText(BaseLafConstants.NBSP_STRING);
      out.endElement("td");
    }
    
    // This cell is left open for the choice and is closed at the start of renderPostChoice.
    out.startElement("td");
    // When the agent application is unknown, valign is left off. This must stay the same as the
    // check in renderPostChoice.
    if (context.getAgent().getAgentApplication() != Agent.APPLICATION_UNKNOWN)
      out.writeAttribute("valign", "bottom");
  }

  /**
   * Hook for subclasses; it is called only when no image is present.
   */
  protected void renderGlobalLinkLeadingSeparator(RenderingContext context,
                                                  UINode node) throws IOException
  {
    // Renders nothing by default
  }

  @Override
  protected void renderPostChoice(RenderingContext context,
                                  UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // Get the title
    Object title = getTitle(context, node);

    // close the table cell that contains the choice
    out.endElement("td");

    // put in a space
    out.startElement("td");
    out.writeText(BaseLafConstants.NBSP_STRING);
    out.endElement("td");


    out.startElement("td");
    // Same agent check as renderPreChoice, so the choice and button cells align alike.
    if (context.getAgent().getAgentApplication() != Agent.APPLICATION_UNKNOWN)
      out.writeAttribute("valign", "bottom");

    renderButton(context, node);
    out.endElement("td");

    out.endElement("tr");

    Object hasImage =
      context.getProperty("http://xmlns.oracle.com/uix/ui",
                          GlobalButtonRenderer.__HAS_IMAGE);

    // With an image, the title moves to a second row spanning all five columns.
    if (hasImage != null)
    {
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", IntegerUtils.getInteger(5));
      out.writeAttribute("align", "center");


      _renderTitle(context, title);
      out.endElement("td");
      out.endElement("tr");
    }
    // Closes the table opened in renderPreChoice.
    out.endElement("table");
  }

  // Renders the title inside an anchor, using the
  // application switcher text style
  private void _renderTitle(RenderingContext context,
                            Object title) throws IOException
  {
    // The title is written as text inside a span within an anchor, styled with the switcher text
    // class.
    OutputMethod out = context.getOutputMethod();
    out.startElement("a");
    out.startElement("span");
    XhtmlLafRenderer.renderStyleClassAttribute(context, 
                                               "OraApplicationSwitcherText");
    out.writeText(title);
    out.endElement("span");
    out.endElement("a");
  }
}
