package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.HeaderRenderer;
import oracle.cabo.ui.path.Path;

/**
 * Renders "quickLinks" in a page layout: links to the headers of the page content, which then
 * write the anchors the links point to. With an ancestor path, the content is the node that the
 * path leads to from the top of the page layout's composite (a title header, whose sub-headers
 * are linked); without one, it is the page layout's own content.
 */
public class QuickLinksRenderer extends BlafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Path path = (Path)node.getAttributeValue(context, ANCESTOR_PATH_ATTR);
    // The root is the first ancestor of the parent context, the top of the page layout's
    // composite.
    UINode root = context.getParentContext().getAncestorNode(0);
    UINode content = root;
    if (path != null)
    {
      int level = 0;
      // Climbs until the next ancestor is the root, so level ends just below the root. Example: if
      // the root is ancestor 3, level stops at 2.
      while ((level + 1 < context.getAncestorNodeCount()) &&
             (context.getAncestorNode(level + 1) != root))
        level++;

      content = context.getAncestorNode(level);
      // Each path element picks an indexed child, one level down at a time.
      for (int i = 0; i < path.getElementCount(); i++)
        content = content.getIndexedChild(context, path.getElementIndex(i));
    }

    List<Object> texts = new ArrayList<Object>();
    _collectHeaderTexts(context, content, texts);
    // Tells the headers whether the links start at the top level (0) or one level down (1), so the
    // matching headers write the anchors.
    HeaderRenderer.setQuickLinksLevel(context, IntegerUtils.getInteger((path == null) ? 0 : 1));

    OutputMethod out = context.getOutputMethod();
    for (int i = 0; i < texts.size(); i++)
    {
      if (i > 0)
        out.writeText(_SEPARATOR);

      out.startElement("a");
      renderAttribute(context, "href", "#" + texts.get(i));
      renderStyleClassAttribute(context, "OraLinkText");
      out.writeText(texts.get(i));
      out.endElement("a");
    }
  }

  private static void _collectHeaderTexts(
    RenderingContext context,
    UINode           node,
    List<Object>     texts)
  {
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      // Only an explicit false hides a child; an unset value counts as rendered.
      if (Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
        continue;

      // Recursion stops at a header, so only the outermost headers get links, and a header without
      // text is skipped.
      if (isEqualMarlinName(child, "header") || isEqualMarlinName(child, "hideShowHeader"))
      {
        Object text = child.getAttributeValue(context, TEXT_ATTR);
        if (text != null)
          texts.add(text);
      }
      else
      {
        _collectHeaderTexts(context, child, texts);
      }
    }
  }

  /**
   * The space between the "return to top" icon and its text in the headers.
   */
  static final Integer __SPACE_BT_ICON_TEXT_INTEGER = IntegerUtils.getInteger(5);

  /**
   * Non-breaking spaces keep the bar from wrapping away from its links.
   */
  private static final String _SEPARATOR = "\u00a0|\u00a0";
}
