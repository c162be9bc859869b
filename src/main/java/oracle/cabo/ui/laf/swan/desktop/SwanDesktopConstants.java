package oracle.cabo.ui.laf.swan.desktop;

/**
 * Constants of the swan desktop renderers.
 */
public interface SwanDesktopConstants
{
}
