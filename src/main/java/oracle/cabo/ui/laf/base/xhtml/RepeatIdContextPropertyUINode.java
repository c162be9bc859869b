package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.composite.ContextPropertyUINode;

/**
 * A ContextPropertyUINode for a repeated copy of nodes: while its children render, the ids that
 * the renderers write get the suffix "_r", so that they differ from the first copy's.
 */
public class RepeatIdContextPropertyUINode extends ContextPropertyUINode
{
  /**
   * Property (UI namespace) holding the suffix added to the ids rendered meanwhile.
   */
  public static final Object ID_SUFFIX_PROPERTY = "repeatIdSuffix";

  public RepeatIdContextPropertyUINode(String namespace, Object key, Object value)
  {
    super(namespace, key, value);
  }

  @Override
  protected void renderChildren(RenderingContext context) throws IOException
  {
    // Kept so that an enclosing repeat's suffix, or its absence, is back in place once these
    // children are done.
    Object old = context.getProperty(UIConstants.MARLIN_NAMESPACE, ID_SUFFIX_PROPERTY);
    context.setProperty(UIConstants.MARLIN_NAMESPACE, ID_SUFFIX_PROPERTY, "_r");
    try
    {
      super.renderChildren(context);
    }
    finally
    {
      // In a finally block, so an exception from a child cannot leave the ids rendered later with
      // the suffix.
      context.setProperty(UIConstants.MARLIN_NAMESPACE, ID_SUFFIX_PROPERTY, old);
    }
  }
}
