package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;

/**
 * Constants of the desktop HTML renderers.
 */
public interface HtmlLafConstants extends XhtmlLafConstants
{
}
