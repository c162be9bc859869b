/*
 * Uses the parent train renderer's style class and falls back to "p_SwaOraTrain" only when the
 * parent returns null.
 */
package oracle.cabo.ui.laf.swan.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer for train for Swan
 */
public class TrainRenderer 
  extends  oracle.cabo.ui.laf.oracle.desktop.TrainRenderer
  implements SwanDesktopConstants
{
  @Override
  protected Object getStyleClass(
    RenderingContext context,
    UINode node
    )
  {
    Object styleClass = super.getStyleClass(context, node);
    if (styleClass == null)
    {
      styleClass = "p_SwaOraTrain";
    }
    return styleClass;
  }
}
