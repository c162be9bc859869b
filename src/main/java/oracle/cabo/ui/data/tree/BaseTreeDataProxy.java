package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * The base of the tree data proxies. It records the source: the id, or else the name, of the
 * node that the proxy serves.
 */
public abstract class BaseTreeDataProxy
{
  Object __getSource()
  {
    return _source;
  }

  void __setSource(RenderingContext context, UINode node)
  {
    Object source = node.getAttributeValue(context, UIConstants.ID_ATTR);
    // The id wins; the name is used only when the id is null, and the source stays null when both
    // are.
    _source = (source != null)
                ? source : node.getAttributeValue(context, UIConstants.NAME_ATTR);
  }

  private Object _source;
}
