package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders "pageHeaderLayout": the advertisements, then a table (styled by renderGradient) with
 * a row of the corporate, product (or in-context) and co-branding and the global buttons, and
 * a row of the tabs; then a table holding the page header and the quick search.
 */
public class PageHeaderLayoutRenderer extends HtmlLafRenderer
{
  /**
   * Rendering property: TRUE when the product branding is drawn in its compact form.
   */
  public static final Object COMPACT_PRODUCT_BRANDING_PROPERTY = new Object();

  public PageHeaderLayoutRenderer()
  {
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    boolean rtl = isRightToLeft(context);
    UINode largeAd = getNamedChild(context, node, "largeAdvertisement");
    UINode mediumAd = getNamedChild(context, node, "mediumAdvertisement");
    // When neither advertisement exists, no advertisement table is written at all.
    if ((largeAd != null) || (mediumAd != null))
      renderAds(context, node, out, largeAd, mediumAd, rtl, true);

    out.startElement("table");
    renderLayoutTableAttributes(context, "0", "100%");
    // This runs right after the table starts, so any class or style a subclass writes lands on
    // this table.
    renderGradient(context, out);

    out.startElement("tr");
    _renderCell(context, node, "corporateBranding", null);
    UINode inContext = getNamedChild(context, node, "inContextBranding");
    // When in-context branding is present, it takes the product branding's cell. This cell's 100%
    // width leaves the corporate, co-branding and global-button cells at the width of their
    // content.
    _renderCell(context, node, (inContext == null) ? "productBranding" : "inContextBranding",
                "100%");
    _renderCell(context, node, "cobranding", null);
    out.startElement("td");
    // The global buttons go to the end of the row: left on right-to-left pages, right otherwise.
    out.writeAttribute("align", rtl ? "left" : "right");
    out.writeAttribute("valign", "bottom");
    out.writeAttribute("nowrap", Boolean.TRUE);
    renderNamedChild(context, node, "globalButtons");
    out.endElement("td");
    out.endElement("tr");

    UINode tabs = getNamedChild(context, node, "tabs");
    if (tabs != null)
    {
      out.startElement("tr");
      out.startElement("td");
      // Spans the four cells of the row above: corporate, product or in-context, co-branding and
      // global buttons.
      out.writeAttribute("colspan", "4");
      out.writeAttribute("align", rtl ? "left" : "right");
      renderNamedChild(context, node, tabs, "tabs");
      out.endElement("td");
      out.endElement("tr");
    }

    out.endElement("table");

    out.startElement("table");
    renderLayoutTableAttributes(context, "0", "100%");
    UINode pageHeader = getNamedChild(context, node, "pageHeader");
    UINode quickSearch = getNamedChild(context, node, "quickSearch");
    // The page header is told whether a quick search follows. A span of 0 writes no colspan,
    // because this table has a single column.
    if (pageHeader != null)
      renderGlobalHeader(context, node, out, pageHeader, quickSearch != null, 0);
    if (quickSearch != null)
      renderQuickSearch(context, node, out, quickSearch, 0);
    out.endElement("table");
  }

  /**
   * Writes the class and style of the table just opened; nothing by default.
   */
  protected void renderGradient(RenderingContext context, OutputMethod out) throws IOException
  {
  }

  /**
   * Writes a table with the large advertisement, and the medium one at the end of the row when
   * asked to put both on top.
   */
  protected void renderAds(
    RenderingContext context,
    UINode           layout,
    OutputMethod     out,
    UINode           largeAd,
    UINode           mediumAd,
    boolean          rtl,
    boolean          bothOnTop) throws IOException
  {
    out.startElement("table");
    renderLayoutTableAttributes(context, "0", "100%");
    out.startElement("tr");
    out.startElement("td");
    if (largeAd != null)
      renderNamedChild(context, layout, largeAd, "largeAdvertisement");
    out.endElement("td");
    // The medium advertisement shares this row only when both are asked to be on top; otherwise it
    // is not written here.
    if (bothOnTop && (mediumAd != null))
    {
      out.startElement("td");
      out.writeAttribute("align", rtl ? "left" : "right");
      renderNamedChild(context, layout, mediumAd, "mediumAdvertisement");
      out.endElement("td");
    }

    out.endElement("tr");
    out.endElement("table");
  }

  /**
   * Writes a row of the open table holding the page header, spanning the columns given when
   * more than one.
   */
  protected void renderGlobalHeader(
    RenderingContext context,
    UINode           layout,
    OutputMethod     out,
    UINode           pageHeader,
    boolean          quickSearchPresent,
    int              span) throws IOException
  {
    out.startElement("tr");
    out.startElement("td");
    // A span of 0 or 1 writes no colspan; a span of 3 writes colspan 3.
    if (span > 1)
      out.writeAttribute("colspan", getInteger(span));
    renderNamedChild(context, layout, pageHeader, "pageHeader");
    out.endElement("td");
    out.endElement("tr");
  }

  /**
   * Writes a row of the open table holding the quick search, spanning the columns given when
   * more than one.
   */
  protected void renderQuickSearch(
    RenderingContext context,
    UINode           layout,
    OutputMethod     out,
    UINode           quickSearch,
    int              spanTo) throws IOException
  {
    out.startElement("tr");
    out.startElement("td");
    // Same rule as the page header: a colspan is written only for a span above 1.
    if (spanTo > 1)
      out.writeAttribute("colspan", getInteger(spanTo));
    renderNamedChild(context, layout, quickSearch, "quickSearch");
    out.endElement("td");
    out.endElement("tr");
  }

  private void _renderCell(RenderingContext context, UINode node, String name, Object width)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.writeAttribute("width", width);
    out.writeAttribute("valign", "top");
    renderNamedChild(context, node, name);
    out.endElement("td");
  }
}
