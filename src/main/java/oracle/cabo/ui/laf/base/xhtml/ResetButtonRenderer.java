package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "resetButton": a reset button whose click runs the "resetForm" library's function on
 * the form it is in.
 */
public class ResetButtonRenderer extends ButtonRenderer
{
  public ResetButtonRenderer()
  {
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    // Runs before super.prerender; addLib writes its script element straight to the output, and
    // only once per page.
    XhtmlLafUtils.addLib(context, "resetForm()");
    super.prerender(context, node);
  }

  protected String getButtonType(RenderingContext context, UINode node) throws IOException
  {
    return "reset";
  }

  /**
   * The node's onclick script, followed by the script of getFunctionCall, given the button's
   * name.
   */
  protected Object getOnClick(RenderingContext context, UINode node)
  {
    Object name = node.getAttributeValue(context, NAME_ATTR);
    Object onClick = node.getAttributeValue(context, ON_CLICK_ATTR);
    String call = getFunctionCall(context, node, (name == null) ? null : name.toString());
    // Example: onclick "a()" and call "return resetForm('f')" give "a();return resetForm('f')".
    // The node's script runs first, so if it returns, the reset does not run.
    return (onClick == null) ? call : onClick + ";" + call;
  }

  /**
   * The script the click runs: here, resetting the parent form. The name is the button's, which
   * a submit button sends as its event; the reset does not need it.
   */
  protected String getFunctionCall(RenderingContext context, UINode node, String name)
  {
    return "return resetForm('" + getParentFormName(context) + "')";
  }
}
