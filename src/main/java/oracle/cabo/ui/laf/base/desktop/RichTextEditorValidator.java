/*
 * Supplies client-side validation for a rich text editor through one shared instance. Server-side
 * validate reports nothing, while getValidation emits a script expression only when the output
 * content type is text/html; it negates the editor's validateContent call.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;
import java.text.ParseException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.validate.BaseClientValidater;

class RichTextEditorValidator extends BaseClientValidater {
  private static final String _BUNDLE_NAME = "oracle.cabo.ui.laf.oracle.desktop.resource.BLAFBundle";

  /**
   * Holds no state, so one instance serves every caller.
   */
  private static final RichTextEditorValidator _SINGLETON = new RichTextEditorValidator();

  private RichTextEditorValidator() {
  }

  public static RichTextEditorValidator getRichTextValidator() {
    return _SINGLETON;
  }

  public ParseException[] validate(RenderingContext context, String value) {
    // No server-side check runs; every value yields null.
    return null;
  }

  public String getValidationFormat(RenderingContext context, UINode node) {
    // The message is looked up on each call in the rendering locale.
    return (ResourceBundle.getBundle(_BUNDLE_NAME,
                                     context.getLocaleContext().getLocale())
                          .getObject("RTE_RICH_TEXT_MODE_MAX_LENGTH_ALERT")
                          .toString());
  }

  protected String getHTMLValidation(RenderingContext context, UINode node) {
    // Client-side script name is derived from the node id, with ':' made script-safe
    String clientID = (String)node.getAttributeValue(context, UIConstants.ID_ATTR);
    clientID= clientID.replace(':','_');
    // For id a:b this yields !a_b_rte.validateContent().
    return ("!" + clientID + "_rte.validateContent()");
  }

  public Object getValidation(RenderingContext context, UINode node) {
    if ("text/html".equals(_getContentType(context))) {
      return getHTMLValidation(context, node);
    }
    return null;
  }

  private String _getContentType(RenderingContext context) {
    try {
      return context.getOutputMethod().getContentType();
    } catch (IOException e) {
      // An I/O failure becomes null, so getValidation returns null instead of throwing.
      return null;
    }
  }
}
