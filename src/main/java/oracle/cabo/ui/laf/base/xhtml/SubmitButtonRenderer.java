package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "submitButton": a submit button whose click submits the form it is in, sending the
 * button's name as the "event" field.
 */
public class SubmitButtonRenderer extends ResetButtonRenderer
{
  protected String getButtonType(RenderingContext context, UINode node) throws IOException
  {
    return "submit";
  }

  protected String getFunctionCall(RenderingContext context, UINode node, String eventName)
  {
    // The button's name becomes the event, so the server can tell which button submitted.
    return createJSFunctionCall(context, node, eventName);
  }

  /**
   * The script that submits the parent form with the event, through the "resetForm" library's
   * submitForm; it returns false, so the browser does not submit a second time.
   */
  public static String createJSFunctionCall(
    RenderingContext context,
    UINode           node,
    String           eventName)
  {
    // Example: form "f" and event "save" give "submitForm('f','save');return false". A null event
    // gives ''.
    return "submitForm('" + getParentFormName(context) + "','" +
           ((eventName == null) ? "" : eventName) + "');return false";
  }

  /**
   * The name/value pairs the button sends, alternately: the "event" field and the button's name.
   */
  public static Object[] getNameValues(RenderingContext context, UINode node)
  {
    // Name first, then value: the field "event" carries the button's name, in the alternating
    // order createCompoundName reads.
    return new Object[] {"event", node.getAttributeValue(context, NAME_ATTR)};
  }
}
