/*
 * Gathers the IconKey constants that the base renderers use to look up icons, each built from its
 * own name; a renderer implementing this interface can name them without qualifying them.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.laf.base.IconKey;

/**
 * The keys of the icons the base renderers use.
 */
public interface BaseIconKeyConstants
{
  public static final IconKey ERROR_ICON_KEY = new IconKey("error");
  public static final IconKey WARNING_ICON_KEY = new IconKey("warning");
  public static final IconKey INFO_ICON_KEY = new IconKey("info");
  /**
   * Anchor variants of the error, warning and info icons, kept apart from the plain ones above.
   */
  public static final IconKey ERROR_ANCHOR_ICON_KEY = new IconKey("errorAnchor");
  public static final IconKey WARNING_ANCHOR_ICON_KEY = new IconKey("warningAnchor");
  public static final IconKey INFO_ANCHOR_ICON_KEY = new IconKey("infoAnchor");
  public static final IconKey CONFIRMATION_ICON_KEY = new IconKey("confirmation");
  public static final IconKey NAVIGATION_BAR_PREV_ICON_KEY = new IconKey("navigationBarPrev");
  public static final IconKey NAVIGATION_BAR_NEXT_ICON_KEY = new IconKey("navigationBarNext");
  /**
   * One key for each sort state a sortable header can show: unsorted, ascending and descending.
   */
  public static final IconKey SORTABLE_HEADER_UNSORTED_ICON_KEY =
    new IconKey("sortableHeaderUnsorted");
  public static final IconKey SORTABLE_HEADER_ASCENDING_ICON_KEY =
    new IconKey("sortableHeaderAscending");
  public static final IconKey SORTABLE_HEADER_DESCENDING_ICON_KEY =
    new IconKey("sortableHeaderDescending");
  public static final IconKey DATE_PICKER_ICON_KEY = new IconKey("datePicker");
  public static final IconKey LOV_ICON_KEY = new IconKey("lov");
  public static final IconKey HGRID_NAV_ROW_UP_ICON_KEY = new IconKey("hgridNavRowUp");
  /**
   * Each hgrid row navigation icon has a disabled counterpart, so up and down come in enabled and
   * disabled pairs.
   */
  public static final IconKey HGRID_NAV_ROW_UP_DISABLED_ICON_KEY =
    new IconKey("hgridNavRowUpDisabled");
  public static final IconKey HGRID_NAV_ROW_DOWN_ICON_KEY = new IconKey("hgridNavRowDown");
  public static final IconKey HGRID_NAV_ROW_DOWN_DISABLED_ICON_KEY =
    new IconKey("hgridNavRowDownDisabled");
}
