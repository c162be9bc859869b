package oracle.cabo.ui.laf.base.desktop;

/**
 * Renders "borderLayout" in the desktop looks and feels.
 */
public class BorderLayoutRenderer extends oracle.cabo.ui.laf.base.xhtml.BorderLayoutRenderer
{
  /**
   * Adds nothing; all of the behaviour comes from the xhtml borderLayout renderer.
   */
  public BorderLayoutRenderer()
  {
  }
}
