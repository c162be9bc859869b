/*
 * Models a UI node named "partialRoot" in the uix ui namespace that carries three attributes: a
 * first-click-passed flag, a block-on-every-submit flag and a requested focus id. Instance
 * accessors read and write the node's own attributes. Static twins do the same on any
 * MutableUINode passed in. Boolean attributes are stored boxed and read back through
 * BaseWebBean.resolveBoolean, with false passed as the default.
 */
package oracle.cabo.ui.beans;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

public class PartialRootBean extends BaseMutableUINode
{
  public PartialRootBean()
  {
    // The namespace URI and the local name "partialRoot" together identify this node type.
    super("http://xmlns.oracle.com/uix/ui", "partialRoot");
  }


  /**
   * Returns whether the first click has passed
   */

  final public boolean isFirstClickPassed()
  {
    return BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.FIRST_CLICK_PASSED_ATTR), false);
  }


  final public void setFirstClickPassed(boolean firstClickPassed)
  {
    // The primitive is boxed with BooleanUtils.getBoolean because attribute values are objects;
    // isFirstClickPassed resolves it back.
    setAttributeValue(UIConstants.FIRST_CLICK_PASSED_ATTR, BooleanUtils.getBoolean(firstClickPassed));
  }


  /**
   * Returns whether this should block on every submit
   */
  final public boolean isBlockOnEverySubmit()
  {
    return BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.BLOCK_ON_EVERY_SUBMIT_ATTR),
                          false);
  }


  final public void setBlockOnEverySubmit(boolean blockOnEverySubmit)
  {
    setAttributeValue(UIConstants.BLOCK_ON_EVERY_SUBMIT_ATTR,
                      BooleanUtils.getBoolean(blockOnEverySubmit));
  }


  /**
   * Returns the requested focus id for this page.
   */

  final public String getRequestedFocusId()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.REQUESTED_FOCUS_ID_ATTR));
  }


  final public void setRequestedFocusId(String id)
  {
    setAttributeValue(UIConstants.REQUESTED_FOCUS_ID_ATTR, id);
  }


  /**
   * Returns whether the first click has passed
   */

  public static boolean isFirstClickPassed(MutableUINode partialRoot)
  {
    // The static getters call the two-argument getAttributeValue with null as its first argument.
    // This lets them work on any MutableUINode, not only PartialRootBean instances.
    return BaseWebBean.resolveBoolean(partialRoot.getAttributeValue(null,UIConstants.FIRST_CLICK_PASSED_ATTR), false);
  }


  public static void setFirstClickPassed(MutableUINode partialRoot,
                                         boolean firstClickPassed)
  {
    partialRoot.setAttributeValue(UIConstants.FIRST_CLICK_PASSED_ATTR, BooleanUtils.getBoolean(firstClickPassed));
  }


  /**
   * Returns whether this should block on every submit
   */
  public static boolean isBlockOnEverySubmit(MutableUINode partialRoot)
  {
    return BaseWebBean.resolveBoolean(partialRoot.getAttributeValue(null,UIConstants.BLOCK_ON_EVERY_SUBMIT_ATTR),
                          false);
  }


  public static void setBlockOnEverySubmit(MutableUINode partialRoot,
                                           boolean blockOnEverySubmit)
  {
    partialRoot.setAttributeValue(UIConstants.BLOCK_ON_EVERY_SUBMIT_ATTR,
                                  BooleanUtils.getBoolean(blockOnEverySubmit));
  }


  /**
   * Returns the requested focus id for this page.
   */

  public static String getRequestedFocusId(MutableUINode partialRoot)
  {
    return BaseWebBean.resolveString(partialRoot.getAttributeValue(null,UIConstants.REQUESTED_FOCUS_ID_ATTR));
  }


  public static void setRequestedFocusId(MutableUINode partialRoot,
                                         String id)
  {
    partialRoot.setAttributeValue(UIConstants.REQUESTED_FOCUS_ID_ATTR, id);
  }

  /**
   * The boolean parameter is never read and only gives this constructor a distinct signature.
   * Subclasses use it to keep the namespace while supplying their own local name.
   */
  protected PartialRootBean(boolean ignored, String name)
  {
    super("http://xmlns.oracle.com/uix/ui", name);
  }
    
                                         
}
