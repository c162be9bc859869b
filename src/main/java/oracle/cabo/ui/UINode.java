package oracle.cabo.ui;

import java.io.IOException;

/**
 * A node of the UI tree: a namespace and local name, attributes, and named and indexed children.
 * The rendering context may be null wherever one is passed.
 */
public interface UINode
{
  public String getNamespaceURI();

  public String getLocalName();

  /**
   * The attribute's value, with a bound value resolved against the context; null if unset.
   */
  public Object getAttributeValue(RenderingContext context, AttributeKey key);

  /**
   * Counts and children take the context, so they may differ between renderings. Read them again
   * for each rendering instead of keeping them.
   */
  public int getIndexedChildCount(RenderingContext context);

  public UINode getIndexedChild(RenderingContext context, int index);

  /**
   * The named child, or null when there is none.
   */
  public UINode getNamedChild(RenderingContext context, String name);

  public NodeRole getNodeRole(RenderingContext context);

  public void render(RenderingContext context) throws IOException;
}
