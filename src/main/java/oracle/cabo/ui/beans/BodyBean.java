package oracle.cabo.ui.beans;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * Typed accessors over the attributes of a "body" node. Each property comes in two forms: an
 * instance pair on this bean and a static pair that works on any MutableUINode, so the same
 * attribute can be read or written on a node that is not a BodyBean.
 */
public class BodyBean extends MarlinBean
{
  public BodyBean()
  {
    super("body");
  }

  /**
   * Returns some script that needs to be executed when the page is loaded.
   */

  final public String getOnLoad()
  {
    // resolveString is applied to the stored value, so a value other than a plain String is
    // resolved to a String here, not cast.
    return resolveString(getAttributeValue(UIConstants.ON_LOAD_ATTR));
  }

  final public void setOnLoad(
    String value
    )
  {
    setAttributeValue(UIConstants.ON_LOAD_ATTR, value);
  }

  /**
   * Returns some script that needs to be executed when the page is unloaded.
   */

  final public String getOnUnload()
  {
    return resolveString(getAttributeValue(UIConstants.ON_UNLOAD_ATTR));
  }

  final public void setOnUnload(
    String value
    )
  {
    setAttributeValue(UIConstants.ON_UNLOAD_ATTR, value);
  }

  /**
   * The name of the navigation form - this is used by the changeflag
   * framework to allow the form to be marked as modified upon a
   * navigation event without a submit occurring.
   */

  final public String getNavigationFormName()
  {
    return resolveString(getAttributeValue(UIConstants.NAVIGATION_FORM_NAME_ATTR));
  }

  final public void setNavigationFormName(
    String value
    )
  {
    setAttributeValue(UIConstants.NAVIGATION_FORM_NAME_ATTR, value);
  }

  /**
   * The names of any input components that should NOT be included
   * in input changes calculated by the changeFlagNavigation function.
   */

  final public String[] getNavigationExcludeNames()
  {
    // Cast rather than resolved: the stored value must be a String[] or null, or this throws
    // ClassCastException. The array is returned as stored, so changes to it affect the attribute.
    return (String[]) getAttributeValue(UIConstants.NAVIGATION_EXCLUDE_NAMES_ATTR);
  }

  final public void setNavigationExcludeNames(
    String[] value
    )
  {
    // The array is stored as given; changes made to it later by the caller show through the
    // getter.
    setAttributeValue(UIConstants.NAVIGATION_EXCLUDE_NAMES_ATTR, value);
  }

  /**
   * Returns the name of a function to be called when the "state" 
   * of this page is modified and/or when navigation occurs.
   */

  final public String getOnNavigate()
  {
    return resolveString(getAttributeValue(UIConstants.ON_NAVIGATE_ATTR));
  }

  final public void setOnNavigate(
    String value
    )
  {
    setAttributeValue(UIConstants.ON_NAVIGATE_ATTR, value);
  }

  
  /**
   * Returns the dirty flag for this page.
   */
  
  final public boolean isDirty()
  {
    // An attribute that was never set reads as false, so "not dirty" is the default.
    return resolveBoolean(getAttributeValue(UIConstants.DIRTY_ATTR), false);
  }
  
  final public void setDirty(
    boolean dirty
    )
  {
    // The flag is stored as a Boolean object, the form resolveBoolean reads back.
    setAttributeValue(UIConstants.DIRTY_ATTR, BooleanUtils.getBoolean(dirty));
  }

  /**
   * Returns the initial focus id for this page.
   */
  
  final public String getInitialFocusId()
  {
    return resolveString(getAttributeValue(UIConstants.INITIAL_FOCUS_ID_ATTR));
  }

  final public void setInitialFocusId(
    String id
    )
  {
    setAttributeValue(UIConstants.INITIAL_FOCUS_ID_ATTR, id);
  }

  /**
   * Returns the requested focus id for this page.
   */
  
  final public String getRequestedFocusId()
  {
    return resolveString(getAttributeValue(UIConstants.REQUESTED_FOCUS_ID_ATTR));
  }

  final public void setRequestedFocusId(
    String id
    )
  {
    setAttributeValue(UIConstants.REQUESTED_FOCUS_ID_ATTR, id);
  }
  
  /**
   * Returns true if the first click has passed.
   */
   
  final public boolean isFirstClickPassed()
  {
    // Unset means the first click has not passed.
    return resolveBoolean(getAttributeValue(UIConstants.FIRST_CLICK_PASSED_ATTR), false);
  }
  
  final public void setFirstClickPassed(
    boolean firstClickPassed
    )
  {
    setAttributeValue(UIConstants.FIRST_CLICK_PASSED_ATTR,
                      BooleanUtils.getBoolean(firstClickPassed));
  }
  
  /**
   * Returns true if this should block on every submit
   */

  final public boolean isBlockOnEverySubmit()
  {
    // Unset means no blocking; only an explicit true turns it on.
    return resolveBoolean(getAttributeValue(UIConstants.BLOCK_ON_EVERY_SUBMIT_ATTR), false);
  }

  final public void setBlockOnEverySubmit(
    boolean blockOnEverySubmit
    )
  {
    setAttributeValue(UIConstants.BLOCK_ON_EVERY_SUBMIT_ATTR,
                      BooleanUtils.getBoolean(blockOnEverySubmit));
  }

