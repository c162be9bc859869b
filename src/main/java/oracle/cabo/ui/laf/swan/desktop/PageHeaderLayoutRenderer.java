package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * The swan desktop renderer for a pageHeaderLayout.
 *
 */
public class PageHeaderLayoutRenderer extends oracle.cabo.ui.laf.oracle.desktop.PageHeaderLayoutRenderer
{

  private static final String _GRADIENT_IMG_STYLE     = "p_OraSandGradient";
  private static final String _GRADIENT_IMG           = "headerBg.jpg);";
  private static final String _BACKGROUND_IMAGE_URL   = "background-image:url(";

  /**
   * Output order: optional large ad, outer table (gradient, 10px spacer, nested branding table,
   * tabs), then a second table holding the page header and quick search. Every start must be
   * matched by an end below.
   */
  protected void renderContent(
    RenderingContext arc,
    UINode           headerLayout
    ) throws IOException
  {
    OutputMethod out = arc.getOutputMethod();

    UINode largeAdvertisement =
      getNamedChild(arc,headerLayout, "largeAdvertisement");

    UINode mediumAdvertisement =
      getNamedChild(arc,headerLayout, "mediumAdvertisement");

    UINode corporateBranding =
      getNamedChild(arc,headerLayout, "corporateBranding");

    UINode productBranding =
      getNamedChild(arc,headerLayout, "productBranding");

    UINode inContextBranding =
      getNamedChild(arc,headerLayout, "inContextBranding");

    UINode coBranding =
     getNamedChild(arc,headerLayout, "cobranding");

    UINode globalButtons =
      getNamedChild(arc,headerLayout, "globalButtons");

    UINode tabs =
      getNamedChild(arc,headerLayout, "tabs");

    UINode globalHeader =
       getNamedChild(arc,headerLayout, "pageHeader");

    UINode quickSearch =
    getNamedChild(arc,headerLayout, "quickSearch");

    String chromeType =
      BaseLafUtils.getStringAttributeValue(arc,
                                           headerLayout,
                                           UIConstants.CHROME_TYPE_ATTR);


    // The medium ad moves into the top branding row only when there is no large ad, since
    // renderAds takes both ads in that case.
    boolean rendersMediumInLowerLeftCell = (mediumAdvertisement != null)?true:false;

    boolean rightToLeft = BaseLafRenderer.isRightToLeft(arc);


    //## render the large ad on the top row
    if(largeAdvertisement != null)
    {
        renderAds(arc,headerLayout,out,
                  largeAdvertisement,
                  mediumAdvertisement,   rightToLeft,true);
      rendersMediumInLowerLeftCell = false;
    }


    //## open instance of xhtml:table
    out.startElement("table");

   XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", "100%");


    // Writes class and style attributes, so it has to come right after the table start and before
    // any child element.
    renderGradient(arc, out);

      // we need 10 pix vertical spacer before the branding
      out.startElement("tr");
      out.startElement("td");
      renderSpacer(arc, "10", "10");
      out.endElement("td");
      out.endElement("tr");

      //## open instance of xhtml:td
      out.startElement("tr");
      out.startElement("td");
      //## open nested instance of xhtml:table
      out.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", "100%");
        out.writeAttribute("style", "padding:0px 10px;");

      //## adjust top row branding rendering if chromeType is compact
      boolean compactChrome =  !"expanded".equals(chromeType);

      // handle dynamic abbreviation if inContextBranding is not null
      boolean abbreviateProductBranding = (inContextBranding != null) || compactChrome;

      // number of cells rendered in the top row
      int topRowCellCount = 0;
      if(corporateBranding  != null)
      {
        topRowCellCount++;
      }
      if((productBranding != null) && abbreviateProductBranding)
      {
        topRowCellCount++;
      }
      if(coBranding != null)
      {
      topRowCellCount++;
      }
      if(rendersMediumInLowerLeftCell)
      {
      topRowCellCount++;
      }

      if((productBranding != null) && abbreviateProductBranding)
      {
        // Tells the product branding renderer to draw its compact form; it must be set before that
        // branding is rendered in either row.
        BaseLafRenderer.setRenderingProperty(arc,
          oracle.cabo.ui.laf.base.desktop.PageHeaderLayoutRenderer.
          COMPACT_PRODUCT_BRANDING_PROPERTY,
          Boolean.TRUE);
      }

      //## render top row of branding cells if needed
      boolean topRowNeeded = (topRowCellCount > 0);
      if(topRowNeeded)
      {
        //## open instance of xhtml:tr
        out.startElement("tr");

        //## open instance of xhtml:td
        out.startElement("td");
          // All four tds are always written once the row exists, so the column count stays fixed
          // and only their content varies.
          if (corporateBranding != null)
          {
            //## configure and render corporate branding
            out.writeAttribute("nowrap", Boolean.TRUE);
            out.writeAttribute("valign", "top");
            // ensures that if both product and corp branding are present
            // corp branding is left (or right) aligned
            if ((productBranding != null) && abbreviateProductBranding)
            {
              // A 1% width shrinks the corporate cell to its content so that the product branding
              // sits next to it.
              out.writeAttribute("width", "1%");
            }
            renderNamedChild(arc, headerLayout, corporateBranding,
              "corporateBranding");
          }
          //## close instance of xhtml:td
          out.endElement("td");

          // ## product branding
          // ## open instance of xhtml:td
          out.startElement("td");
          if ((productBranding != null) && abbreviateProductBranding)
          {
            out.writeAttribute("nowrap", Boolean.TRUE);
            renderNamedChild(arc, headerLayout, productBranding,
                             "productBranding");
          }
          //## close instance of xhtml:td
          out.endElement("td");


          //## if there is a medium ad it goes here on the same row.
          //## open instance of xhtml:td
          out.startElement("td");
          if (rendersMediumInLowerLeftCell)
          {
            // Spans into the bottom row, so that row has one cell fewer in this column.
            out.writeAttribute("rowspan", "2");
            out.writeAttribute("valign", "top");
            //## in IE, raise the medium ad above neighboring content
            if(HtmlLafRenderer.isIE(arc))
            {
              out.writeAttribute("style","position:relative;z-index:10");
            }
            //## render the medium ad here
            renderNamedChild(arc, headerLayout, mediumAdvertisement,
                             "mediumAdvertisement");
          }
           //## close instance of xhtml:td
          out.endElement("td");


           //## open instance of xhtml:td
          out.startElement("td");
          if (coBranding != null)
          {
            //## configure and render cobranding logo
            out.writeAttribute("align",  rightToLeft ? "left" : "right");
            out.writeAttribute("valign", "top");
            renderNamedChild(arc, headerLayout, coBranding,
              "cobranding");
          }
          //## close instance of xhtml:td
          out.endElement("td");
          //## close instance of xhtml:tr
          out.endElement("tr");
        }

    //## adjust and render remaining branding cells as needed
    boolean expandedChrome  =  abbreviateProductBranding == false;

    // render the first bottom cell if there is inContext or unabbreviated product branding
    boolean renderInContext = (inContextBranding != null) ||
                              ((productBranding != null) && !abbreviateProductBranding);

    boolean bottomRowNeeded =  renderInContext || (globalButtons != null);
    if(bottomRowNeeded)
    {
      //## export new tr element.
      out.startElement("tr");

      //## export new td element.
      out.startElement("td");
      if (( productBranding != null ) && (expandedChrome))
      {
        //## configure and render productBranding in colspan of inContext
        out.writeAttribute("nowrap", Boolean.TRUE);
        out.writeAttribute("colspan", "2");
        renderNamedChild(arc, headerLayout, productBranding,
                         "productBranding");
      }
      else if (inContextBranding != null)
      {
        //## configure and render inContext child
        //## note that the inContextBranding ends in the first column
        out.writeAttribute("valign", "top");
        out.writeAttribute("nowrap", Boolean.TRUE);
        out.writeAttribute("colspan", "2");
        out.writeAttribute("height", "17");
        renderNamedChild(arc, headerLayout, inContextBranding,
                         "inContextBranding");
      }
      //## export close mark </td> for new td element.
      out.endElement("td");

      //## export new td element.
      out.startElement("td");
      if((globalButtons != null))
      {
        //## configure and render globalButtons
        out.writeAttribute("colspan", "2");
        out.writeAttribute("align", rightToLeft ? "left" : "right");
        out.writeAttribute("valign", "bottom");
        if(HtmlLafRenderer.isIE(arc))
        {
          out.writeAttribute("style","position:relative;z-index:10;padding-bottom:8px");
        } else
        {
        out.writeAttribute("style","padding-bottom:8px");
        }
        renderNamedChild(arc, headerLayout, globalButtons,
                         "globalButtons");
      }
      //## export close mark </td> for new td element.
      out.endElement("td");
      //## export close mark </tr> for new tr element.
      out.endElement("tr");
    }

    //## export close mark </table>.
    out.endElement("table");

    //## export close mark </td>.
    out.endElement("td");
    //## export close mark </tr>.
    out.endElement("tr");


    // Without a bottom row the branding would sit right on the tabs, so a 10px spacer row fills
    // the gap.
    if(bottomRowNeeded == false)
    {
      //### render bottom spacing
       out.startElement("tr");
       out.startElement("td");
       renderSpacer(arc, "10", "10");
       out.endElement("td");
       out.endElement("tr");
    }


    //## if there are tabs add the rows for them
    if(tabs != null)
    {
      //## open instance of xhtml:tr
      out.startElement("tr");
      //## render tabs
      _renderTabBar(arc, headerLayout,out,tabs, rightToLeft);
      //## close instance of xhtml:tr
      out.endElement("tr");
    }
      //##export close mark  </table>
      out.endElement("table");

      //## open another instance of xhtml:table
      out.startElement("table");
      // The page header and quick search go in their own table, so their columns are independent
      // of the branding columns.
      XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", "100%");

      boolean quickSearchPresent     = quickSearch != null;
      //## render global header and help
      if(globalHeader != null)
       {
         // Passes 0 as the span; renderQuickSearch only writes a colspan for values above 1.
         renderGlobalHeader(arc,headerLayout, out, globalHeader,quickSearchPresent,
                          0);
       }

     //## render quickSearch
     if(quickSearchPresent == true)
     {
      renderQuickSearch(arc, headerLayout, out, quickSearch,
                        0);
     }
    //## yes close them all.
    out.endElement("table");

 }

