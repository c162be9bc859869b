/*
 * Reuses the swan header rendering, only reporting isHideShow as true.
 */
package oracle.cabo.ui.laf.swan.desktop;

public class HideShowHeaderRenderer extends HeaderRenderer
{
  protected boolean isHideShow()
  {
    return true;
  }
}
