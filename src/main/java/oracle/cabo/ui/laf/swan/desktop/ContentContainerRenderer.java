/*
 * Swan desktop content container renderer that draws only a medium header bar from start, end and
 * background icons. It separates indexed children with line breaks and wraps the content in a
 * plain div. The icon set is looked up once and kept in a static field shared by every instance.
 * Later calls reuse it regardless of which look and feel the context carries.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.icon.Icon;

public class ContentContainerRenderer
  extends oracle.cabo.ui.laf.simple.desktop.ContentContainerRenderer
{

  public static final String 
    contentContainerMediumHeaderStart      = "contentContainerMediumHeaderStart";
  public static final String 
    contentContainerMediumHeaderEnd        = "contentContainerMediumHeaderEnd";
  public static final String 
    contentContainerMediumHeaderBackground = "contentContainerMediumHeaderBackground";
  
  
  public ContentContainerRenderer()
  {
    super();
  }
  
  protected IconData getIconData(RenderingContext arc, UINode node)
  {
    // Once the cache is set, the icons resolved from the first rendering context are returned for
    // all later contexts.
    if (_CACHED_ICON_DATA != null)
      return _CACHED_ICON_DATA;
    
    LookAndFeel laf = arc.getLookAndFeel();

    // Only the medium header start, end and background icons are used.
    Icon topStart = laf.getIcon("http://xmlns.oracle.com/uix/ui", 
                                contentContainerMediumHeaderStart);
    Icon topEnd = laf.getIcon("http://xmlns.oracle.com/uix/ui", 
                              contentContainerMediumHeaderEnd);
    Icon topFill = laf.getIcon("http://xmlns.oracle.com/uix/ui", 
                               contentContainerMediumHeaderBackground);
    
    // Only the three header slots are filled; the remaining eight IconData arguments are passed as
    // null.
    IconData newIconData = new IconData(topStart, topEnd, topFill,
                                        null, null, 
                                        null, null,
                                        null,null,null,null);
    _CACHED_ICON_DATA = newIconData;
    return newIconData;
  }
    
  
  protected void renderCorner(RenderingContext arc, Icon icon)
    throws IOException
  {
    // A corner is written as a background attribute on the element currently open, using the
    // icon's image URI, rather than as an img element.
    arc.getOutputMethod().writeAttribute("background",
          icon.getImageURI(arc));
  }

  protected void renderBetweenIndexedChildren(
    RenderingContext arc, 
    UINode node)
    throws IOException
  {
    OutputMethod outputMethod = arc.getOutputMethod();
    outputMethod.startElement("br");
    outputMethod.endElement  ("br");
  }
  
  protected void renderDivStyle(RenderingContext arc)
      throws IOException
  {
    OutputMethod om = arc.getOutputMethod();
    om.startElement("div");    
  }
  
  protected void endRenderDivStyle(RenderingContext arc)
      throws IOException
  {
    OutputMethod om = arc.getOutputMethod();
    om.endElement("div");    
  }
  
  /**
   * Static, so one cached value is shared by all instances of this renderer and filled on the
   * first getIconData call.
   */
  private static  IconData _CACHED_ICON_DATA = null;
  public         static final String _CONTENT_CONTAINER_MARGIN_STYLE_CLASS = "p_SwaContentContainerMargin";
}
