package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

public class FooterRenderer
  extends oracle.cabo.ui.laf.oracle.desktop.FooterRenderer
{
  public FooterRenderer()
  {
    super();
  }

  protected void renderContent(RenderingContext arc, UINode node)
    throws IOException
  {
    OutputMethod outputMethod = arc.getOutputMethod();
    boolean      hasPrivacy   = hasPrivacy(arc, node);

    //add styles and style id
    outputMethod.startElement("table");
    // The outer layout table gets both spacing values set to 0 and a width of 100%.
    XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", "0", "100%");

    XhtmlLafRenderer.renderShortStyleClassAttribute(arc,
             XhtmlLafUtils.getShortStyleClass(arc,_GRADIENT_IMG_STYLE));
    //write the background image as an inline style
    outputMethod.writeAttribute("style",_BACKGROUND_IMAGE_URL+
                          BaseLafRenderer.getBaseImageURI(arc)+_GRADIENT_IMG);

    // With no indexed children the whole link row is skipped, leaving only the privacy row, or an
    // empty table when there is no privacy content.
    int numLinks = node.getIndexedChildCount(arc);
    if (numLinks > 0)
    {
      outputMethod.startElement("tr");
        outputMethod.startElement("td");
          // The outer cell does not wrap and centers the nested table that holds the links.
          outputMethod.writeAttribute("nowrap", Boolean.TRUE);
          HtmlLafRenderer.renderHAlign(arc, "center");

          outputMethod.startElement("table");
            XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", null);
            HtmlLafRenderer.renderHAlign(arc, "center");
            outputMethod.startElement("tr");
              //
              // Go get and render the links
              //
              Object linkStyleClass = 
                      XhtmlLafUtils.getShortStyleClass(arc, _TEXT_STYLE_CLASS);

              // Each child is checked on its own. A child is skipped only when its rendered
              // attribute is exactly Boolean.FALSE, so a null or any other value still renders it.
              for (int i = 0; i < numLinks; i++)
              {
                UINode link = node.getIndexedChild(arc, i);
                Object rendered = 
                   link.getAttributeValue(arc, UIConstants.RENDERED_ATTR);
                if (!Boolean.FALSE.equals(rendered)) 
                {
                  boolean editableFacets = 
                            BaseLafUtils.isEditableFacetSet(arc);
                  // When editable facets are on, the link is pushed as the rendered child while it
                  // is written. The pop further down is guarded by the same flag, so pushes and
                  // pops stay paired.
                  if (editableFacets) 
                  {
                     arc.pushRenderedChild(arc,link);
                  }

                  //
                  // render a link 
                  //
                  Object text  = getLinkText(arc, link);
                  // A link whose text is null writes no cell, but it still goes through the push
                  // and pop pair.
                  if (text != null) 
                  {
                    outputMethod.startElement("td");
                      HtmlLafRenderer.renderHAlign(arc, "center");
                      renderID(arc, getLinkID(arc, link), false);

                      boolean disabled = isDisabled(arc, link);
                      // If this is disabled just write the text without a link.
                      if (disabled)
                      {
                        XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraGlobalButtonTextDisabled");
                        outputMethod.writeText(text);
                      }
                      else
                      {
                        Object onClick = getOnClick(arc, link);
                        outputMethod.startElement("a");
                          // use "#" when there is no destination but an onClick
                          Object destination = 
                            link.getAttributeValue(arc, UIConstants.DESTINATION_ATTR);
                          if (destination == null && onClick != null) 
                            destination = "#";
                         // The destination can still be null here when the link has neither a
                         // destination nor an onClick.
                         renderEncodedURIAttribute(arc, "href", destination);
                          boolean selected = 
                            BaseLafRenderer.isSelected(arc, link);
                          renderAttribute(arc, link, 
                               "target",   UIConstants.TARGET_FRAME_ATTR);
                          renderAttribute(    arc, "onclick",    onClick);                                
                          // A selected link gets an inner span carrying the selected style class,
                          // opened inside the anchor. An unselected link puts the normal short
                          // style class on the anchor itself.
                          if (selected)
                          {
                            outputMethod.startElement("span");
                              XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraGlobalButtonTextSelected");
                          }
                          else
                          {
                            XhtmlLafRenderer.renderShortStyleClassAttribute(arc, linkStyleClass);
                          }
                          outputMethod.writeText(text);
                        // The span has to close before the anchor so the two elements nest
                        // correctly.
                        if (selected)
                        {
                            outputMethod.endElement("span");                            
                        }
                        outputMethod.endElement("a");
                      }                          
                    outputMethod.endElement("td");
                  }

                  if (editableFacets) 
                  {
                    arc.popRenderedChild(arc);
                  }
                }
              }
            outputMethod.endElement("tr");
          outputMethod.endElement("table");

        outputMethod.endElement("td");
      outputMethod.endElement("tr");
    }
    
    // The same hasPrivacy test that decides this row also makes getElementName choose the span
    // wrapper.
    if (hasPrivacy)
    {
      // Back to normal table
      outputMethod.startElement("tr");
      outputMethod.startElement("td");
        //
        // If the enclosing page is disabled, make these disabled
        //
        LinkUtils.startDefaultStyleClassDisabled(arc);
        outputMethod.startElement("table");
          XhtmlLafRenderer.renderLayoutTableAttributes(arc, "2", "2", "100%");

          // Actual content
          outputMethod.startElement("tr");
            outputMethod.startElement("td");
              HtmlLafRenderer.renderHAlign(arc, "start");
              outputMethod.writeAttribute("nowrap", Boolean.TRUE);
              XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraAbout");
              renderNamedChild(arc, node, _ABOUT_KEY);
            outputMethod.endElement("td");

            // A 10 by 10 spacer separates the about cell from the privacy cell.
            outputMethod.startElement("td");
              renderSpacer(arc, "10", "10");
            outputMethod.endElement("td");

            outputMethod.startElement("td");
              HtmlLafRenderer.renderHAlign(arc, "start");
              outputMethod.writeAttribute("nowrap", Boolean.TRUE);
              XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraPrivacy");
              renderNamedChild(arc, node, _PRIVACY_KEY);
            outputMethod.endElement("td");

            outputMethod.startElement("td");
              HtmlLafRenderer.renderHAlign(arc, "end");
              outputMethod.writeAttribute("nowrap", Boolean.TRUE);
              outputMethod.writeAttribute("width", "100%");
              XhtmlLafRenderer.renderStyleClassAttribute(arc, "OraCopyright");
              renderNamedChild(arc, node, _COPYRIGHT_KEY);
            outputMethod.endElement("td");

          outputMethod.endElement("tr");

        outputMethod.endElement("table");
        // This closes the disabled-style scope opened before the inner table; the start and end
        // calls must stay paired around the same content.
        LinkUtils.endDefaultStyleClassDisabled(arc);
      outputMethod.endElement("td");
    outputMethod.endElement("tr");
    }

    //close embedding table
    outputMethod.endElement("table");
  }

  /**
   * Returns span when there is privacy content and null otherwise, following the same test that
   * controls the privacy row.
   */
  protected String getElementName(RenderingContext arc, UINode node)
  {
    if (hasPrivacy(arc, node))
      return "span";

    return null;
  }

  private static final String _PRIVACY_KEY = "privacy";
  private static final String _COPYRIGHT_KEY = "copyright";
  private static final String _ABOUT_KEY = "about";
  private static final String _GRADIENT_IMG_STYLE ="FooterBottomBackground";
  /**
   * Ends with ); so that, after the URL prefix and base URI, it closes both url() and the style
   * declaration.
   */
  private static final String _GRADIENT_IMG = "footerBg.gif);";
  private static final String _BACKGROUND_IMAGE_URL = "background-image:url(";
  private static final String _TEXT_STYLE_CLASS = "OraGlobalButtonText";
}
