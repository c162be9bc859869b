/*
 * Swan desktop button renderer that writes real button elements, styled by a class and an inline
 * background image chosen by whether the button is disabled. A style class set on the node wins
 * over the enabled and disabled classes. The background image is always added on top of whatever
 * inline style the node carries.
 */
package oracle.cabo.ui.laf.swan.desktop;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

public class ButtonRenderer extends oracle.cabo.ui.laf.base.xhtml.ButtonRenderer
{
 
  public ButtonRenderer()
  {
    super();
  }

  protected boolean doRenderStyleAttrs(RenderingContext context, UINode node)
  {
    return true;
  }

  protected Object getStyleClass(
    RenderingContext context, 
    UINode node)
  {
    Object styleClass = node.getAttributeValue(context, UIConstants.STYLE_CLASS_ATTR);
    if (styleClass != null)
      return styleClass;
    
    return (isDisabled(context, node) ? _DISABLED_CLASS : 
              _ENABLED_CLASS);
  }

  // Based on whether the button is disabled or enabled, set a background image
  protected Style getInlineStyle(
    RenderingContext context, 
    UINode     node)
  {
    String bgImage = (isDisabled(context, node)) ? _DISABLED_IMAGE : _ENABLED_IMAGE;
    // A new CSSStyle is built from the node's inline style, and background-image is set on it. For
    // an enabled button this gives url( plus the base image URI plus btn-bg1.gif plus ).
    CSSStyle style = new CSSStyle((Style)(node.getAttributeValue(context, UIConstants.INLINE_STYLE_ATTR)));
    style.setProperty(_BACKGROUND_IMAGE_KEY,
                      "url(" + BaseLafRenderer.getBaseImageURI(context) + (bgImage + ")"));
    return style;
  }
  
  protected boolean useButtonTags(RenderingContext context)
  {
    return true;
  }

  private static final String _BACKGROUND_IMAGE_KEY = "background-image";
  private static final String _DISABLED_IMAGE = "dis-btn-bg1.gif";
  private static final String _ENABLED_IMAGE  = "btn-bg1.gif";
  private static final String _DISABLED_CLASS = "p_SwabuttonDisabled";
  private static final String _ENABLED_CLASS  = "p_SwabuttonEnabled";
}