    /**
     * Static form for any node. It reads with a null first argument and resolves the value exactly
     * as the instance getter does, so both forms agree on the same attribute.
     */
    public static String getOnLoad(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null,UIConstants.ON_LOAD_ATTR));
  }

  public static void setOnLoad(
    MutableUINode node,
    String value
    )
  {
    node.setAttributeValue(UIConstants.ON_LOAD_ATTR, value);
  }

  /**
   * Returns some script that needs to be executed when the page is unloaded.
   */

  public static String getOnUnload(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null,UIConstants.ON_UNLOAD_ATTR));
  }

  public static void setOnUnload(MutableUINode node,
                                 String value
    )
  {
    node.setAttributeValue(UIConstants.ON_UNLOAD_ATTR, value);
  }

  /**
   * The name of the navigation form - this is used by the changeflag
   * framework to allow the form to be marked as modified upon a
   * navigation event without a submit occurring.
   */

  public static String getNavigationFormName(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null,UIConstants.NAVIGATION_FORM_NAME_ATTR));
  }

  public static void setNavigationFormName(
    MutableUINode node,String value
    )
  {
    node.setAttributeValue(UIConstants.NAVIGATION_FORM_NAME_ATTR, value);
  }

  /**
   * The names of any input components that should NOT be included
   * in input changes calculated by the changeFlagNavigation function.
   */

  public static String[] getNavigationExcludeNames(
    MutableUINode node
    )
  {
    // Same cast as the instance form; a value that is not a String[] throws ClassCastException.
    return (String[]) node.getAttributeValue(null,UIConstants.NAVIGATION_EXCLUDE_NAMES_ATTR);
  }

  public static void setNavigationExcludeNames(
    MutableUINode node, String[] value
    )
  {
    node.setAttributeValue(UIConstants.NAVIGATION_EXCLUDE_NAMES_ATTR, value);
  }

  /**
   * Returns the name of a function to be called when the "state" 
   * of this page is modified and/or when navigation occurs.
   */

  public static String getOnNavigate(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null,UIConstants.ON_NAVIGATE_ATTR));
  }

  public static void setOnNavigate(
    MutableUINode node, String value
    )
  {
    node.setAttributeValue(UIConstants.ON_NAVIGATE_ATTR, value);
  }

  
  /**
   * Returns the dirty flag for this page.
   */
  
  public static boolean isDirty(
    MutableUINode node
    )
  {
    // Like the instance form, a node without the attribute reads as not dirty.
    return resolveBoolean(node.getAttributeValue(null,UIConstants.DIRTY_ATTR), false);
  }
  
  public static void setDirty(
    MutableUINode node, boolean dirty
    )
  {
    node.setAttributeValue(UIConstants.DIRTY_ATTR, BooleanUtils.getBoolean(dirty));
  }

  /**
   * Returns the initial focus id for this page.
   */
  
  public static String getInitialFocusId(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null,UIConstants.INITIAL_FOCUS_ID_ATTR));
  }

  public static void setInitialFocusId(
    MutableUINode node, String id
    )
  {
    node.setAttributeValue(UIConstants.INITIAL_FOCUS_ID_ATTR, id);
  }

  /**
   * Returns the requested focus id for this page.
   */
  
  public static String getRequestedFocusId(
    MutableUINode node
    )
  {
    return resolveString(node.getAttributeValue(null,UIConstants.REQUESTED_FOCUS_ID_ATTR));
  }

  public static void setRequestedFocusId(
    MutableUINode node, String id
    )
  {
    node.setAttributeValue(UIConstants.REQUESTED_FOCUS_ID_ATTR, id);
  }
  
  /**
   * Returns true if the first click has passed.
   */
   
  public static boolean isFirstClickPassed(
    MutableUINode node
    )
  {
    // Defaults to false when the node has no value for the attribute.
    return resolveBoolean(node.getAttributeValue(null,UIConstants.FIRST_CLICK_PASSED_ATTR), false);
  }
  
  public static void setFirstClickPassed(
    MutableUINode node,boolean firstClickPassed
    )
  {
    node.setAttributeValue(UIConstants.FIRST_CLICK_PASSED_ATTR,
                      BooleanUtils.getBoolean(firstClickPassed));
  }
  
  /**
   * Returns true if this should block on every submit
   */

  public static boolean isBlockOnEverySubmit(
    MutableUINode node
    )
  {
    // Unset reads as false, matching the instance getter.
    return resolveBoolean(node.getAttributeValue(null,UIConstants.BLOCK_ON_EVERY_SUBMIT_ATTR), false);
  }

  public static void setBlockOnEverySubmit(
    MutableUINode node,boolean blockOnEverySubmit
    )
  {
    node.setAttributeValue(UIConstants.BLOCK_ON_EVERY_SUBMIT_ATTR,
                      BooleanUtils.getBoolean(blockOnEverySubmit));
  }

  /**
   * Lets a subclass choose its own node name instead of "body". The boolean only tells this
   * constructor apart from the public one and is not read.
   */
  protected BodyBean(boolean ignored, String name)
  {
    super(name);
  }
 }
