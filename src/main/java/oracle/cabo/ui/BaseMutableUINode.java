package oracle.cabo.ui;

import java.io.IOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;

/**
 * A UINode that stores its attributes, named children and indexed children. An attribute whose
 * value is a BoundValue is resolved against the context when it is read.
 */
public class BaseMutableUINode implements MutableUINode
{
  public BaseMutableUINode(String namespaceURI, String localName)
  {
    _namespaceURI = namespaceURI;
    _localName = localName;
  }

  public String getNamespaceURI()
  {
    return _namespaceURI;
  }

  public String getLocalName()
  {
    return _localName;
  }

  /**
   * The attribute's value, resolved as getAttributeValue(null, key) resolves it.
   */
  protected Object getAttributeValue(AttributeKey key)
  {
    // The null context is passed on, so a BoundValue is resolved without a context.
    return getAttributeValue(null, key);
  }

  /**
   * The attribute's value: the one set on the node, else the attribute map's.
   */
  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    // A value set on the node wins; the attribute map is asked only when none is set.
    Object value = _attributes.get(key);
    // The map's value is returned as it comes; only values set on the node are resolved as
    // BoundValues.
    if ((value == null) && (_attributeMap != null))
      return _attributeMap.getAttribute(context, key);

    if (value instanceof BoundValue)
      return ((BoundValue)value).getValue(context);

    return value;
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    // Setting null removes the attribute, so the attribute map's value shows through again.
    if (value == null)
      _attributes.remove(key);
    else
      _attributes.put(key, value);
  }

  /**
   * Counts only the added children, even when a node list is set.
   */
  public int getIndexedChildCount()
  {
    return _indexedChildren.size();
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    // Once a node list is set, children added with addIndexedChild are no longer reached here.
    return (_nodeList == null) ? _indexedChildren.size() : _nodeList.size(context);
  }

  public UINode getIndexedChild(RenderingContext context, int index)
  {
    return (_nodeList == null) ? _indexedChildren.get(index)
                               : _nodeList.getUINode(context, index);
  }

  /**
   * Takes the indexed children from the list instead of those added.
   */
  public void setIndexedNodeList(UINodeList nodeList)
  {
    _nodeList = nodeList;
  }

  /**
   * Takes the attributes not set on the node from the map.
   */
  public void setAttributeMap(AttributeMap attributeMap)
  {
    _attributeMap = attributeMap;
  }

  public void addIndexedChild(UINode child)
  {
    _indexedChildren.add(child);
  }

  public UINode getNamedChild(RenderingContext context, String name)
  {
    return _namedChildren.get(name);
  }

  public void setNamedChild(String name, UINode child)
  {
    // A null child removes the name.
    if (child == null)
      _namedChildren.remove(name);
    else
      _namedChildren.put(name, child);
  }

  public NodeRole getNodeRole(RenderingContext context)
  {
    // Every node of this class returns the same shared role, which satisfiesRole matches by
    // identity.
    return _STRUCTURAL_ROLE;
  }

  /**
   * Renders this node with the look and feel's renderer for its name, unless its rendered
   * attribute is FALSE.
   */
  public void render(RenderingContext context) throws IOException
  {
    // Only Boolean.FALSE skips rendering; null or any other value renders.
    if (Boolean.FALSE.equals(getAttributeValue(context, UIConstants.RENDERED_ATTR)))
      return;

    // The renderer is looked up on every render, by facet, namespace and local name.
    Renderer renderer = context.getLookAndFeel().getRenderer(
                          context.getRendererManager().getFacet(), _namespaceURI, _localName);
    if (renderer == null)
      throw new IllegalStateException("No renderer for " + _namespaceURI + ":" + _localName +
                                      " in " + context.getLookAndFeel().getId());

    // Pushed before rendering and popped in finally, so the ancestor stack stays balanced even
    // when the renderer throws.
    context.pushRenderedChild(context, this);
    try
    {
      renderer.render(context, this);
    }
    finally
    {
      context.popRenderedChild(context);
    }
  }

  /**
   * One shared instance, because NodeRole compares by identity.
   */
  private static final NodeRole _STRUCTURAL_ROLE = new NodeRole("structural");

  private final String _namespaceURI;
  private final String _localName;
  private final Map<AttributeKey, Object> _attributes = new HashMap<AttributeKey, Object>();
  private final Map<String, UINode> _namedChildren = new HashMap<String, UINode>();
  private final List<UINode> _indexedChildren = new ArrayList<UINode>();
  private UINodeList _nodeList;
  private AttributeMap _attributeMap;
}
