package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.action.ClientAction;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * Bean representing a text input element.
 */
public class TextInputBean extends FormElementBean
{
  /**
   * Create a text input bean.
   */
  public TextInputBean ()
  {
    // Every public constructor ends up here, so each text input bean is built with the type name
    // "textInput". Subclasses that need another type call the protected constructor directly.
    this(false, "textInput");
  }
  
  /**
   * Create a bean of the given type; the boolean argument is ignored.
   */
  protected TextInputBean (boolean ignored, String type)
  {
    // The flag is never forwarded: the superclass always receives false, whatever the caller
    // passes. Only the type string reaches the superclass.
    super (false, type);
  }
  
  /**
   * Create a text input bean with the given name.
   */
  public TextInputBean (String name)
  {
    // Chaining to the no-argument constructor first fixes the type before the name is stored as an
    // attribute.
    this();
    setName(name);
  }
  
  /**
   * This is the same as the name-only constructor, and it also stores a literal text value. A
   * later binding call on TEXT_ATTR replaces it.
   */
  public TextInputBean (String name, String text)
  {
    this();
    setName(name);
    setText(text);
  }
  
  /**
   * Rows and columns are stored exactly as given, with no range check. Zero or negative values
   * pass through unchanged to whatever renders the field.
   */
  public TextInputBean (String name, String text, int columns, int rows)
  {
    this();
    setName(name);
    setText(text);
    setColumns(columns);
    setRows(rows);
  }
  
  /**
   * The validater used for the client-to-server 'blur' callback.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public ClientValidater getOnBlurValidater()
  {
    // The cast throws ClassCastException if something other than a ClientValidater was stored
    // under this attribute, for example through the generic node API.
    return (ClientValidater) getAttributeValue(UIConstants.ON_BLUR_VALIDATER_ATTR);
  }
  
  /**
   * Set the validater used for the client-to-server 'blur' callback.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setOnBlurValidater(ClientValidater val)
  {
    // Passing null stores null under the attribute; this accessor keeps no separate "unset" state.
    setAttributeValue(UIConstants.ON_BLUR_VALIDATER_ATTR, val);
  }

  /** 
   * The validater used for the client-to-server 'submit' callback. 
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public ClientValidater getOnSubmitValidater()
  {
    // The cast fails in the same way as the blur validater if the stored attribute holds another
    // type.
    return (ClientValidater) getAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR);
  }
  
  /**
   * Set the validater used for the client-to-server 'submit' callback. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setOnSubmitValidater(ClientValidater val)
  {
    setAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR, val);
  }

  /**
   * The ClientAction that should be fired automatically when the user presses enter 
   * in this text field. 
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public ClientAction getPrimaryClientAction()
  {
    // The primary action and the enter action are kept under two separate attributes, so setting
    // one never clears or changes the other.
    return (ClientAction) getAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }

  /**
   * Set the ClientAction that should be fired automatically when the user presses enter 
   * inside of this text field. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setPrimaryClientAction(ClientAction primaryAction)
  {
    // Replaces any primary action set earlier; passing null stores null.
    setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, primaryAction);
  }

  /** Set the ClientAction that should be fired whenever the user presses the Enter key
   * while inside this text field. A value of null implies that no action need be
   * fired when the user presses the Enter key.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setEnterClientAction(ClientAction enterAction)
  {
    // Stored independently of the primary client action, under ENTER_CLIENT_ACTION_ATTR.
    setAttributeValue(UIConstants.ENTER_CLIENT_ACTION_ATTR, enterAction);
  }

  /** The ClientAction that should be fired whenever the user presses the Enter key
   * while inside this text field. A value of null implies that no action need be
   * fired when the user presses the Enter key.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public ClientAction getEnterClientAction()
  {
    return (ClientAction) getAttributeValue(UIConstants.ENTER_CLIENT_ACTION_ATTR);
  }

  /**
   * The text content of the text box. 
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public String getText()
  {
    // The stored value may be a plain String, a BundleBoundValue or a DataBoundValue, because all
    // the text setters write TEXT_ATTR. resolveString is what turns it into a String here.
    return resolveString(getAttributeValue(UIConstants.TEXT_ATTR));
  }
  
  /**
   * Set the text content of the text box. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setText(String text)
  {
    // Literal text, a translatable key and every binding form share TEXT_ATTR, so whichever setter
    // runs last wins.
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  /**
   * Stores a lookup of the key in the named bundle instead of fixed text, and replaces any literal
   * text or binding already on TEXT_ATTR.
   */
  final public void setTranslatableText(String bundleName, String key)
  {
      setAttributeValue(UIConstants.TEXT_ATTR, new BundleBoundValue(bundleName, key));
  }


