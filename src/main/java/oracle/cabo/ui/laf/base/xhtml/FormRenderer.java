package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * Renders "form": a form posted to its destination, whose name its children find through
 * BaseLafUtils.getParentFormName while they render.
 */
public class FormRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "form";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, node, "name", NAME_ATTR);
    renderAttribute(context, "method", "post");
    renderEncodedURIAttribute(context, "action", getDestination(context, node));
  }

  /**
   * Renders the children, then the script that runs the submit checks they registered.
   */
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // The enclosing form's name and checks are saved here and restored after the children, so a
    // nested form leaves the outer form's state as it found it.
    Object outer = BaseLafUtils.getRenderingProperty(context, BaseLafUtils.PARENT_FORM_NAME_KEY);
    Object outerChecks = BaseLafUtils.getRenderingProperty(context, _CHECKS_KEY);
    Object name = node.getAttributeValue(context, NAME_ATTR);
    // Each form gets a fresh list that collects the checks its children add while they render.
    List<String> checks = new ArrayList<String>();
    BaseLafUtils.setRenderingProperty(context, BaseLafUtils.PARENT_FORM_NAME_KEY, name);
    BaseLafUtils.setRenderingProperty(context, _CHECKS_KEY, checks);
    super.renderContent(context, node);
    BaseLafUtils.setRenderingProperty(context, BaseLafUtils.PARENT_FORM_NAME_KEY, outer);
    BaseLafUtils.setRenderingProperty(context, _CHECKS_KEY, outerChecks);

    // No script is written when no child added a check.
    if (!checks.isEmpty())
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("script");
      renderScriptTypeAttribute(context);
      // The form is found by name in document.forms; the checks run in order, and the first that
      // fails returns false and stops the submit.
      out.writeRawText("document.forms['" + XhtmlLafUtils.escapeJS(String.valueOf(name)) +
                       "'].onsubmit=function(){var f=this,e;" + String.join("", checks) +
                       "return true;}");
      out.endElement("script");
    }
  }

  /**
   * Adds the validater's check of the field to the submit checks of the form that is rendering;
   * outside a form it is dropped. A lenient check passes an empty field. The check shows the
   * validater's message and stops the submit when the field fails it.
   */
  public static void addOnSubmitValidater(
    RenderingContext context,
    UINode           node,
    ClientValidater  validater,
    String           formName,
    String           fieldName,
    boolean          lenient) throws IOException
  {
    @SuppressWarnings("unchecked")
    List<String> checks = (List<String>)BaseLafUtils.getRenderingProperty(context, _CHECKS_KEY);
    Object validation = validater.getValidation(context, node);
    // Outside a form, or when the validater gives no validation script, nothing is added.
    if ((checks == null) || (validation == null))
      return;

    StringBuilder sb = new StringBuilder("e=f.elements['");
    sb.append(XhtmlLafUtils.escapeJS(fieldName)).append("'];if(");
    // A lenient check passes an empty field.
    if (lenient)
      sb.append("e.value!=''&&");

    // The validation is the failing condition: when it is true the message shows and the submit
    // stops. Example, field "zip", lenient: "e=f.elements['zip'];if(e.value!=''&&(V)){...return
    // false;}".
    sb.append('(').append(validation).append(")){");
    String message = validater.getValidationFormat(context, node);
    if (message != null)
      sb.append("alert('").append(XhtmlLafUtils.escapeJS(message)).append("');");

    sb.append("return false;}");
    // The same check text is added only once, so a field registered twice is checked once.
    if (!checks.contains(sb.toString()))
      checks.add(sb.toString());
  }

  /**
   * Adds the input's blur validater, if any, to the form's submit checks, as a lenient check of
   * the field of its id, else of its name.
   */
  public static void addValidatedInput(RenderingContext context, UINode node) throws IOException
  {
    ClientValidater validater =
      (ClientValidater)node.getAttributeValue(context, ON_BLUR_VALIDATER_ATTR);
    if (validater == null)
      return;

    Object field = node.getAttributeValue(context, ID_ATTR);
    // The name is used only when the input has no id.
    if (field == null)
      field = node.getAttributeValue(context, NAME_ATTR);

    addOnSubmitValidater(context, node, validater, BaseLafUtils.getParentFormName(context),
                         String.valueOf(field), true);
  }

  private static final Object _CHECKS_KEY = new Object();
}
