package oracle.cabo.ui.laf.base.desktop;

/**
 * The base of the desktop header renderers. It adds nothing to the template: the subclasses
 * write the header row and keep the nest level and header size.
 */
public class HeaderRenderer extends oracle.cabo.ui.laf.base.xhtml.HeaderRenderer
{
  /**
   * This class keeps no state of its own, so the constructor has nothing to set up.
   */
  public HeaderRenderer()
  {
  }
}
