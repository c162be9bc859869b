/*
 * Writes the gradient styling of a page header: a fixed style class plus an inline
 * background-image style whose image depends on text direction.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

public class PageHeaderLayoutRenderer 
  extends oracle.cabo.ui.laf.base.desktop.PageHeaderLayoutRenderer
{    
  static private final String _GRADIENT_IMG_STYLE = "p_OraSandGradient";
  /**
   * Each image constant ends with ")" and ";" so that concatenation gives a full declaration; for
   * a base image URI B the left-to-right result is background-image:url(Bgrad-l.jpg);.
   */
  static private final String _IMG_LEFT = "grad-l.jpg);";
  static private final String _IMG_RIGHT = "grad-r.jpg);";
  static private final String _BACKGROUND_IMAGE_URL = "background-image:url(";
  protected void renderGradient (
    RenderingContext context, 
    OutputMethod out
    ) throws IOException
  {
    XhtmlLafRenderer.renderStyleClassAttribute(context, _GRADIENT_IMG_STYLE);
    // set this inline for right-to-left
    if (BaseLafUtils.isRightToLeft(context))
    {
      // Right-to-left layouts use the right-hand image.
      out.writeAttribute("style", (_BACKGROUND_IMAGE_URL +
				     BaseLafRenderer.getBaseImageURI(context)) +
					    _IMG_RIGHT);
    }
    else
    {
      out.writeAttribute("style", (_BACKGROUND_IMAGE_URL +
		                     BaseLafRenderer.getBaseImageURI(context)) +
		 			    _IMG_LEFT);
    }
  }
}
