package oracle.cabo.ui;

import java.io.StringWriter;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders nodes into a string, and builds the small nodes the tests share.
 */
public final class RenderTestUtils
{
  private RenderTestUtils()
  {
  }

  /**
   * Replaces the context's output method with one on a fresh writer.
   */
  public static String render(UINode node, BaseRenderingContext context) throws Exception
  {
    StringWriter writer = new StringWriter();
    context.setOutputMethod(new OutputMethod(writer, "text/html"));
    node.render(context);
    // Flushes first, so that nothing the output method still holds is missing from the returned
    // string.
    context.getOutputMethod().flush();
    return writer.toString();
  }

  /**
   * A node of the UI namespace with a text and a destination.
   */
  public static MarlinBean node(String name, String text, String destination)
  {
    MarlinBean bean = new MarlinBean(name);
    bean.setAttributeValue(UIConstants.TEXT_ATTR, text);
    bean.setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
    return bean;
  }

  public static StyledTextBean text(String text)
  {
    StyledTextBean bean = new StyledTextBean();
    bean.setText(text);
    return bean;
  }
}
