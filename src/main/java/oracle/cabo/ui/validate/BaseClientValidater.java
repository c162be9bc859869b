package oracle.cabo.ui.validate;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * The base of the validaters whose check is an HTML page's script expression.
 */
public abstract class BaseClientValidater implements ClientValidater
{
  public BaseClientValidater()
  {
  }

  public Object getValidation(RenderingContext context, UINode node)
  {
    // The client check is always the HTML expression. A subclass that returns null from
    // getHTMLValidation has no check.
    return getHTMLValidation(context, node);
  }

  /**
   * Needs no script beyond its expression.
   */
  public void writeDependencies(RenderingContext context, UINode node) throws IOException
  {
  }

  /**
   * The expression of getValidation for an HTML page.
   */
  protected abstract String getHTMLValidation(RenderingContext context, UINode node);
}
