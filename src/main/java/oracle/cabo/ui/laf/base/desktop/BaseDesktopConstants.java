package oracle.cabo.ui.laf.base.desktop;

/**
 * Constants of the desktop look and feels.
 */
public interface BaseDesktopConstants extends HtmlLafConstants
{
}