  /**
   * Bind the text content of the text box to a BoundValue.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object) 
   */
  final public void setTextBinding(BoundValue textVal)
  {
    // The BoundValue is stored as given, not wrapped, so it takes the place of any text set
    // earlier.
    setAttributeValue(UIConstants.TEXT_ATTR, textVal);
  }

  /**
   * Bind the text content of the text box to Object. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setTextBinding(Object select)
  {
    // Wraps the select object in a new DataBoundValue on each call. Calling it again replaces the
    // earlier binding; the two are not merged.
    setAttributeValue(UIConstants.TEXT_ATTR, 
                      new DataBoundValue(select));
  }

  /**
   * Bind the text content of the text box to a factory and an expression. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setTextBinding(
                              String namespace,
                              String name,
                              Object select)
  {
    // Variant with a namespace, a name and a select object, all handed to DataBoundValue unchanged.
    setAttributeValue(UIConstants.TEXT_ATTR, 
               new DataBoundValue(namespace, name, select));
  }

  /**
   * The number of rows shown in the box; defaults to 1.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public int getRows()
  {
    // If no value has been set, rows resolve to 1, so a fresh bean reports a single-line box.
    return resolveInteger(
      getAttributeValue(UIConstants.ROWS_ATTR), 1);
  }
  
  /**
   * Set the number of rows shown in the box.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setRows(int rows)
  {
    // Stores a boxed Integer, the form the resolveInteger getters read back.
    setAttributeValue(UIConstants.ROWS_ATTR, 
                      IntegerUtils.getInteger(rows));
  }

  /**
   * The number of columns shown in the box.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public int getColumns()
  {
    // Unlike getRows, no fallback is given here, so an unset attribute resolves to
    // resolveInteger's own default.
    return resolveInteger(getAttributeValue(UIConstants.COLUMNS_ATTR));
  }
  
  /**
   * Set the number of columns shown in the box.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setColumns(int columns)
  {
    setAttributeValue(UIConstants.COLUMNS_ATTR, 
                      IntegerUtils.getInteger(columns));
  }

  /**
   * The maximum number of characters allowed in the box.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public int getMaximumLength()
  {
    // No fallback is given, the same as for columns.
    return resolveInteger(getAttributeValue(UIConstants.MAXIMUM_LENGTH_ATTR));
  }
  
  /**
   * Set the maximum number of characters allowed in the box.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setMaximumLength(int maximumLength)
  {
    // The value is stored unchecked; this bean places no limit on it.
    setAttributeValue(UIConstants.MAXIMUM_LENGTH_ATTR, 
                      IntegerUtils.getInteger(maximumLength));
  }

  /**
   * Whether text should wrap when it reaches the right side of the box.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public String getWrap()
  {
    // Wrap is kept as a free-form String, not a boolean, and this bean does not check its value.
    return resolveString(getAttributeValue(UIConstants.WRAP_ATTR));
  }
  
  /**
   * Set whether text should wrap when it reaches the right side of the box.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setWrap(String wrap)
  {
    setAttributeValue(UIConstants.WRAP_ATTR, wrap);
  }

  /**
   * True if this is a Secret text field, meaning that its output is hidden on the client screen.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public boolean isSecret()
  {
    // An unset attribute resolves to false, so fields are not secret unless setSecret(true) is
    // called.
    return resolveBoolean(getAttributeValue(UIConstants.SECRET_ATTR), false);
  }
  
  /**
   * Set whether this is a Secret text field, meaning that its output is hidden on the client screen.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setSecret(boolean isSecret)
  {
    // BooleanUtils.getBoolean gives the boxed Boolean that resolveBoolean reads back.
    setAttributeValue(UIConstants.SECRET_ATTR,
        BooleanUtils.getBoolean(isSecret));
  }

  /**
   * The required status of the field; defaults to 'no'.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public String getRequired()
  {
    // An unset attribute reads as the string "no". Any other string passes through unchecked.
    return resolveString(getAttributeValue(UIConstants.REQUIRED_ATTR), "no");
  }
  
  /**
   * Set the required status of the field.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setRequired(String required)
  {
    setAttributeValue(UIConstants.REQUIRED_ATTR, required);
  }
  
  /**
   * Defaults to false when unset. This flag is separate from getRequired: a field can be required
   * without showing it, or the other way round.
   */
  final public boolean isShowRequired()
  {
    // If true, the widget will try to render itself in such a way
    // as to show that a value is required.
    return resolveBoolean(
      getAttributeValue(UIConstants.SHOW_REQUIRED_ATTR), false);
  }
  
