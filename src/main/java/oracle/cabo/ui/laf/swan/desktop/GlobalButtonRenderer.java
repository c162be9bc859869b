/*
 * Swan desktop global button renderer that writes no icon. During prerender it gathers each
 * button's id, text, description, destination, onClick, target, selection and disabled state into
 * a LinkDataObject. That object is appended to the button list obtained from the context.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkDataObject;

public class GlobalButtonRenderer
   extends oracle.cabo.ui.laf.base.desktop.GlobalButtonRenderer
{
 public GlobalButtonRenderer()
  {
    super();
  }

  // Overide renderIcon, we dont want to render an icon
  protected void renderIcon(
    RenderingContext context, 
    UINode     node,
    Object     onClick)
    throws IOException
  {

  }

  protected void prerender(
    RenderingContext       context,
    UINode                 node)
    throws IOException
  {
    // The superclass prerender runs first, before this button's data is gathered and added.
    super.prerender(context, node);
    Object             id            = getID(context, node);
    Object             text          = getText(context, node);
    Object             destination   = getDestination(context, node);
    Object             onClick       = getOnClick(context, node);
    Object             shortDesc     = getShortDesc(context, node);
    boolean            disabled      = isDisabled(context, node);
    boolean            selected      = isSelected(context, node); 
   
    // Without a short description the text is reused; for example, a button with text Help and no
    // shortDesc gets Help for both.
    if (shortDesc == null)
      shortDesc = text;

    // The target frame is read directly from the node attribute, and the seventh LinkDataObject
    // argument is passed as null.
    Object target = node.getAttributeValue(context, UIConstants.TARGET_FRAME_ATTR);       

    // the button is not added to the list in screen reader mode
    if (!BaseLafRenderer.isScreenReaderMode(context))
    {
      (oracle.cabo.ui.laf.oracle.desktop.GlobalButtonRenderer.sGetButtList(context)).addItem(new LinkDataObject(id, text, 
                                                         shortDesc, 
                                                         destination, 
                                                         onClick,
                                                         target, 
                                                         null,
                                                         selected,
                                                         disabled)); 
    }
   }
}
