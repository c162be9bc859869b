/*
 * Builds a contentFooter node whose start content is kept as its named child "start".
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * The footer of the page content.
 */
public class ContentFooterBean extends MarlinBean
{
  public ContentFooterBean()
  {
    super("contentFooter");
  }

  public void setStart(UINode start)
  {
    setNamedChild("start", start);
  }
}
