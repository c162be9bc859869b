/*
 * Swan desktop content footer renderer that keeps the inherited footer rendering but writes no ski
 * line, whether or not a table is present.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class ContentFooterRenderer
  extends oracle.cabo.ui.laf.oracle.desktop.ContentFooterRenderer
{
  public ContentFooterRenderer()
  {
    super();
  }

  // Override the renderSkiLine just to do nothing
  protected void renderSkiLine(RenderingContext arc, 
                               UINode           node, 
                               boolean          hasTable)
    throws IOException
    {
    }
}