  final public void setShowRequired(
    boolean showRequired)
  {
    setAttributeValue(UIConstants.SHOW_REQUIRED_ATTR,
      BooleanUtils.getBoolean(showRequired));
  }

  /**
   * Defaults to false, so browser auto-completion is left on unless this is set.
   */
  final public boolean isNoAutoComplete()
  {
    // If true, auto-completion triggered by the browser will
    // be disabled.
    return resolveBoolean(
      getAttributeValue(UIConstants.NO_AUTO_COMPLETE_ATTR), false);
  }

  final public void setNoAutoComplete(
    boolean onOff)
  {
    setAttributeValue(UIConstants.NO_AUTO_COMPLETE_ATTR,
      BooleanUtils.getBoolean(onOff));
  }

  /**
   * The JavaScript handler that is fired in the OnChange event. 
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public String getOnChange()
  {
    // Returned as a raw script string; this bean does no escaping or validation.
    return resolveString(getAttributeValue(UIConstants.ON_CHANGE_ATTR));
  }

  /**
   * Set the JavaScript handler that is fired in the OnChange event. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setOnChange(String onChange)
  {
    setAttributeValue(UIConstants.ON_CHANGE_ATTR, onChange);
  }
  
  /**
   * The JavaScript handler that is fired in the OnSelect event. 
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  final public String getOnSelect()
  {
    return resolveString(getAttributeValue(UIConstants.ON_SELECT_ATTR));
  }

  /**
   * Set the JavaScript handler that is fired in the OnSelect event. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  final public void setOnSelect(String onSelect)
  {
    setAttributeValue(UIConstants.ON_SELECT_ATTR, onSelect);
  }

  /**
   * The validater used for the client-to-server 'blur' callback.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static ClientValidater getOnBlurValidater(MutableUINode node)
  {
    // The static forms work on any MutableUINode, not only on TextInputBean. They pass null as the
    // first argument of getAttributeValue, where the instance methods use the one-argument form.
    return (ClientValidater) node.getAttributeValue(null,
                                                UIConstants.ON_BLUR_VALIDATER_ATTR);
  }
  
  /**
   * Set the validater used for the client-to-server 'blur' callback.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setOnBlurValidater(MutableUINode node, 
                                                ClientValidater val)
  {
    // Writes the same attribute key as the instance setter, so values set either way can be read
    // back by both forms.
    node.setAttributeValue(UIConstants.ON_BLUR_VALIDATER_ATTR, val);
  }

  /** 
   * The validater used for the client-to-server 'submit' callback. 
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static ClientValidater getOnSubmitValidater(MutableUINode node)
  {
    // Reads with a null first argument, like the other static getters, and casts the result the
    // same way as the instance getter.
    return (ClientValidater) node.getAttributeValue(null,
                                                UIConstants.ON_SUBMIT_VALIDATER_ATTR);
  }
  
  /**
   * Set the validater used for the client-to-server 'submit' callback. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setOnSubmitValidater(MutableUINode node, 
                                                ClientValidater val)
  {
    node.setAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR, val);
  }

  /**
   * The ClientAction that should be fired automatically when the user presses enter 
   * in this text field. 
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static ClientAction getPrimaryClientAction(MutableUINode node)
  {
    // The attribute is separate from the enter action, as in the instance methods.
    return (ClientAction) node.getAttributeValue(null,
                                                 UIConstants.PRIMARY_CLIENT_ACTION_ATTR);
  }

  /**
   * Set the ClientAction that should be fired automatically when the user presses enter 
   * inside of this text field. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setPrimaryClientAction(MutableUINode node,
                                            ClientAction primaryAction)
  {
    node.setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR,
                           primaryAction);
  }

  /** Set the ClientAction that should be fired whenever the user presses the Enter key
   * while inside this text field. A value of null implies that no action need be
   * fired when the user presses the Enter key.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setEnterClientAction(MutableUINode node, 
                                                ClientAction enterAction)
  {
    node.setAttributeValue(UIConstants.ENTER_CLIENT_ACTION_ATTR, enterAction);
  }

  /** The ClientAction that should be fired whenever the user presses the Enter key
   * while inside this text field. A value of null implies that no action need be
   * fired when the user presses the Enter key.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static ClientAction getEnterClientAction(MutableUINode node)
  {
    // A null result means that no enter action is stored.
    return (ClientAction) node.getAttributeValue(null,
                                           UIConstants.ENTER_CLIENT_ACTION_ATTR);
  }

  /**
   * The text content of the text box. 
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static String getText(MutableUINode node)
  {
    // Resolves whichever kind of value is stored on TEXT_ATTR: literal text, a bundle lookup or a
    // data binding.
    return resolveString(node.getAttributeValue(null, UIConstants.TEXT_ATTR));
  }
  
  /**
   * Set the text content of the text box. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setText(MutableUINode node, String text)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  /**
   * Set the text content of the text box from a resource bundle key.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object) 
   */
  public static void setTranslatableText(MutableUINode node, String bundleName, String key)
  {
      // Overwrites any literal text or binding on the node's TEXT_ATTR.
      node.setAttributeValue(UIConstants.TEXT_ATTR, new BundleBoundValue(bundleName, key));
  }

