/*
 * Swan desktop variant of the application switcher renderer that changes only how the leading
 * separator before the global links is written. The separator icon and the following space each
 * get their own table cell.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.icon.Icon;

public class ApplicationSwitcherRenderer extends oracle.cabo.ui.laf.oracle.desktop.ApplicationSwitcherRenderer {

  public ApplicationSwitcherRenderer() {
    super();
  }

  // Renders the leading separator icon followed by a non-breaking space
  protected void renderGlobalLinkLeadingSeparator(
    RenderingContext context, 
    UINode     node)
    throws IOException
  {
    OutputMethod outputMethod = context.getOutputMethod();
    
    outputMethod.startElement("td");
    // The icon is fetched by name in the UIX namespace from the current look and feel, so the
    // image depends on the active skin.
    Icon icon = 
        context.getLookAndFeel().getIcon(
                                      "http://xmlns.oracle.com/uix/ui",
                                      "appSwitcherLeadingSeparator");
    XhtmlLafUtils.renderIcon(context, icon, "", null);
    outputMethod.endElement("td");
    
    // A second cell holds only a non-breaking space, which keeps a visible gap between the
    // separator and the first link.
    outputMethod.startElement("td");
    outputMethod.writeText(BaseLafConstants.NBSP_STRING);
    outputMethod.endElement("td");    
  }
}
