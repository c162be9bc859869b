package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renders "pageLayout" for pda: its parts one under the other. The advertisements, brandings,
 * global buttons, tabs, page header, quick search, location, user info and start come first; then
 * the context switcher, page status, messages and the content, inside a header of the title and
 * message type when the page has either; then the end, footnote, return navigation, page buttons,
 * content footer, copyright, privacy and about parts.
 */
public class PageLayoutRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    _renderParts(context, node, _TOP_NAMES);

    Object title = node.getAttributeValue(context, TITLE_ATTR);
    Object type = node.getAttributeValue(context, MESSAGE_TYPE_ATTR);
    // With neither a title nor a message type no header is built, and the context switcher, status
    // and messages get plain divs before the content.
    if ((title == null) && (type == null))
    {
      _renderParts(context, node, _CONTENT_TOP_NAMES);
      super.renderContent(context, node);
    }
    else
    {
      // The header holds the same parts ahead of the indexed children, so the order matches the
      // plain case, though the parts are not wrapped in divs here.
      MarlinBean header = new MarlinBean("header");
      header.setAttributeValue(TEXT_ATTR, title);
      header.setAttributeValue(MESSAGE_TYPE_ATTR, type);
      for (String name : _CONTENT_TOP_NAMES)
      {
        UINode part = getNamedChild(context, node, name);
        if (part != null)
          header.addIndexedChild(part);
      }
      for (int i = 0; i < node.getIndexedChildCount(context); i++)
      {
        header.addIndexedChild(node.getIndexedChild(context, i));
      }

      // A new header bean is built on each render and never kept between renders.
      header.render(context);
    }

    // The bottom parts follow the content in either case.
    _renderParts(context, node, _BOTTOM_NAMES);
  }

  /**
   * Writes each of the named children that is rendered in a div of its own.
   */
  private void _renderParts(RenderingContext context, UINode node, String[] names)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    for (String name : names)
    {
      UINode child = getNamedChild(context, node, name);
      if (child != null)
      {
        // Each part gets a div of its own so the parts stack one under the other; an absent part
        // writes nothing.
        out.startElement("div");
        renderChild(context, child);
        out.endElement("div");
      }
    }
  }

  private static final String[] _TOP_NAMES =
  {
    "largeAdvertisement",
    "mediumAdvertisement",
    "corporateBranding",
    "productBranding",
    "inContextBranding",
    "cobranding",
    "globalButtons",
    "tabs",
    "pageHeader",
    "quickSearch",
    "location",
    "userInfo",
    "start",
  };

  private static final String[] _CONTENT_TOP_NAMES = {"contextSwitcher", "pageStatus", "messages"};

  private static final String[] _BOTTOM_NAMES =
  {
    "end",
    "footnote",
    "returnNavigation",
    "pageButtons",
    "contentFooter",
    "copyright",
    "privacy",
    "about",
  };
}
