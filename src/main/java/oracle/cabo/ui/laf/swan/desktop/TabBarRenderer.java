package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkDataObject;

public class TabBarRenderer
  extends oracle.cabo.ui.laf.simple.desktop.TabBarRenderer
{
  //Gradient background image of an unselected tab
  private static final String _ENABLED_GRADIENT_IMG =
                                          "topDimTabBg.gif);";

  //Gradient background image of the selected tab
  private static final String _SELECTED_GRADIENT_IMG =
                                          "topTabBg.gif);";

  private static final String _BACKGROUND_IMAGE_URL =
                              "background-image:url(";

  @Override
  protected void prerender(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    super.prerender(context, node);

    // Fetched whether or not the links are published below.
    DataObjectList sharedLinks = LinkDataObject.getLinkDataList(context, node);

    // If screenReader is not enabled set the DataObjectList for links in the
    // tabBar on the context
    if (!BaseLafRenderer.isScreenReaderMode(context))
    {
      context.setProperty("http://xmlns.oracle.com/uix/ui",
                          oracle.cabo.ui.laf.oracle.desktop.TabBarRenderer.TABS_KEY,
                          sharedLinks);
    }


  }

  @Override
  protected void renderTabStyleAttrs(
    RenderingContext context,
    UINode           node,
    int              index,
    boolean          isSelected,
    boolean isDisabled
      ) throws IOException
  { OutputMethod out = context.getOutputMethod();

    // A disabled tab gets no gradient style; only the superclass attributes are rendered.
    if(!isDisabled){
        if(isSelected)
        {
          // The selected tab uses topTabBg.gif and the others use topDimTabBg.gif, both under the
          // base image URI.
          out.writeAttribute("style",
          _BACKGROUND_IMAGE_URL +
          BaseLafRenderer.getBaseImageURI(context)+_SELECTED_GRADIENT_IMG );
        }else{
          out.writeAttribute(
            "style",
            _BACKGROUND_IMAGE_URL +
            BaseLafRenderer.getBaseImageURI(context)+_ENABLED_GRADIENT_IMG );
        }
   }
      super.renderTabStyleAttrs(
            context,
            node,
            index,
            isSelected,
            isDisabled);

  }
}
