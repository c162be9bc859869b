package oracle.cabo.ui.action;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.Parameter;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * Submits the form the node is in, with its parameters written into the form's fields of their
 * keys. Unless unvalidated, the form's submit checks run first and may stop it.
 */
public class FireAction extends ClientAction
{
  public FireAction()
  {
  }

  /**
   * The script, or null outside a form. It ends the handler it is written in.
   */
  public String getScript(RenderingContext context, UINode node, Boolean usePartial)
  {
    String formName = BaseLafUtils.getParentFormName(context);
    if (formName == null)
      return null;

    // The form is looked up by name when the script runs. The name is escaped because it sits in a
    // single-quoted literal.
    StringBuilder sb = new StringBuilder("var f=document.forms['");
    sb.append(XhtmlLafUtils.escapeJS(formName)).append("'];");
    // If a submit handler returns false, the submit is cancelled and the element's default action
    // is suppressed.
    if (!_unvalidated)
      sb.append("if(f.onsubmit&&!f.onsubmit())return false;");

    // Each key must name a field of the form. Fields are written in array order, so a repeated key
    // keeps its last value.
    for (Parameter p : _parameters)
    {
      sb.append("f.elements['").append(XhtmlLafUtils.escapeJS(p.getKey()));
      sb.append("'].value='").append(XhtmlLafUtils.escapeJS(p.getValue())).append("';");
    }

    // Returning false stops the element's own action, so only this submit happens.
    sb.append("f.submit();return false;");
    return sb.toString();
  }

  public void setParameters(Parameter[] parameters)
  {
    _parameters = parameters;
  }

  /**
   * true to submit without the form's checks.
   */
  public void setUnvalidated(boolean unvalidated)
  {
    _unvalidated = unvalidated;
  }

  private Parameter[] _parameters = new Parameter[0];
  private boolean _unvalidated;
}
