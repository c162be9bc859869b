/*
 * Adds three icon keys to those inherited from BaseIconKeyConstants, so an implementing renderer
 * can use both sets directly as constants.
 */
package oracle.cabo.ui.laf.oracle.html;

import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;

/**
 * The keys of the icons the Oracle renderers add.
 */
public interface OracleIconKeyConstants extends BaseIconKeyConstants
{
  public static final IconKey REQUIRED_ICON_KEY = new IconKey("required");
  public static final IconKey QUICK_LINKS_UP_ICON_KEY = new IconKey("quickLinksUp");
  public static final IconKey GLOBAL_HEADER_CENTER_ICON_KEY = new IconKey("globalHeaderCenter");
}
