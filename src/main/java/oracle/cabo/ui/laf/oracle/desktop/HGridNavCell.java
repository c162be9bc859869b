package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;

public class HGridNavCell extends oracle.cabo.ui.laf.base.desktop.HGridNavCell {
    

  public HGridNavCell(
    boolean top, 
    boolean disabled,
    String  altTextKey, 
    int     spacerWidth
    )
  {
    super(top, disabled, altTextKey, spacerWidth);
  }

  /**
   * Returns an icon of the correct direction and enabled state
   */
  protected UINode getIcon(
    RenderingContext context
    ) throws IOException
  {
    // Returns null for a missing icon, so callers must accept a null node and render nothing.
    String iconURI = getIconURI(context, isTop(), isDisabled());

    // If we don't have a source, just render nothing.
    if (iconURI == null)
    {
      return null;
    }

    ImageBean image = new ImageBean();
    image.setSource(iconURI);
	
    // use the translated previous/next text as the image's short description.
    image.setShortDesc(BaseLafRenderer.getTranslatedValue(context,isTop() ? _PREVIOUS_ALT_KEY : _NEXT_ALT_KEY).toString());

    return image;
  }
    
  /**
   * Returns the width in pixels of the icon we are rendering,
   * so that spacers can be rendered the same size as the icon.
   */
  protected int getSpacerWidth()
  {
    // Throws NumberFormatException if the configured width is not a plain integer string; this
    // value replaces any width given to the constructor.
    return Integer.parseInt(HideShowUtils.getIconWidth());
  }

  protected String getIconURI(
    RenderingContext context,
    boolean          isTop, 
    boolean          isDisabled
    )
  {
    IconKey key;
    if (isTop)
    {
      // Four icons are chosen from direction and enabled state; for example, a top disabled cell
      // uses the up disabled key.
      key = isDisabled ? BaseIconKeyConstants.HGRID_NAV_ROW_UP_DISABLED_ICON_KEY 
                       : BaseIconKeyConstants.HGRID_NAV_ROW_UP_ICON_KEY;
    }
    else
    {
      key = isDisabled ? BaseIconKeyConstants.HGRID_NAV_ROW_DOWN_DISABLED_ICON_KEY
                       : BaseIconKeyConstants.HGRID_NAV_ROW_DOWN_ICON_KEY;
    }
    return BaseLafRenderer.getIconURI(context, key);
  }

  private static final String _PREVIOUS_ALT_KEY = "NAVBAR_PREVIOUS_TEXT";

  private static final String _NEXT_ALT_KEY     = "NAVBAR_NEXT_TEXT";

}
