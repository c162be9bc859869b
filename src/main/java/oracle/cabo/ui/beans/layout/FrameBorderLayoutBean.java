package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * A frame set: its center frame, and the content shown where frames are not supported.
 */
public class FrameBorderLayoutBean extends MarlinBean
{
  public FrameBorderLayoutBean()
  {
    super("frameBorderLayout");
  }

  public void setCenter(UINode center)
  {
    // Stored under the name "center", the frame shown in the middle.
    setNamedChild("center", center);
  }

  public void setAlternateContent(UINode content)
  {
    // Stored under "alternateContent", for agents that cannot show frames.
    setNamedChild("alternateContent", content);
  }
}
