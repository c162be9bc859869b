package oracle.cabo.ui.laf.simple.desktop;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.desktop.SubTabBarUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Renders "tabBar": a one-row table with a cell per rendered tab (its link child), framed by the
 * start, join and end icons of createIconData. The selected tab is the selectedIndex child, or
 * else the child marked selected.
 */
public class TabBarRenderer extends HtmlLafRenderer
{
  public TabBarRenderer()
  {
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderLayoutTableAttributes(context, "0", null);
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    // The block is opened before super.prerender and closed after super.postrender, so it encloses
    // the whole table.
    if (getRenderRelatedLinksFlag())
      renderRelatedLinksBlockStart(context, "TAB_BAR_BLOCK_TITLE");
    super.prerender(context, node);
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    super.postrender(context, node);
    if (getRenderRelatedLinksFlag())
      renderRelatedLinksBlockEnd(context);
  }

  /**
   * Writes the row of tabs. Each rendered tab is passed the selected index and the indexes of
   * the rendered tabs before and after it (-1 for none).
   */
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    List<Integer> tabs = new ArrayList<Integer>();
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      // Only an explicit FALSE hides a tab. An unset rendered attribute counts as rendered.
      if (!Boolean.FALSE.equals(
             node.getIndexedChild(context, i).getAttributeValue(context, RENDERED_ATTR)))
        tabs.add(i);
    }

    int selected = getResolvedSelectedIndex(context, node);
    context.getOutputMethod().startElement("tr");
    for (int i = 0; i < tabs.size(); i++)
    {
      // Neighbours are rendered tabs only. With child 1 hidden among 0, 1 and 2, tab 0 gets next 2
      // and tab 2 gets previous 0. A selected index naming a hidden tab leaves no tab drawn as
      // selected.
      renderIndexedChild(context, node, tabs.get(i), selected,
                         (i == 0) ? -1 : tabs.get(i - 1),
                         (i == tabs.size() - 1) ? -1 : tabs.get(i + 1));
    }
    context.getOutputMethod().endElement("tr");
  }

  /**
   * Writes the tab at the index: the start icon or the join with the tab before, the tab's cell,
   * and after the last tab the end icon.
   */
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              index,
    int              selectedIndex,
    int              previousIndex,
    int              nextIndex) throws IOException
  {
    IconData icons = _getIconData(context);
    boolean selected = (index == selectedIndex);

    // Each join is written by the later of its two tabs, so exactly one join cell lies between
    // neighbours. The selected-enabled join is the one with the selected tab before it.
    if (previousIndex < 0)
      _renderIconCell(context, selected ? icons._selectedStart : icons._enabledStart);
    else if (previousIndex == selectedIndex)
      _renderIconCell(context, icons._selectedEnabledJoin);
    else if (selected)
      _renderIconCell(context, icons._enabledSelectedJoin);
    else
      _renderIconCell(context, icons._enabledJoin);

    OutputMethod out = context.getOutputMethod();
    UINode tab = node.getIndexedChild(context, index);
    out.startElement("td");
    // This is written while the cell is open and before its other attributes, so overrides may add
    // attributes only.
    renderTabStyleAttrs(context, node, index, selected,
                        Boolean.TRUE.equals(tab.getAttributeValue(context, DISABLED_ATTR)));
    Icon background = selected ? icons._selectedBackground : icons._enabledBackground;
    if (background != null)
      out.writeAttribute("background", background.getImageURI(context));
    if ("top".equals(SubTabBarUtils.getOrientation(context)))
      out.writeAttribute("valign", "bottom");
    out.writeAttribute("nowrap", Boolean.TRUE);
    renderIndexedChild(context, node, index);
    out.endElement("td");

    // Only the last rendered tab writes the end icon.
    if (nextIndex < 0)
      _renderIconCell(context, selected ? icons._selectedEnd : icons._enabledEnd);
  }

  /**
   * Writes the attributes of an open tab cell: its state's style class.
   */
  protected void renderTabStyleAttrs(
    RenderingContext context,
    UINode           node,
    int              index,
    boolean          isSelected,
    boolean          isDisabled) throws IOException
  {
    renderStyleClassAttribute(context,
                              getTabStateStyleClass(context, node, isSelected, isDisabled));
  }

  protected String getTabStateStyleClass(
    RenderingContext context,
    UINode           node,
    boolean          isSelected,
    boolean          isDisabled)
  {
    // Selection takes precedence over disabled when choosing the class.
    if (isSelected)
      return "OraTabBarSelected";

    return isDisabled ? "OraTabBarDisabled" : "OraTabBarEnabled";
  }

  /**
   * The selectedIndex attribute, or the index of the first child marked selected, or -1.
   */
  protected int getResolvedSelectedIndex(RenderingContext context, UINode node)
  {
    int index = getResolvedSelectedIndexFromCache(context, node);
    int count = node.getIndexedChildCount(context);
    // This runs only when the cached index is negative, and it stops at the first selected child.
    for (int i = 0; (index < 0) && (i < count); i++)
    {
      if (isSelected(context, node.getIndexedChild(context, i)))
        index = i;
    }

    return index;
  }

  /**
   * Whether the tabs are a block of related links, titled in screen-reader mode.
   */
  protected boolean getRenderRelatedLinksFlag()
  {
    return true;
  }

  /**
   * The icons of the bar in the look and feel; none by default.
   */
  protected IconData createIconData(LookAndFeel lookAndFeel)
  {
    return _NO_ICONS;
  }

  /**
   * The key under which createIconData's result is kept for each look and feel.
   */
  protected Object getIconsKey()
  {
    // A subclass that overrides createIconData needs its own key here, or it shares the entry
    // cached under this one.
    return _ICONS_KEY;
  }

  private IconData _getIconData(RenderingContext context)
  {
    LookAndFeel laf = context.getLookAndFeel();
    // Entries are keyed by look and feel and getIconsKey, filled once per pair and never removed.
    // Neither may be null, since List.of rejects nulls. createIconData must not return null, or
    // nothing is stored and using the result throws.
    return _ICONS.computeIfAbsent(List.of(laf, getIconsKey()), k -> createIconData(laf));
  }

  private static void _renderIconCell(RenderingContext context, Icon icon) throws IOException
  {
    // A null icon writes no cell at all, so a bar without icons holds only tab cells.
    if (icon == null)
      return;

    context.getOutputMethod().startElement("td");
    XhtmlLafUtils.renderIcon(context, icon, null, null);
    context.getOutputMethod().endElement("td");
  }

  /**
   * The icons of a tab bar; any may be null.
   */
  public static class IconData
  {
    public IconData(
      Icon enabledStart,
      Icon enabledEnd,
      Icon selectedStart,
      Icon selectedEnd,
      Icon enabledJoin,
      Icon enabledSelectedJoin,
      Icon selectedEnabledJoin,
      Icon enabledBackground,
      Icon selectedBackground)
    {
      _enabledStart = enabledStart;
      _enabledEnd = enabledEnd;
      _selectedStart = selectedStart;
      _selectedEnd = selectedEnd;
      _enabledJoin = enabledJoin;
      _enabledSelectedJoin = enabledSelectedJoin;
      _selectedEnabledJoin = selectedEnabledJoin;
      _enabledBackground = enabledBackground;
      _selectedBackground = selectedBackground;
    }

    private final Icon _enabledStart;
    private final Icon _enabledEnd;
    private final Icon _selectedStart;
    private final Icon _selectedEnd;
    private final Icon _enabledJoin;
    private final Icon _enabledSelectedJoin;
    private final Icon _selectedEnabledJoin;
    private final Icon _enabledBackground;
    private final Icon _selectedBackground;
  }

  private static final IconData _NO_ICONS =
    new IconData(null, null, null, null, null, null, null, null, null);

  private static final Object _ICONS_KEY = new Object();

  private static final Map<List<Object>, IconData> _ICONS =
    new ConcurrentHashMap<List<Object>, IconData>();
}
