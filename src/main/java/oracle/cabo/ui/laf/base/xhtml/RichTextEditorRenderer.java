package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * The base of the "richTextEditor" renderers: the hooks through which a renderer reads the
 * editor's validation and language.
 */
public abstract class RichTextEditorRenderer extends XhtmlLafRenderer
{
  public RichTextEditorRenderer()
  {
  }

  /**
   * The validater the form runs on submit, or null.
   */
  protected abstract ClientValidater getOnSubmitValidater(RenderingContext context, UINode node);

  /**
   * The validater the field runs when left, or null.
   */
  protected abstract ClientValidater getOnBlurValidater(RenderingContext context, UINode node);

  /**
   * "yes", "no" or "uiOnly".
   */
  protected abstract String getRequired(RenderingContext context, UINode node);

  /**
   * Registers the validater that runs when the field is left; unlike the getters, it may write
   * output, hence the IOException.
   */
  protected abstract void registerOnBlurValidater(
    RenderingContext context,
    UINode           node,
    ClientValidater  validater) throws IOException;

  /**
   * The language code of the editor's content.
   */
  protected abstract String getLangCode(RenderingContext context);
}
