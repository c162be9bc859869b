/*
 * Renders a submit button on top of the Swan reset button rendering. The button type becomes
 * "submit". When scripting is unsupported, a name carrying the form and name/value pairs is added.
 * A shared wrapped renderer builds the script call through the xhtml submit button helper.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * Swan version of SubmitButtonRenderer.
 */
public class SubmitButtonRenderer extends ResetButtonRenderer
{
  @Override
  protected void renderAttributes(
    RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);

    // Without scripting the button submits the form directly, so its
    // name must carry the name/value pairs.
    if (!BaseLafRenderer.supportsScripting(context))
    {
      // Combines the enclosing form's name with the node's name/value pairs into one attribute
      // value.
      String name = XhtmlLafUtils.createCompoundName(
        context,
        BaseLafRenderer.getParentFormName(context),
        oracle.cabo.ui.laf.base.xhtml.SubmitButtonRenderer.getNameValues(context, node));

      context.getOutputMethod().writeAttribute("name", name);
    }
  }

  @Override
  protected String getButtonType(RenderingContext context, UINode node)
    throws IOException
  {
    return "submit";
  }

  @Override
  protected BaseResetButtonRenderer getWrappedRenderer()
  {
    return _WRAPPED_RENDERER;
  }

  /**
   * A single instance, created when the class loads, is returned by every call to
   * getWrappedRenderer.
   */
  static private final BaseResetButtonRenderer _WRAPPED_RENDERER =
                                               new MySubmitButtonRenderer();

  static protected class MySubmitButtonRenderer extends BaseResetButtonRenderer
  {
    @Override
    protected String getFunctionCall(
            RenderingContext context,
            UINode node,
            String eventName)
    {
      return oracle.cabo.ui.laf.base.xhtml.SubmitButtonRenderer.createJSFunctionCall(
                context, node, eventName);
    }
  }
}
