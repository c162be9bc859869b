package oracle.cabo.ui.beans;

import oracle.cabo.ui.data.BoundValue;

/**
 * Shows the one named child whose name its binding gives.
 */
public class SwitcherBean extends MarlinBean
{
  public SwitcherBean()
  {
    super("switcher");
  }

  public void setChildNameBinding(BoundValue binding)
  {
    // A binding is resolved when the node is rendered, so the child shown can change from one
    // rendering to the next.
    setAttributeValue(CHILD_NAME_ATTR, binding);
  }
}
