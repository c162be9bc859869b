package oracle.cabo.ui.beans;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;

/**
 * A script element; it draws nothing visible.
 */
public class ScriptBean extends MarlinBean
{
  public ScriptBean()
  {
    super("script");
  }

  /**
   * false when the script writes nothing into the document.
   */
  public void setGeneratesContent(boolean generatesContent)
  {
    // The flag is stored as a Boolean object, so false is stored as a value instead of leaving the
    // attribute unset.
    setAttributeValue(GENERATES_CONTENT_ATTR, BooleanUtils.getBoolean(generatesContent));
  }

  public void setText(String text)
  {
    setAttributeValue(TEXT_ATTR, text);
  }

  public NodeRole getNodeRole(RenderingContext context)
  {
    // The role is the same in every context: the user never sees this node.
    return USER_INVISIBLE_ROLE;
  }
}
