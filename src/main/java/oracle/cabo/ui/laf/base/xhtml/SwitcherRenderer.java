package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders "switcher": only its named child whose name the childName attribute gives.
 */
public class SwitcherRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Object name = node.getAttributeValue(context, CHILD_NAME_ATTR);
    // A null childName renders nothing; otherwise the name is matched as a String.
    if (name != null)
      renderNamedChild(context, node, name.toString());
  }
}
