/*
 * Swan reset-button renderer. It registers the "resetForm()" script library, then runs the
 * inherited prerender. Button-tag choice, button type and onclick are delegated to one shared
 * instance of the base XHTML reset-button renderer. That instance is reached through a nested
 * subclass whose overrides only call super. Redeclaring the protected methods in this package lets
 * the outer class call them.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

public class ResetButtonRenderer extends ButtonRenderer
  {
  @Override
    protected void prerender(RenderingContext context,
                              UINode node
                             )  throws IOException
      {
        XhtmlLafUtils.addLib(context, "resetForm()");
        // The library is registered before the inherited prerender runs.
        super.prerender(context, node);
      }
    
  @Override
  protected boolean  useButtonTags(RenderingContext arc)
    {
      return getWrappedRenderer().useButtonTags(arc);
    }
  @Override
  protected String getButtonType(RenderingContext arc,
      UINode                   node
      ) throws IOException
  {
    return getWrappedRenderer().getButtonType(arc, node);
  }
  @Override
  protected Object getOnClick(
    RenderingContext arc,
    UINode           node)
  {

    return getWrappedRenderer().getOnClick(arc, node);
  }

    protected BaseResetButtonRenderer getWrappedRenderer()
  {
    return _WRAPPED_RENDERER;
  }

  /**
   * One instance is shared by every ResetButtonRenderer, so delegated calls must depend only on
   * their arguments.
   */
  private static final BaseResetButtonRenderer _WRAPPED_RENDERER =
    new BaseResetButtonRenderer();

  static protected class BaseResetButtonRenderer extends oracle.cabo.ui.laf.base.xhtml.ResetButtonRenderer
  {
    @Override
    protected Object getOnClick(
        RenderingContext arc,
        UINode node)
    {
      return super.getOnClick(arc,node);
    }
    @Override
    protected boolean useButtonTags(RenderingContext arc)
    {
      return super.useButtonTags(arc);
    }
    @Override
    protected String getButtonType(RenderingContext arc,
      UINode                   node
      ) throws IOException
      {
      return super.getButtonType(arc, node);
    }
    @Override
    protected String getFunctionCall(RenderingContext arc,
                                      UINode node,
                                      String functionName)
    {
      return super.getFunctionCall(arc, node, functionName);
    }
  }
  }
