package oracle.cabo.ui.laf.oracle.desktop;

/**
 * Constants of the Oracle desktop renderers; none beyond those they inherit.
 */
public interface BlafConstants
{
}
