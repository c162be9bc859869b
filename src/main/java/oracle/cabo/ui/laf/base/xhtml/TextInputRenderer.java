/*
 * Chooses input or textarea from the rows attribute, then writes the attributes of that element.
 * The text goes into value for an input and into the body for a textarea. After the element is
 * finished, postrender registers the field's checks with the enclosing form under the form's name
 * and the field's name, and records the field as a validated input.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.NonEmptyValidater;

/**
 * Renders "textInput": an input, or a textarea when it has more than one row. Its submit
 * validater, its blur validater and, when required is "yes", the non-empty check join the submit
 * checks of its form. Enter in it runs the script of its enter client action, else of its primary
 * client action, instead of the browser's default.
 */
public class TextInputRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return _isTextArea(context, node) ? "textarea" : "input";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    boolean textArea = _isTextArea(context, node);
    // A textarea gets no type attribute; SECRET_ATTR of TRUE gives password, any other value gives
    // text.
    if (!textArea)
      renderAttribute(context, "type",
                      Boolean.TRUE.equals(node.getAttributeValue(context, SECRET_ATTR))
                        ? "password" : "text");

    renderAttribute(context, node, "name", NAME_ATTR);
    renderAttribute(context, "title", getShortDesc(context, node));
    // The same columns value becomes cols on a textarea and size on an input.
    renderAttribute(context, node, textArea ? "cols" : "size", COLUMNS_ATTR);
    if (textArea)
    {
      renderAttribute(context, node, "rows", ROWS_ATTR);
      renderAttribute(context, node, "wrap", WRAP_ATTR);
    }

    Object maxLength = node.getAttributeValue(context, MAXIMUM_LENGTH_ATTR);
    // Only a positive Number is written; 0, negatives, null or non-number values leave maxlength
    // off, while 20 gives maxlength="20".
    if ((maxLength instanceof Number) && (((Number)maxLength).intValue() > 0))
      renderAttribute(context, "maxlength", maxLength);

    renderAttribute(context, node, "readonly", READ_ONLY_ATTR);
    renderAttribute(context, node, "disabled", DISABLED_ATTR);
    renderAttribute(context, node, "onchange", ON_CHANGE_ATTR);
    renderAttribute(context, node, "onselect", ON_SELECT_ATTR);
    if (Boolean.TRUE.equals(node.getAttributeValue(context, NO_AUTO_COMPLETE_ATTR)))
      renderAttribute(context, "autocomplete", "off");

    // The enter action wins over the primary action; a null action or a null script leaves
    // onkeypress off.
    ClientAction action = (ClientAction)node.getAttributeValue(context, ENTER_CLIENT_ACTION_ATTR);
    if (action == null)
      action = (ClientAction)node.getAttributeValue(context, PRIMARY_CLIENT_ACTION_ATTR);
    String script = (action == null) ? null : action.getScript(context, node, Boolean.FALSE);
    // keyCode 13 is Enter; the trailing return false stops the browser's default handling of the
    // key.
    if (script != null)
      renderAttribute(context, "onkeypress", "if(event.keyCode==13){" + script + ";return false;}");

    // An input carries its text in value; a textarea gets it as body content in renderContent
    // instead.
    if (!textArea)
      renderAttribute(context, "value", getText(context, node));
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    if (_isTextArea(context, node))
      context.getOutputMethod().writeText(getText(context, node));
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    super.postrender(context, node);

    String formName = getParentFormName(context);
    String name = (String)node.getAttributeValue(context, NAME_ATTR);
    ClientValidater validater =
      (ClientValidater)node.getAttributeValue(context, ON_SUBMIT_VALIDATER_ATTR);
    if (validater != null)
      FormRenderer.addOnSubmitValidater(context, node, validater, formName, name, true);

    // Only the exact string "yes" adds the non-empty check; "no" or "uiOnly" add none here.
    if ("yes".equals(node.getAttributeValue(context, REQUIRED_ATTR)))
      FormRenderer.addOnSubmitValidater(context, node, NonEmptyValidater.getNonEmptyValidater(),
                                        formName, name, false);

    // Recorded even when no validater was added above.
    FormRenderer.addValidatedInput(context, node);
  }

  private static boolean _isTextArea(RenderingContext context, UINode node)
  {
    Object rows = node.getAttributeValue(context, ROWS_ATTR);
    // A rows value of 1, 0, null or a non-number gives an input; 2 or more gives a textarea.
    return (rows instanceof Number) && (((Number)rows).intValue() > 1);
  }
}
