package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;

/**
 * A hidden form field; it draws nothing visible.
 */
public class FormValueBean extends FormElementBean
{
  public FormValueBean()
  {
    super(false, "formValue");
  }

  public NodeRole getNodeRole(RenderingContext context)
  {
    // The same role in every context, so the field is never drawn.
    return USER_INVISIBLE_ROLE;
  }
}
