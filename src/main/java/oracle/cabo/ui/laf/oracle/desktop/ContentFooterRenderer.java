package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * ContentFooter is a value-added UI container.  This is the 
 * rendering for ContentFooter.
 */
public class ContentFooterRenderer extends BlafRenderer
{
  /** 
   * Renders within ContentFooters which have child nodes.
   */
  protected void prerender(
    RenderingContext context, 
    UINode           node
    ) throws IOException
  {
    // The parent prerender opens the root div, so everything written here lands inside it.
    super.prerender(context, node);
    
    // The footer gets its own table if it has visible indexed children
    // or a "start" facet.  The "start" facet goes into the first cell,
    // everything else into a table cell to the end of this one.
    boolean hasTable = (getVisibleIndexedChildCount(context, node) > 0);
    // hasTable ends up true if either visible indexed children exist or a "start" child is
    // present; hasStartFacet records only the latter.
    boolean hasStartFacet = hasNamedChild(context, node, "start");
    if (hasStartFacet)
      hasTable = true;
    // postrender reads this flag back to decide whether to close the table opened below; the two
    // must agree or the markup is left unbalanced.
    context.setLocalProperty(_CHILD_KEY,
                           BooleanUtils.getBoolean(hasTable));
    
    OutputMethod out = context.getOutputMethod();

    // Create a spacer above the skiline
    out.startElement("div");
    renderSpacer(context, 1, _TOP_SPACER);
    out.endElement("div");

    renderSkiLine(context, node, hasTable);

    //
    // Create a spacer below the skiline and above the footer.
    //
    out.startElement("div");
    // With a table following, the gap is 2 pixels because the table adds its own bottom spacer
    // row; without one, the 10-pixel bottom gap is used here instead.
    renderSpacer(context, 1, hasTable ? _CHILD_SPACER : _BOTTOM_SPACER); 
    out.endElement("div");
    
    // Render the "start" facet inside a nowrap table cell
    if (hasTable)
    {
      // The td, tr and table opened here are left open on purpose; the indexed children render
      // into the end-aligned cell, and postrender closes all three.
      out.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");
      out.startElement("tr");

      out.startElement("td");
      out.writeAttribute("nowrap", Boolean.TRUE);    
   
      // May be null when only indexed children set the flag; it is dereferenced only when
      // hasStartFacet is true.
      UINode child = node.getNamedChild(context, "start");
   
      // Without a "start" facet, render a placeholder instead
      if (!hasStartFacet)
        renderPlaceHolder(context);
      else
        child.render(context);

      out.endElement("td");

      // Crank up an end-aligned cell which will contain all remaining
      // children of the footer
      out.startElement("td");

      // Taking all spare width pushes the start cell to its minimum, which with nowrap keeps the
      // start facet on one line.
      out.writeAttribute("width", "100%");
      HtmlLafRenderer.renderHAlign(context, "end");
    }
  }


  /**
   * Complete rendering a footer child structure by rendering  a table cell, 
   * along with an empty row which underlines the footer.
   */
  protected void postrender(
    RenderingContext context, 
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    
    // Did prerender open a table?
    Object hasTable = context.getLocalProperty(0, _CHILD_KEY, Boolean.FALSE);
    // Only a Boolean.TRUE from prerender means the table is open; the Boolean.FALSE default covers
    // a missing property.
    if (Boolean.TRUE.equals(hasTable))
    {
      // End the top cell, and create an empty cell
      out.endElement("td");
      out.startElement("td");
      renderPlaceHolder(context);
      out.endElement("td");
  
      // Finally, go create a "spacer" row, so that there's some indent at
      // the bottom of the footer
      out.endElement("tr");
  
      out.startElement("tr");
      out.startElement("td");
      // Spans all three cells of the upper row: start cell, end-aligned cell and the placeholder
      // cell added above.
      out.writeAttribute("colspan", "3");
      renderSpacer(context, 1, _BOTTOM_SPACER);
      out.endElement("td");
      out.endElement("tr");
      out.endElement("table");
    }

    // Called last so the root div closes after the inner table.
    super.postrender(context, node);
  }

  
  /**
   * Returns DIV as the element name.
   */
  protected String getElementName(
    RenderingContext context, 
    UINode           node
    )
  {
    return "div";
  }
  
  /**
   * Renders the skiline, using the OraBGAccentDark style class
   */
  protected void renderSkiLine(
    RenderingContext context, 
    UINode           node,
    boolean          hasTable
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    // For Netscape, render the skiline as a table instead of a div.
    if (HtmlLafRenderer.isNetscape(context))
    {
      out.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");
      out.startElement("tr");
      out.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(context,
                                                 "OraBGAccentDark");
      renderPlaceHolder(context);
      out.endElement("td");
      out.endElement("tr");
      out.endElement("table"); 
    }
    else
    {
      out.startElement("div");
      XhtmlLafRenderer.renderStyleClassAttribute(context, 
                                                 "OraBGAccentDark");
      renderSpacer(context, 1, 1);
      out.endElement("div");
    }
  }
    
  // Indicates if the footer has visible children or a "start" facet.  
  // This is used to determine if the footer is within it's own table.
  private static final Object _CHILD_KEY = new Object();
  
  // Spacer heights
  private static final int _CHILD_SPACER = 2;
  /**
   * Heights in pixels, passed as the height argument of renderSpacer with width 1.
   */
  private static final int _TOP_SPACER = 9;
  private static final int _BOTTOM_SPACER = 10;
}
