/*
 * A single shared validater that fails a field whose value is empty or only white space, with its
 * message taken from the translated string table.
 */
package oracle.cabo.ui.validate;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * Refuses a field that is empty or holds only white space.
 */
public class NonEmptyValidater extends BaseClientValidater
{
  private NonEmptyValidater()
  {
  }

  public static NonEmptyValidater getNonEmptyValidater()
  {
    return _INSTANCE;
  }

  public String getValidationFormat(RenderingContext context, UINode node)
  {
    return BaseLafRenderer.getTranslatedString(context, "NON_EMPTY_VALIDATION_TEXT");
  }

  protected String getHTMLValidation(RenderingContext context, UINode node)
  {
    // The expression is true, so the field fails, when the value holds nothing but white space: "
    // " fails and " a" passes.
    return "/^\\s*$/.test(e.value)";
  }

  private static final NonEmptyValidater _INSTANCE = new NonEmptyValidater();
}
