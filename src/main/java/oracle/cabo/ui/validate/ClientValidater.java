package oracle.cabo.ui.validate;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A validation run in the client before its value is sent.
 */
public interface ClientValidater
{
  /**
   * A script expression that is true when the field fails the check, or null for no check. The
   * form's check evaluates it with the field's element in the variable e.
   */
  public Object getValidation(RenderingContext context, UINode node);

  /**
   * The message shown when the check fails.
   */
  public String getValidationFormat(RenderingContext context, UINode node);

  /**
   * Writes the scripts the check needs.
   */
  public void writeDependencies(RenderingContext context, UINode node) throws IOException;
}
