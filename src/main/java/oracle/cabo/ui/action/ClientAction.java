package oracle.cabo.ui.action;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * An action run in the client.
 */
public abstract class ClientAction
{
  /**
   * The script that runs the action from the node; usePartial asks for a partial page submit.
   */
  public abstract String getScript(RenderingContext context, UINode node, Boolean usePartial);
}