  /**
   * Bind the text content of the text box to a BoundValue.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object) 
   */
  public static void setTextBinding(MutableUINode node,
                                          BoundValue textVal)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, textVal);
  }

  /**
   * Bind the text content of the text box to Object. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setTextBinding(MutableUINode node,
                                          Object select)
  {
    // A new DataBoundValue is created on each call, as in the instance form.
    node.setAttributeValue(UIConstants.TEXT_ATTR, 
                           new DataBoundValue(select));
  }

  /**
   * Bind the text content of the text box to a factory and an expression. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setTextBinding(MutableUINode node,
                                          String namespace,
                                          String name,
                                          Object select)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, 
                           new DataBoundValue(namespace, name, select));
  }

  /**
   * The number of rows shown in the box; defaults to 1.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static int getRows(MutableUINode node)
  {
    // Uses the same fallback of 1 as the instance getter, so the two forms report the same value
    // for an unset attribute.
    return resolveInteger(node.getAttributeValue(null, UIConstants.ROWS_ATTR), 1);
  }
  
  /**
   * Set the number of rows shown in the box.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setRows(MutableUINode node, int rows)
  {
    node.setAttributeValue(UIConstants.ROWS_ATTR, 
                           IntegerUtils.getInteger(rows));
  }

  /**
   * The number of columns shown in the box.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static int getColumns(MutableUINode node)
  {
    // No fallback is given, matching the instance getColumns.
    return resolveInteger(node.getAttributeValue(null, UIConstants.COLUMNS_ATTR));
  }
  
  /**
   * Set the number of columns shown in the box.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setColumns(MutableUINode node, int columns)
  {
    node.setAttributeValue(UIConstants.COLUMNS_ATTR, 
                      IntegerUtils.getInteger(columns));
  }

  /**
   * The maximum number of characters allowed in the box.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static int getMaximumLength(MutableUINode node)
  {
    // No fallback is given, matching the instance getMaximumLength.
    return resolveInteger(node.getAttributeValue(null, 
                                              UIConstants.MAXIMUM_LENGTH_ATTR));
  }
  
  /**
   * Set the maximum number of characters allowed in the box.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setMaximumLength(MutableUINode node, int maximumLength)
  {
    node.setAttributeValue(UIConstants.MAXIMUM_LENGTH_ATTR, 
                           IntegerUtils.getInteger(maximumLength));
  }

  /**
   * Whether text should wrap when it reaches the right side of the box.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static String getWrap(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.WRAP_ATTR));
  }
  
  /**
   * Set whether text should wrap when it reaches the right side of the box.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setWrap(MutableUINode node, String wrap)
  {
    node.setAttributeValue(UIConstants.WRAP_ATTR, wrap);
  }

  /**
   * True if this is a Secret text field, meaning that its output is hidden on the client screen.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static boolean isSecret(MutableUINode node)
  {
    // An unset attribute resolves to false, the same as the instance isSecret.
    return resolveBoolean(node.getAttributeValue(null, 
                                                 UIConstants.SECRET_ATTR), 
                          false);
  }
  
  /**
   * Set whether this is a Secret text field, meaning that its output is hidden on the client screen.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setSecret(MutableUINode node, boolean isSecret)
  {
    node.setAttributeValue(UIConstants.SECRET_ATTR,
        BooleanUtils.getBoolean(isSecret));
  }

  /**
   * The required status of the field; defaults to 'no'.
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static String getRequired(MutableUINode node)
  {
    // An unset attribute resolves to "no", the same as the instance getRequired.
    return resolveString(node.getAttributeValue(null, UIConstants.REQUIRED_ATTR), "no");
  }
  
  /**
   * Set the required status of the field.
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setRequired(MutableUINode node, String required)
  {
    node.setAttributeValue(UIConstants.REQUIRED_ATTR, required);
  }
  
  /**
   * Defaults to false, independent of the required attribute.
   */
  public static boolean isShowRequired(MutableUINode node)
  {
    // If true, the widget will try to render itself in such a way
    // as to show that a value is required.
    return resolveBoolean(
      node.getAttributeValue(null, UIConstants.SHOW_REQUIRED_ATTR), false);
  }
  
  public static void setShowRequired(MutableUINode node,
    boolean showRequired)
  {
    node.setAttributeValue(UIConstants.SHOW_REQUIRED_ATTR,
      BooleanUtils.getBoolean(showRequired));
  }

  /**
   * Defaults to false, the same as the instance form.
   */
  public static boolean isNoAutoComplete(MutableUINode node)
  {
    // If true, auto-completion triggered by the browser will
    // be disabled.
    return resolveBoolean(
      node.getAttributeValue(null, UIConstants.NO_AUTO_COMPLETE_ATTR), 
                              false);
  }

  public static void setNoAutoComplete(MutableUINode node, boolean onOff)
  {
    node.setAttributeValue(UIConstants.NO_AUTO_COMPLETE_ATTR,
      BooleanUtils.getBoolean(onOff));
  }

  /**
   * The JavaScript handler that is fired in the OnChange event. 
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static String getOnChange(MutableUINode node)
  {
    // Returned as raw script text.
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.ON_CHANGE_ATTR));
  }

  /**
   * Set the JavaScript handler that is fired in the OnChange event. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setOnChange(MutableUINode node, String onChange)
  {
    node.setAttributeValue(UIConstants.ON_CHANGE_ATTR, onChange);
  }
  
  /**
   * The JavaScript handler that is fired in the OnSelect event. 
   * @see oracle.cabo.ui.MutableUINode#getAttributeValue(String, QName)
   */
  public static String getOnSelect(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.ON_SELECT_ATTR));
  }

  /**
   * Set the JavaScript handler that is fired in the OnSelect event. 
   * @see oracle.cabo.ui.MutableUINode#setAttributeValue(QName, Object)
   */
  public static void setOnSelect(MutableUINode node, String onSelect)
  {
    node.setAttributeValue(UIConstants.ON_SELECT_ATTR, onSelect);
  }
}
