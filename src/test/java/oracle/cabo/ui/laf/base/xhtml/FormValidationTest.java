/*
 * Checks client validation scripts. A text input's validaters join the form's onsubmit function
 * only when the input sits inside a form. A fire action on a link runs that function before
 * submitting, and Enter in a text field runs the field's primary client action. Check is a minimal
 * validater that returns a fixed expression and message.
 */
package oracle.cabo.ui.laf.base.xhtml;


import java.util.Locale;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.RenderTestUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.collection.Parameter;
import oracle.cabo.ui.validate.BaseClientValidater;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class FormValidationTest
{
  @Test
  public void inputChecksJoinTheFormSubmitScriptOnlyInsideAForm() throws Exception
  {
    TextInputBean input = new TextInputBean("age", "7");
    // With a maximum length of -1 the field has no maxlength attribute, and the script has no
    // length check.
    input.setMaximumLength(-1);
    input.setRequired("yes");
    input.setOnSubmitValidater(new Check("isNaN(e.value)", "Can't read it"));
    input.setOnBlurValidater(new Check("e.value>99", null));

    String field = "<input type=\"text\" name=\"age\" value=\"7\">";
    // Outside a form only the input is written, with no validation script.
    assertEquals(field, _render(input));

    FormBean form = new FormBean("f1");
    form.addIndexedChild(input);
    // Checks run in order: the submit validater, the required check, then the blur validater. The
    // two custom checks are skipped for an empty value, the apostrophe in the message is escaped,
    // and a null message returns false without an alert.
    assertEquals("<form name=\"f1\" method=\"post\">" + field +
                 "<script type=\"text/javascript\">document.forms['f1'].onsubmit=function(){" +
                 "var f=this,e;" +
                 "e=f.elements['age'];if(e.value!=''&&(isNaN(e.value))){" +
                 "alert('Can\\'t read it');return false;}" +
                 "e=f.elements['age'];if((/^\\s*$/.test(e.value))){" +
                 "alert('A value is required.');return false;}" +
                 "e=f.elements['age'];if(e.value!=''&&(e.value>99)){return false;}" +
                 "return true;}</script></form>", _render(form));
  }

  @Test
  public void validatedFireActionRunsTheFormChecksBeforeSubmitting() throws Exception
  {
    Parameter parameter = new Parameter();
    parameter.setKey("event");
    parameter.setValue("go");
    FireAction action = new FireAction();
    action.setParameters(new Parameter[] { parameter });
    StyledTextBean link = new StyledTextBean();
    link.setText("Go");
    link.setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
    FormBean form = new FormBean("f1");
    form.addIndexedChild(link);

    // The link calls onsubmit first and stops if it returns false, then sets the event field to go
    // and submits; the && is written as &amp;&amp; inside the attribute.
    assertEquals("<form name=\"f1\" method=\"post\"><a href=\"#\" onclick=\"" +
                 "var f=document.forms['f1'];if(f.onsubmit&amp;&amp;!f.onsubmit())return false;" +
                 "f.elements['event'].value='go';f.submit();return false;\">Go</a></form>",
                 _render(form));
  }

  @Test
  public void enterInATextFieldRunsItsClientActionInsteadOfTheDefault() throws Exception
  {
    TextInputBean input = new TextInputBean("q", null);
    input.setPrimaryClientAction(new FireAction());
    FormBean form = new FormBean("f1");
    form.addIndexedChild(input);
    // Key code 13 is Enter. The fire action has no parameters, so it only runs the form checks and
    // submits, then returns false.
    assertEquals("<form name=\"f1\" method=\"post\"><input type=\"text\" name=\"q\" " +
                 "onkeypress=\"if(event.keyCode==13){var f=document.forms['f1'];" +
                 "if(f.onsubmit&amp;&amp;!f.onsubmit())return false;f.submit();return false;" +
                 ";return false;}\"></form>", _render(form));
  }

  /**
   * A minimal validater for the tests: a null message gives a check that fails with no alert.
   */
  private static class Check extends BaseClientValidater
  {
    Check(String expression, String message)
    {
      _expression = expression;
      _message = message;
    }

    public String getValidationFormat(RenderingContext context, UINode node)
    {
      return _message;
    }

    protected String getHTMLValidation(RenderingContext context, UINode node)
    {
      return _expression;
    }

    private final String _expression;
    private final String _message;
  }

  private static String _render(UINode node) throws Exception
  {
    BaseRenderingContext context = new BaseRenderingContext(new LocaleContext(Locale.US));
    return RenderTestUtils.render(node, context);
  }
}
