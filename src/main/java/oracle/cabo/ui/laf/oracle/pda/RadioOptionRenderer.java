package oracle.cabo.ui.laf.oracle.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

public class RadioOptionRenderer
  extends oracle.cabo.ui.laf.base.xhtml.RadioOptionRenderer
{
  /**
   * Render the non-element peer for pda.
   * Our complete set of radio browser icons is:
   * radiorn (radio readonly not selected)
   * radiors (radio readonly selected)
   * radiodn (radio disabled not selected)
   * radiods (radio disabled selected)
   */
  @Override
  protected void renderAsNonElement(RenderingContext context, UINode node) throws IOException
  {
    // The icon comes first and is separated from the parent's output by a non-breaking space,
    // which keeps the icon and the label together on one line.
    _renderNonElementIcon(context, node);

    context.getOutputMethod().writeText(BaseLafConstants.NBSP_STRING);
    super.renderAsNonElement(context, node);
  }

  /**
   * Render the icon for a non-element radio option.
   */
  private void _renderNonElementIcon(
            RenderingContext context,
            UINode           radio
            ) throws IOException
  {
    boolean selected  = isOptionSelected(context, radio);

    String  iconName;

    // A null disabled value counts as not disabled.
    if (Boolean.TRUE.equals(getDisabled(context, radio)))
    {
      iconName = selected ? "radiods.gif" : "radiodn.gif";
    }
    else
    {
      iconName = selected ? "radiors.gif" : "radiorn.gif";
    }

    // The alt text depends only on the selection state, so disabled options also use the read-only
    // strings.
    String alt = BaseLafRenderer.getTranslatedString(context,
     selected
         ? "READONLY_RADIOBUTTON_CHECKED_ALT"
         : "READONLY_RADIOBUTTON_NOT_CHECKED_ALT");

    renderIcon(context, iconName, null, null, null, alt);
  }

}
