package oracle.cabo.ui.laf.oracle.desktop;

/**
 * Renders "hideShowHeader": a header with a hide/show control, whose content shows only when
 * it is disclosed.
 */
public class HideShowHeaderRenderer extends HeaderRenderer
{
  /**
   * Makes the inherited header render with the hide/show control.
   */
  protected boolean isHideShow()
  {
    return true;
  }
}
