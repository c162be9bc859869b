/*
 * Swan desktop global header renderer that keeps the inherited style attributes. When the header's
 * style class is the empty-header class, it also writes an inline background image.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

public class GlobalHeaderRenderer
  extends oracle.cabo.ui.laf.simple.desktop.GlobalHeaderRenderer
{
  public GlobalHeaderRenderer()
  {
    super();
  }

  //
  // An empty global header gets an inline background image.
  protected void renderStyleAttrs(
    RenderingContext arc,
    UINode     node)
    throws IOException
  {
      // The inherited style attributes are written first, and the extra style attribute is added
      // after them.
      super.renderStyleAttrs(arc,node);
     Object styleClass   = getStyleClass(arc, node);
      if (_EMPTY_STYLE_CLASS.equals(styleClass))
      {
        OutputMethod om = arc.getOutputMethod();        
        // Joins to background-image:url(<base image URI>navBarUnderTopTabsBg.gif); where the image
        // constant supplies the closing );.
        om.writeAttribute("style",_BACKGROUND_IMAGE_URL+
                          BaseLafRenderer.getBaseImageURI(arc)+_EMPTY_GRADIENT_IMG);
      }
  }
 
   private static final String _EMPTY_GRADIENT_IMG = "navBarUnderTopTabsBg.gif);";
   private static final String _BACKGROUND_IMAGE_URL = "background-image:url(";
 
  private static final String _EMPTY_STYLE_CLASS = "OraGlobalHeaderEmpty";
}
