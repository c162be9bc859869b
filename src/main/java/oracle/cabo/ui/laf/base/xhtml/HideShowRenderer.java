package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.util.Objects;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.desktop.HeaderUtils;

/**
 * Renders "hideShow": the link that discloses or hides content, which is disclosed unless its
 * disclosed attribute is FALSE. The link goes to its destination; when formSubmitted is TRUE, it
 * instead submits the form that formName names (the form it is in when unset) with the event
 * "show" or "hide" and, as the source, the id of its header (else its own), running the form's
 * checks unless unvalidated is TRUE. Its text is the disclosed or undisclosed text, or "Hide" or
 * "Show" when that is empty.
 */
public class HideShowRenderer extends XhtmlLafRenderer
{
  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    // The reset script library is needed only when the link submits the form.
    if (_isFormSubmitted(context, node))
      XhtmlLafUtils.addLib(context, "resetForm()");
    super.prerender(context, node);
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "a";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    // A submitting link gets "#", since its onclick does the work and returns the submit result.
    renderEncodedURIAttribute(context, "href",
                              _isFormSubmitted(context, node) ? "#" : getDestination(context, node));
  }

  protected Object getOnClick(RenderingContext context, UINode node)
  {
    if (!_isFormSubmitted(context, node))
      return super.getOnClick(context, node);

    // Objects.toString returns the fallback when the value is null, so an unset formName means the
    // enclosing form.
    String formName = Objects.toString(node.getAttributeValue(context, FORM_NAME_ATTR),
                                       getParentFormName(context));
    String source = Objects.toString(HeaderUtils.getHeaderID(context), getID(context, node));
    // A disclosed link in form "f" under header "h" gives return submitForm('f','hide','h');
    // unvalidated TRUE adds ,1 before the parenthesis.
    return "return submitForm('" + XhtmlLafUtils.escapeJS(formName) + "','" +
           (_isDisclosed(context, node) ? "hide" : "show") + "','" +
           XhtmlLafUtils.escapeJS(source) + "'" +
           (Boolean.TRUE.equals(node.getAttributeValue(context, UNVALIDATED_ATTR)) ? ",1)" : ")");
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    boolean disclosed = _isDisclosed(context, node);
    Object text = node.getAttributeValue(context,
                    disclosed ? DISCLOSED_TEXT_ATTR : UNDISCLOSED_TEXT_ATTR);
    // An empty string counts as missing, so the translated default text is used.
    if ((text == null) || (text.toString().length() == 0))
      text = getTranslatedValue(context, disclosed ? "HIDE_SHOW_HIDE_TEXT" : "HIDE_SHOW_SHOW_TEXT");

    context.getOutputMethod().writeText(text);
  }

  private static boolean _isDisclosed(RenderingContext context, UINode node)
  {
    // Only an explicit FALSE hides; null or any other value counts as disclosed.
    return !Boolean.FALSE.equals(node.getAttributeValue(context, DISCLOSED_ATTR));
  }

  private static boolean _isFormSubmitted(RenderingContext context, UINode node)
  {
    return Boolean.TRUE.equals(node.getAttributeValue(context, FORM_SUBMITTED_ATTR));
  }
}
