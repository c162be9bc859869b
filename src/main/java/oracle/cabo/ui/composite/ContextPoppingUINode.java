package oracle.cabo.ui.composite;

import java.io.IOException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Stands, inside a composite, for the composite root's named child of its name: it answers with
 * that child's attributes and children, and renders it in the context outside the composite
 * (its ancestors still include the composite's nodes). A root without the child makes it an
 * absent node: not rendered, with no children.
 */
public class ContextPoppingUINode extends BaseMutableUINode
{
  /**
   * The shared node of the child name.
   */
  public static ContextPoppingUINode getUINode(String childName)
  {
    // There is one node per child name, shared across threads and renderings. It holds only the
    // name; everything else comes from the context passed in.
    return _NODES.computeIfAbsent(childName, ContextPoppingUINode::new);
  }

  private ContextPoppingUINode(String childName)
  {
    super(_NAMESPACE, "contextPopping");
    _childName = childName;
  }

  @Override
  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    UINode child = _getRootChild(context);
    if (child == null)
      return UIConstants.RENDERED_ATTR.equals(key) ? Boolean.FALSE : null;

    // The child is read in the parent context, outside the composite, where its bindings belong.
    return child.getAttributeValue(context.getParentContext(), key);
  }

  @Override
  public int getIndexedChildCount(RenderingContext context)
  {
    UINode child = _getRootChild(context);
    // An absent child reports zero children.
    return (child == null) ? 0 : child.getIndexedChildCount(context.getParentContext());
  }

  @Override
  public UINode getIndexedChild(RenderingContext context, int index)
  {
    return _getRootChild(context).getIndexedChild(context.getParentContext(), index);
  }

  @Override
  public UINode getNamedChild(RenderingContext context, String name)
  {
    UINode child = _getRootChild(context);
    return (child == null) ? null : child.getNamedChild(context.getParentContext(), name);
  }

  @Override
  public void render(RenderingContext context) throws IOException
  {
    UINode child = _getRootChild(context);
    if (child != null)
    {
      // The new context's parent is the one outside the enclosing composite. Its outer is the
      // current context, so the ancestor chain continues through the composite's nodes.
      child.render(new CompositeRenderingContext(context.getParentContext().getParentContext(),
                                                 context));
    }
  }

  private UINode _getRootChild(RenderingContext context)
  {
    UINode root = CompositeRenderingContext.getRoot(context);
    // The root answers its named children in the parent context, where it is the current node.
    return (root == null) ? null : root.getNamedChild(context.getParentContext(), _childName);
  }

  private static final String _NAMESPACE = "http://xmlns.oracle.com/uix/ui/composite";
  private static final Map<String, ContextPoppingUINode> _NODES =
    new ConcurrentHashMap<String, ContextPoppingUINode>();

  private final String _childName;
}