  /**
   * Writes class and style onto the element already open; the image URL is built from the base
   * image URI with the gradient image appended.
   */
  protected void renderGradient(RenderingContext        arc,
                                oracle.cabo.ui.io.OutputMethod out
                              ) throws
                                  IOException

  {

      XhtmlLafRenderer.renderStyleClassAttribute(arc, _GRADIENT_IMG_STYLE);
      out.writeAttribute("style", (new StringBuffer(_BACKGROUND_IMAGE_URL)).append( BaseLafRenderer.getBaseImageURI(arc))
                          .append(_GRADIENT_IMG ).toString());

  }

  //## we attach quickSearch to be rendered into the last cell in a table row.
  protected void renderQuickSearch(
    RenderingContext                        arc,
    UINode                                  headerLayout,
    oracle.cabo.ui.io.OutputMethod          out,
    UINode                                  quickSearch,
    int                                     spanTo
    ) throws IOException
  {
    //## open tr element
    out.startElement("tr");
    //## open td
    out.startElement("td");
    out.writeAttribute("width", "100%");
    // Spans of 0 or 1 write no colspan, leaving the default single column.
    if(spanTo > 1)
    {
      //## span it to the width of total available columns.
      out.writeAttribute("colspan", BaseLafRenderer.getInteger(spanTo));
    }
    //## open nested instance of xhtml:table
    //## wrap table in td of format required above.
    out.startElement("table");
    XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", "100%");
    //## open tr element
    out.startElement("tr");
    //## open td
    out.startElement("td");
    out.writeAttribute("width", "100%");
    out.writeAttribute("colspan", "3");
    XhtmlLafRenderer.renderStyleClassAttribute(arc, "p_OraQuickSearchBox");
    //## render quickSearch to page
    renderNamedChild(arc,headerLayout,quickSearch,
            "quickSearch");
    //## close td
    out.endElement("td");
    //## close tr element
    out.endElement("tr");
    //## close nested table element
    out.endElement("table");
    //## close td element
    out.endElement("td");
    //## close tr element
    out.endElement("tr");
  }




  /**
   * Writes one td spanning 4 columns inside a tr the caller opened and closes; alignment is
   * reversed for right-to-left pages.
   */
  private void _renderTabBar(
    RenderingContext               arc,
    UINode                         headerLayout,
    oracle.cabo.ui.io.OutputMethod out,
    UINode                         tabs,
    boolean                        rightToLeft
    )throws IOException
  {
    // open instance of xhtml:td
    out.startElement("td");

    // configure element alignment
    // to fit the proper position for RTL
    out.writeAttribute("align", rightToLeft ? "right" : "left");
    out.writeAttribute("valign","bottom");

    // configure element to occupy
    // as many columns as needed to fill space evenly
    out.writeAttribute("colspan", "4");

    // render the tabs
    renderNamedChild(arc, headerLayout, tabs,
                     "tabs");

    // close instance of xhtml:td
    out.endElement("td");
  }
}
