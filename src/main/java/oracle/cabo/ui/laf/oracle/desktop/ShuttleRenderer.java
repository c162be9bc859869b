package oracle.cabo.ui.laf.oracle.desktop;

/**
 * Renders "shuttle" in the Oracle desktop look and feel, as the base desktop shuttle does.
 */
public class ShuttleRenderer extends oracle.cabo.ui.laf.base.desktop.ShuttleRenderer
{
  /**
   * All its behaviour is inherited from the base desktop shuttle.
   */
  public ShuttleRenderer()
  {
  }
}
