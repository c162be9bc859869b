package oracle.cabo.ui;

/**
 * Helpers over node trees.
 */
public final class NodeUtils
{
  private NodeUtils()
  {
  }

  /**
   * The first non-null value of the key met in a preorder walk of the node and its indexed
   * descendents.
   */
  public static Object getPreorderDescendentAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    // The node's own value is checked first, making the walk preorder.
    Object value = node.getAttributeValue(context, key);
    int count = node.getIndexedChildCount(context);
    // The loop stops at the first value found, so later siblings are not visited; null children
    // are skipped.
    for (int i = 0; (value == null) && (i < count); i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if (child != null)
        value = getPreorderDescendentAttributeValue(context, child, key);
    }

    return value;
  }
}
