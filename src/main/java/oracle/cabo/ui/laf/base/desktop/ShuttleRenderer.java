package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootChildAttributeMap;
import oracle.cabo.ui.composite.RootChildBoundValue;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ConcatBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.IfBoundValue;
import oracle.cabo.ui.data.bind.OrBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * Renders "shuttle": two lists side by side, the options of its "leading" and "trailing" named
 * children (whose text heads each list), with buttons between them that move the selected or all
 * options across, and, for a list marked reorderable, buttons that reorder it. Each list has a
 * hidden field, its name followed by ":items", holding its option values joined by ";", and, when
 * its options have descriptions (their short descriptions), a box that shows the selected
 * option's. The "filter", "leadingFooter" and "trailingFooter" children render above and below
 * the lists. The lists are named after the shuttle: "name:leading" and "name:trailing". The
 * "shuttle" script library does the moves.
 */
public class ShuttleRenderer extends UINodeRenderer implements UIConstants
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    // The library is added before rendering, because the buttons and lists call shuttleMove,
    // shuttleReorder and shuttleDisplayDesc from it.
    XhtmlLafUtils.addLib(context, "shuttle");
    super.render(context, node);
  }

  /**
   * The composite, built on first use; it holds nothing of a particular shuttle.
   */
  protected UINode getRenderingUINode(RenderingContext context, UINode node)
  {
    // One composite serves every shuttle this renderer draws. Everything specific to a shuttle
    // comes from bound values resolved at render time.
    if (_composite == null)
      _composite = createCompositeUINode();
    return _composite;
  }

  /**
   * Builds the shuttle: a row of headers, then a row of the two lists (each built by
   * getContainer) with the move buttons between them.
   */
  protected UINode createCompositeUINode()
  {
    TableLayoutBean root = new TableLayoutBean();
    RowLayoutBean headers = new RowLayoutBean();
    headers.addIndexedChild(_createHeader(_LEADING));
    // The empty cell sits over the move-button column, so each header lines up with its list.
    headers.addIndexedChild(new CellFormatBean());
    headers.addIndexedChild(_createHeader(_TRAILING));
    root.addIndexedChild(headers);

    BoundValue leading = _getListName(_LEADING);
    BoundValue trailing = _getListName(_TRAILING);
    // Descriptions in either list turn on the description script for both lists, so both lists'
    // descriptions are stored.
    BoundValue descriptionRendered =
      new OrBoundValue(new ShuttleInfoBV(_LEADING, ContainerInfo._HAS_DESCRIPTIONS_KEY),
                       new ShuttleInfoBV(_TRAILING, ContainerInfo._HAS_DESCRIPTIONS_KEY));

    StackLayoutBean moves = new StackLayoutBean();
    // These buttons move options from leading to trailing; the remove buttons swap the two lists.
    // The last argument is "true" to move all options, "false" for only the selected ones.
    moves.addIndexedChild(_createButton("SHUTTLE_MOVE", _move(leading, trailing, "false"), null));
    moves.addIndexedChild(_createButton("SHUTTLE_MOVE_ALL", _move(leading, trailing, "true"), null));
    moves.addIndexedChild(_createButton("SHUTTLE_REMOVE", _move(trailing, leading, "false"), null));
    moves.addIndexedChild(_createButton("SHUTTLE_REMOVE_ALL", _move(trailing, leading, "true"),
                                        null));
    CellFormatBean movesCell = new CellFormatBean();
    movesCell.setVAlign("middle");
    movesCell.addIndexedChild(moves);

    RowLayoutBean lists = new RowLayoutBean();
    lists.setVAlign("top");
    // Only the leading container gets the filter above it.
    lists.addIndexedChild(_createContainer(_LEADING, leading, trailing, descriptionRendered,
                                           ContextPoppingUINode.getUINode("filter")));
    lists.addIndexedChild(movesCell);
    lists.addIndexedChild(_createContainer(_TRAILING, trailing, leading, descriptionRendered,
                                           null));
    root.addIndexedChild(lists);
    return root;
  }

  /**
   * Builds the container of one list. Arguments: the container's name ("leading" or
   * "trailing"), the list's name, its value (null: the named child's), the description box's
   * columns, whether the container, its footer and the description row (of either list) render,
   * whether this list has descriptions, the options, the other list's name, the form's name, the
   * named child whose attributes the list takes, the footer's child name, the content above the
   * list and a node shown after the options (null for none).
   */
  protected UINode getContainer(
    Object     container,
    BoundValue itemsBV,
    BoundValue valueBV,
    BoundValue columnsBV,
    BoundValue containerRenderedBV,
    BoundValue footerRenderedBV,
    BoundValue descriptionRenderedBV,
    BoundValue hasDescriptionBV,
    UINodeList options,
    BoundValue otherItemsBV,
    BoundValue formNameBV,
    String     childName,
    String     footerName,
    UINode     instructionContent,
    UINode     extraOption)
  {
    TableLayoutBean table = new TableLayoutBean();
    table.setAttributeValue(RENDERED_ATTR, containerRenderedBV);
    // This row follows whether the shuttle has a filter, even when the content is null. That way
    // both containers gain or lose the row together and their lists stay level.
    table.addIndexedChild(getRow(instructionContent,
                                 BaseLafUtils.createIsRenderedBoundValue("filter"), 0, 2));

    ListBean list = new ListBean();
    // With shuttle "s" in form "f", double-clicking the leading list runs
    // shuttleMove('s:leading','s:trailing','f'). Without descriptions the change script is null.
    list.setAttributeMap(createAttributeMapProxy(
      itemsBV, valueBV, RootChildAttributeMap.getAttributeMap(childName),
      new IfBoundValue(hasDescriptionBV, _concat(_DISPLAY_DESC_BV, itemsBV, _COMMA_BV, formNameBV,
                                                 _END_FUNC_BV), null),
      _concat(_MOVE_ITEMS_NO_JS_PREFIX_BV, itemsBV, _COMMA_BV, otherItemsBV, _COMMA_BV,
              formNameBV, _END_FUNC_BV)));
    setShuttleListStyleClass(list);
    list.setIndexedNodeList(new OptionsUINodeListProxy(options, extraOption));
    // The list takes one column, and the reorder cell is added beside it in the same row. That is
    // why the other rows span 2 columns.
    MutableUINode row = getRow(list, null, 0, 1);
    row.addIndexedChild(getReorderButtons(
      new ShuttleInfoBV(container, ContainerInfo.IS_REORDERABLE_KEY), itemsBV));
    table.addIndexedChild(row);

    FormValueBean values = new FormValueBean();
    // For shuttle "s", the leading list's hidden field is named "s:leading:items".
    values.setAttributeValue(NAME_ATTR, _concat(itemsBV, _ITEMS_COMPLETE_BV));
    values.setAttributeValue(VALUE_ATTR, new ShuttleInfoBV(container, ContainerInfo.VALS_KEY));
    ScriptBean script = new ScriptBean();
    // This renders when either list has descriptions, not only this one.
    script.setAttributeValue(RENDERED_ATTR, descriptionRenderedBV);
    script.setAttributeValue(TEXT_ATTR,
                             new ShuttleInfoBV(container, ContainerInfo.DESCRIPTIONS_KEY));
    TextInputBean description = new TextInputBean();
    // The box is named "s:leading:desc", for example. It is disabled, so it only displays text,
    // and it renders only when this list has descriptions.
    description.setAttributeValue(NAME_ATTR, _concat(itemsBV, _DESC_COMPLETE_BV));
    description.setRows(2);
    description.setAttributeValue(COLUMNS_ATTR, columnsBV);
    description.setAttributeValue(SHORT_DESC_ATTR,
                                  new LafTranslatedBoundValue("SHUTTLE_DESCRIPTION_LABEL"));
    description.setDisabled(true);
    description.setAttributeValue(RENDERED_ATTR, hasDescriptionBV);
    StackLayoutBean bottom = new StackLayoutBean();
    bottom.addIndexedChild(values);
    bottom.addIndexedChild(script);
    bottom.addIndexedChild(description);
    table.addIndexedChild(getRow(bottom, null, 0, 2));

    table.addIndexedChild(getRow(ContextPoppingUINode.getUINode(footerName), footerRenderedBV,
                                 0, 2));
    return table;
  }

  /**
   * The attributes of a list: those of the named child, with the list's name, value (when not
   * null), change and double-click scripts, and multiple selection.
   */
  protected ListAttributeMapProxy createAttributeMapProxy(
    BoundValue            itemsBV,
    BoundValue            valueBV,
    RootChildAttributeMap attrMap,
    BoundValue            descriptionBV,
    BoundValue            doubleClickBV)
  {
    return new ListAttributeMapProxy(attrMap, itemsBV, valueBV, descriptionBV, doubleClickBV);
  }

  protected void setShuttleListStyleClass(MutableUINode list)
  {
    list.setAttributeValue(STYLE_CLASS_ATTR, "OraFieldText");
  }

  /**
   * The cell of the buttons that reorder the list, rendered when the list is reorderable.
   */
  protected UINode getReorderButtons(BoundValue reorderableBV, BoundValue itemsBV)
  {
    // By default the buttons use the enclosing form's name, and all four are visible.
    return getReorderButtons(itemsBV, reorderableBV, _FORM_NAME_BV, FixedBoundValue.TRUE_VALUE,
                             FixedBoundValue.TRUE_VALUE);
  }

  /**
   * The cell of the buttons that reorder the list named by itemsBV, rendered when renderedBV is
   * true. formNameBV gives the form's name; topBottomVisibleBV whether the "to top" and "to
   * bottom" buttons render, upDownVisibleBV whether the "up" and "down" buttons do.
   */
  protected UINode getReorderButtons(
    BoundValue itemsBV,
    BoundValue renderedBV,
    BoundValue formNameBV,
    BoundValue topBottomVisibleBV,
    BoundValue upDownVisibleBV)
  {
    StackLayoutBean stack = new StackLayoutBean();
    // For example, shuttleReorder('s:trailing','f','top').
    stack.addIndexedChild(_createButton("SHUTTLE_MOVE_TOP",
                                        _reorder(itemsBV, formNameBV, "top"), topBottomVisibleBV));
    stack.addIndexedChild(_createButton("SHUTTLE_MOVE_UP",
                                        _reorder(itemsBV, formNameBV, "up"), upDownVisibleBV));
    stack.addIndexedChild(_createButton("SHUTTLE_MOVE_DOWN",
                                        _reorder(itemsBV, formNameBV, "down"),
                                        upDownVisibleBV));
    stack.addIndexedChild(_createButton("SHUTTLE_MOVE_BOTTOM",
                                        _reorder(itemsBV, formNameBV, "bottom"),
                                        topBottomVisibleBV));
    CellFormatBean cell = new CellFormatBean();
    cell.setAttributeValue(RENDERED_ATTR, renderedBV);
    cell.addIndexedChild(stack);
    return cell;
  }

  /**
   * A row of one cell holding the content (none for null), at least the height high and
   * spanning the columns; it is rendered when the bound value is (always for null).
   */
  protected static MutableUINode getRow(
    UINode     content,
    BoundValue rendered,
    int        height,
    int        columns)
  {
    CellFormatBean cell = new CellFormatBean();
    // A span is written only above 1 column, and a spacer only above height 0.
    if (columns > 1)
      cell.setAttributeValue(COLUMN_SPAN_ATTR, Integer.valueOf(columns));
    if (height > 0)
      cell.addIndexedChild(new SpacerBean(1, height));
    if (content != null)
      cell.addIndexedChild(content);

    RowLayoutBean row = new RowLayoutBean();
    row.setAttributeValue(RENDERED_ATTR, rendered);
    row.addIndexedChild(cell);
    return row;
  }

  private UINode _createContainer(
    String     container,
    BoundValue items,
    BoundValue otherItems,
    BoundValue descriptionRendered,
    UINode     instructions)
  {
    String footer = container + "Footer";
    // A null value means the list uses the named child's value. The description box's width comes
    // from the shuttle's columns attribute. The container itself is always rendered.
    return getContainer(container, items, null, RootAttributeBoundValue.getBoundValue(COLUMNS_ATTR),
                        FixedBoundValue.TRUE_VALUE,
                        BaseLafUtils.createIsRenderedBoundValue(footer), descriptionRendered,
                        new ShuttleInfoBV(container, ContainerInfo._HAS_DESCRIPTIONS_KEY),
                        new _OptionList(container), otherItems, _FORM_NAME_BV, container, footer,
                        instructions, null);
  }

  private static UINode _createHeader(String container)
  {
    AttributeMap child = RootChildAttributeMap.getAttributeMap(container);
    StyledTextBean header = new StyledTextBean();
    header.setStyleClass("OraShuttleHeader");
    // The text is read from the named child at each render, not at build time, because the
    // composite is shared.
    header.setAttributeValue(TEXT_ATTR, (BoundValue)c -> child.getAttribute(c, TEXT_ATTR));
    return header;
  }

  private static UINode _createButton(String key, BoundValue onClick, BoundValue rendered)
  {
    BaseMutableUINode button = new BaseMutableUINode(MARLIN_NAMESPACE, "button");
    button.setAttributeValue(TEXT_ATTR, new LafTranslatedBoundValue(key));
    button.setAttributeValue(ON_CLICK_ATTR, onClick);
    button.setAttributeValue(RENDERED_ATTR, rendered);
    return button;
  }

  private static BoundValue _move(BoundValue from, BoundValue to, String all)
  {
    // "all" is written unquoted, as a script boolean. For example:
    // shuttleMove('s:leading','s:trailing','f',false).
    return _concat(_MOVE_ITEMS_NO_JS_PREFIX_BV, from, _COMMA_BV, to, _COMMA_BV, _FORM_NAME_BV,
                   new FixedBoundValue("'," + all + ")"));
  }

  private static BoundValue _reorder(BoundValue items, BoundValue form, String where)
  {
    return _concat(new FixedBoundValue("shuttleReorder('"), items, _COMMA_BV, form, _COMMA_BV,
                   new FixedBoundValue(where), _END_FUNC_BV);
  }

  private static BoundValue _concat(BoundValue... values)
  {
    return new ConcatBoundValue(values);
  }

  /**
   * The name of the container's list: the shuttle's name, ":" and the container's.
   */
  private static BoundValue _getListName(String container)
  {
    return _concat(RootAttributeBoundValue.getBoundValue(NAME_ATTR),
                   new FixedBoundValue(":" + container));
  }

  /**
   * The text quoted for a script.
   */
  private static String _quote(Object text)
  {
    // Backslashes are escaped before quotes. In the reverse order, the backslash added before each
    // quote would be doubled. For example, it's becomes 'it\'s'.
    return "'" + String.valueOf(text).replace("\\", "\\\\").replace("'", "\\'") + "'";
  }

  /**
   * The keys of the values of a container that ShuttleInfoBV yields.
   */
  public static final class ContainerInfo
  {
    private ContainerInfo()
    {
    }

    /**
     * Whether the list is reorderable: its named child's reorderable attribute.
     */
    public static final Object IS_REORDERABLE_KEY = new Object();

    /**
     * The values of the options, joined by ";".
     */
    public static final Object VALS_KEY = new Object();

    /**
     * The script that stores the descriptions of the options, by value, in _shuttleDesc.
     */
    public static final Object DESCRIPTIONS_KEY = new Object();

    /**
     * Whether an option has a description.
     */
    static final Object _HAS_DESCRIPTIONS_KEY = new Object();
  }

  /**
   * A value of a container (its named child of the shuttle), by a ContainerInfo key.
   */
  public static class ShuttleInfoBV implements BoundValue
  {
    public ShuttleInfoBV(Object container, Object key)
    {
      // The container key is used by its string form as the name of the shuttle's child.
      _container = RootChildBoundValue.getBoundValue(container.toString());
      _key = key;
    }

    public Object getValue(RenderingContext context)
    {
      UINode list = (UINode)_container.getValue(context);
      // The named child and its options were set on the shuttle itself, so their attributes are
      // read in the parent context, not the composite's.
      RenderingContext outer = context.getParentContext();
      if (_key == ContainerInfo.IS_REORDERABLE_KEY)
      {
        // Only an explicit TRUE makes the list reorderable; a missing child or a missing attribute
        // gives false.
        return Boolean.valueOf((list != null) &&
                 Boolean.TRUE.equals(list.getAttributeValue(outer, REORDERABLE_ATTR)));
      }

      StringBuilder values = new StringBuilder();
      // An existing window._shuttleDesc is reused, so the scripts of both lists add to one map
      // instead of replacing each other.
      StringBuilder descriptions = new StringBuilder("var d=window._shuttleDesc=" +
                                                     "window._shuttleDesc||{};");
      boolean hasDescriptions = false;
      int count = (list == null) ? 0 : list.getIndexedChildCount(outer);
      for (int i = 0; i < count; i++)
      {
        UINode option = list.getIndexedChild(outer, i);
        Object value = option.getAttributeValue(outer, VALUE_ATTR);
        Object description = option.getAttributeValue(outer, SHORT_DESC_ATTR);
        // Values a, b and c give "a;b;c". No options give "".
        values.append((i == 0) ? "" : ";").append(value);
        if (description != null)
        {
          hasDescriptions = true;
          // Value x with description Big appends d['x']='Big';
          descriptions.append("d[").append(_quote(value)).append("]=")
                      .append(_quote(description)).append(';');
        }
      }

      if (_key == ContainerInfo.VALS_KEY)
        return values.toString();

      if (_key == ContainerInfo.DESCRIPTIONS_KEY)
        return descriptions.toString();

      // Any other key, _HAS_DESCRIPTIONS_KEY included, yields whether at least one option has a
      // non-null short description.
      return Boolean.valueOf(hasDescriptions);
    }

    private final BoundValue _container;
    private final Object _key;
  }

  /**
   * The attributes of a shuttle's list.
   */
  protected static class ListAttributeMapProxy implements AttributeMap
  {
    protected ListAttributeMapProxy(
      RootChildAttributeMap attrMap,
      BoundValue            itemsBV,
      BoundValue            valueBV,
      BoundValue            descriptionBV,
      BoundValue            doubleClickBV)
    {
      _attrMap = attrMap;
      _items = itemsBV;
      _value = valueBV;
      _description = descriptionBV;
      _doubleClick = doubleClickBV;
    }

    public Object getAttribute(RenderingContext context, AttributeKey attrName)
    {
      if (NAME_ATTR.equals(attrName))
        return _items.getValue(context);
      // A null value bound value falls through to the named child's value.
      if (VALUE_ATTR.equals(attrName) && (_value != null))
        return _value.getValue(context);
      if (ON_CHANGE_ATTR.equals(attrName))
        return _description.getValue(context);
      if (ON_DOUBLE_CLICK_ATTR.equals(attrName))
        return _doubleClick.getValue(context);
      // The list always allows multiple selection, so "move selected" can move several options at
      // once.
      if (MULTIPLE_ATTR.equals(attrName))
        return Boolean.TRUE;

      // Every other attribute comes from the named child.
      return _attrMap.getAttribute(context, attrName);
    }

    private final RootChildAttributeMap _attrMap;
    private final BoundValue _items;
    private final BoundValue _value;
    private final BoundValue _description;
    private final BoundValue _doubleClick;
  }

  /**
   * The options, followed by the extra node when it is not null.
   */
  public static class OptionsUINodeListProxy implements UINodeList
  {
    public OptionsUINodeListProxy(UINodeList options, UINode extra)
    {
      _options = options;
      _extra = extra;
    }

    public int size(RenderingContext context)
    {
      return _options.size(context) + ((_extra == null) ? 0 : 1);
    }

    public UINode getUINode(RenderingContext context, int index)
    {
      // Any index at or past the options' count yields the extra node. size admits at most one
      // such index.
      return (index < _options.size(context)) ? _options.getUINode(context, index) : _extra;
    }

    private final UINodeList _options;
    private final UINode _extra;
  }

  /**
   * The indexed children of the shuttle's named child.
   */
  private static class _OptionList implements UINodeList
  {
    _OptionList(String container)
    {
      _container = RootChildBoundValue.getBoundValue(container);
    }

    public int size(RenderingContext context)
    {
      UINode list = (UINode)_container.getValue(context);
      // With no named child, the list is empty.
      return (list == null) ? 0 : list.getIndexedChildCount(context.getParentContext());
    }

    public UINode getUINode(RenderingContext context, int index)
    {
      return ((UINode)_container.getValue(context)).getIndexedChild(context.getParentContext(),
                                                                    index);
    }

    private final BoundValue _container;
  }

  protected static final BoundValue _COMMA_BV = new FixedBoundValue("','");
  protected static final BoundValue _DESC_COMPLETE_BV = new FixedBoundValue(":desc");
  protected static final BoundValue _DISPLAY_DESC_BV =
    new FixedBoundValue("shuttleDisplayDesc('");
  protected static final BoundValue _END_FUNC_BV = new FixedBoundValue("')");
  protected static final BoundValue _ITEMS_COMPLETE_BV = new FixedBoundValue(":items");
  protected static final BoundValue _MOVE_ITEMS_NO_JS_PREFIX_BV =
    new FixedBoundValue("shuttleMove('");

  /**
   * The form name is resolved at each render from the form that encloses the shuttle.
   */
  private static final BoundValue _FORM_NAME_BV = c -> BaseLafUtils.getParentFormName(c);

  private static final String _LEADING = "leading";
  private static final String _TRAILING = "trailing";

  private UINode _composite;
}
