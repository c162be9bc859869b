/*
 * Exposes the settings of a rich text editor component as typed accessors on a TextInputBean
 * subclass, storing each value in the bean's attribute map under a UIConstants key. Each instance
 * getter reads the stored value and resolves it to a String, int or boolean, sometimes with a
 * fallback argument. Setters store either a plain value or a binding, and a DataBoundValue is
 * built from a select object, optionally with a namespace and name. A parallel set of static
 * methods reads and writes the same keys on any MutableUINode with the same fallbacks, so code
 * holding only the node interface sees the same results as the bean. A plain value and a binding
 * for one attribute share one key, so whichever setter ran last decides what the getter resolves.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class RichTextEditorBean extends TextInputBean
{
  public RichTextEditorBean()
  {
    // Passes the fixed name "richTextEditor" to TextInputBean along with false; the protected
    // constructor at the end lets subclasses supply another name while still passing false.
    super(false, "richTextEditor");
  }

  public final String getRichTextModeDisplayHeight()
  {
    // Passes "100%" as resolveString's fallback. Because this size is a String rather than an int
    // like the text-mode height, it can carry a percentage, and "100%" is what an unset height
    // resolves to.
    return resolveString(getAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR), "100%");
  }

  public final void setRichTextModeDisplayHeight(String value)
  {
    // The String is stored unchanged, with no check that it is a usable size, so any text given
    // here is what the getter later resolves.
    setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR, value);
  }

  public final void setRichTextModeDisplayHeightBinding(BoundValue binding)
  {
    // The BoundValue goes under the same key as the plain value, so it replaces any earlier
    // setRichTextModeDisplayHeight call, and a later plain set replaces the binding in turn.
    setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR, binding);
  }

  public final void setRichTextModeDisplayHeightBinding(Object select)
  {
    // Wraps the select object in a DataBoundValue with no namespace or name; the three-argument
    // overload below is for a select qualified by a namespace and name.
    setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR, new DataBoundValue(select));
  }

  public final void setRichTextModeDisplayHeightBinding(String namespace, String name, Object select)
  {
    setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR, new DataBoundValue(namespace, name, select));
  }

  public final String getRichTextModeDisplayLength()
  {
    // Uses the same "100%" fallback as the height, so an editor with neither rich text size set
    // resolves "100%" for both.
    return resolveString(getAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR), "100%");
  }

  public final void setRichTextModeDisplayLength(String value)
  {
    setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR, value);
  }

  public final void setRichTextModeDisplayLengthBinding(BoundValue binding)
  {
    setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR, binding);
  }

  public final void setRichTextModeDisplayLengthBinding(Object select)
  {
    setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR, new DataBoundValue(select));
  }

  public final void setRichTextModeDisplayLengthBinding(String namespace, String name, Object select)
  {
    setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR, new DataBoundValue(namespace, name, select));
  }

  public final int getTextModeDisplayHeight()
  {
    // The fallback here is the int 1, unlike the "100%" strings above, so with no value or binding
    // stored the text-mode height resolves to 1.
    return resolveInteger(getAttributeValue(UIConstants.TEXT_MODE_DISPLAY_HEIGHT_ATTR), 1);
  }

  public final void setTextModeDisplayHeight(int value)
  {
    // IntegerUtils.getInteger turns the primitive into an Integer for the object-valued attribute
    // map; resolveInteger converts it back to int on reads.
    setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_HEIGHT_ATTR, IntegerUtils.getInteger(value));
  }

  public final void setTextModeDisplayHeightBinding(BoundValue binding)
  {
    setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_HEIGHT_ATTR, binding);
  }

  public final void setTextModeDisplayHeightBinding(Object select)
  {
    setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_HEIGHT_ATTR, new DataBoundValue(select));
  }

  public final void setTextModeDisplayHeightBinding(String namespace, String name, Object select)
  {
    setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_HEIGHT_ATTR, new DataBoundValue(namespace, name, select));
  }

  public final int getTextModeDisplayLength()
  {
    // No fallback argument is passed, so an unset text-mode length resolves through one-argument
    // resolveInteger rather than to the 1 used for the height.
    return resolveInteger(getAttributeValue(UIConstants.TEXT_MODE_DISPLAY_LENGTH_ATTR));
  }

  public final void setTextModeDisplayLength(int value)
  {
    // Boxed through IntegerUtils.getInteger, the same way as the text-mode height.
    setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_LENGTH_ATTR, IntegerUtils.getInteger(value));
  }

  public final void setTextModeDisplayLengthBinding(BoundValue binding)
  {
    setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_LENGTH_ATTR, binding);
  }

  public final void setTextModeDisplayLengthBinding(Object select)
  {
    setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_LENGTH_ATTR, new DataBoundValue(select));
  }

  public final void setTextModeDisplayLengthBinding(String namespace, String name, Object select)
  {
    setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_LENGTH_ATTR, new DataBoundValue(namespace, name, select));
  }

  public final boolean isFontBar()
  {
    // Fallback is false, so the font bar is off unless set. The edit, style, alignment, bullets
    // and indentation groups below use true instead.
    return resolveBoolean(getAttributeValue(UIConstants.FONT_BAR_ATTR), false);
  }

  public final void setFontBar(boolean value)
  {
    // BooleanUtils.getBoolean turns the primitive into a Boolean object for storage;
    // resolveBoolean turns it back on reads.
    setAttributeValue(UIConstants.FONT_BAR_ATTR, BooleanUtils.getBoolean(value));
  }

  public final boolean isEditGroup()
  {
    // Fallback is true, so this group stays on unless setEditGroup(false) stores false.
    return resolveBoolean(getAttributeValue(UIConstants.EDIT_GROUP_ATTR), true);
  }

  public final void setEditGroup(boolean value)
  {
    setAttributeValue(UIConstants.EDIT_GROUP_ATTR, BooleanUtils.getBoolean(value));
  }

  public final boolean isStyleGroup()
  {
    // Fallback true, like the edit group.
    return resolveBoolean(getAttributeValue(UIConstants.STYLE_GROUP_ATTR), true);
  }

  public final void setStyleGroup(boolean value)
  {
    setAttributeValue(UIConstants.STYLE_GROUP_ATTR, BooleanUtils.getBoolean(value));
  }

  public final boolean isAlignmentGroup()
  {
    return resolveBoolean(getAttributeValue(UIConstants.ALIGNMENT_GROUP_ATTR), true);
  }

  public final void setAlignmentGroup(boolean value)
  {
    setAttributeValue(UIConstants.ALIGNMENT_GROUP_ATTR, BooleanUtils.getBoolean(value));
  }

  public final boolean isBulletsGroup()
  {
    return resolveBoolean(getAttributeValue(UIConstants.BULLETS_GROUP_ATTR), true);
  }

  public final void setBulletsGroup(boolean value)
  {
    setAttributeValue(UIConstants.BULLETS_GROUP_ATTR, BooleanUtils.getBoolean(value));
  }

  public final boolean isIndentationGroup()
  {
    return resolveBoolean(getAttributeValue(UIConstants.INDENTATION_GROUP_ATTR), true);
  }

  public final void setIndentationGroup(boolean value)
  {
    setAttributeValue(UIConstants.INDENTATION_GROUP_ATTR, BooleanUtils.getBoolean(value));
  }

  public final boolean isHyperlinkButton()
  {
    // Fallback false, like the font bar, so this button must be switched on explicitly.
    return resolveBoolean(getAttributeValue(UIConstants.HYPERLINK_BUTTON_ATTR), false);
  }

  public final void setHyperlinkButton(boolean value)
  {
    setAttributeValue(UIConstants.HYPERLINK_BUTTON_ATTR, BooleanUtils.getBoolean(value));
  }

  public final String getImageUploadUri()
  {
    // No fallback is passed. This URI and the click-through URI have only plain String setters,
    // with no binding overloads, so they can only be set directly.
    return resolveString(getAttributeValue(UIConstants.IMAGE_UPLOAD_URI_ATTR));
  }

  public final void setImageUploadUri(String value)
  {
    setAttributeValue(UIConstants.IMAGE_UPLOAD_URI_ATTR, value);
  }

  /**
   * Read and written the same way as the image upload URI: a String with no fallback argument and
   * no binding overloads.
   */
  public final String getClickThruDestinationUri()
  {
    return resolveString(getAttributeValue(UIConstants.CLICK_THRU_DESTINATION_URI_ATTR));
  }

  public final void setClickThruDestinationUri(String value)
  {
    setAttributeValue(UIConstants.CLICK_THRU_DESTINATION_URI_ATTR, value);
  }

  public final int getRenderingMode()
  {
    // No fallback is passed, and setRenderingMode stores any int without a range check, so
    // whatever int was set is what this resolves.
    return resolveInteger(getAttributeValue(UIConstants.RENDERING_MODE_ATTR));
  }

  public final void setRenderingMode(int value)
  {
    setAttributeValue(UIConstants.RENDERING_MODE_ATTR, IntegerUtils.getInteger(value));
  }

  public final boolean isSwitchModeHyperlink()
  {
    // Fallback true, so the switch-mode hyperlink is on unless turned off.
    return resolveBoolean(getAttributeValue(UIConstants.SWITCH_MODE_HYPERLINK_ATTR), true);
  }

  public final void setSwitchModeHyperlink(boolean value)
  {
    setAttributeValue(UIConstants.SWITCH_MODE_HYPERLINK_ATTR, BooleanUtils.getBoolean(value));
  }

  public static String getRichTextModeDisplayHeight(MutableUINode node)
  {
    // The static form reads from the given node, passing null as getAttributeValue's first
    // argument, with the same "100%" fallback as the instance getter, so both paths resolve an
    // unset height alike.
    return resolveString(node.getAttributeValue(null, UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR), "100%");
  }

  public static void setRichTextModeDisplayHeight(MutableUINode node, String value)
  {
    // Writes straight onto the node; node is dereferenced without a check, so passing null throws
    // NullPointerException.
    node.setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR, value);
  }

  public static void setRichTextModeDisplayHeightBinding(MutableUINode node, BoundValue binding)
  {
    node.setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR, binding);
  }

  public static void setRichTextModeDisplayHeightBinding(MutableUINode node, Object select)
  {
    // Same DataBoundValue wrapping as the instance overload, applied to the node instead of this
    // bean.
    node.setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR, new DataBoundValue(select));
  }

  public static void setRichTextModeDisplayHeightBinding(MutableUINode node, String namespace, String name, Object select)
  {
    node.setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR, new DataBoundValue(namespace, name, select));
  }

  public static String getRichTextModeDisplayLength(MutableUINode node)
  {
    // The "100%" fallback matches the instance getter for the rich text length.
    return resolveString(node.getAttributeValue(null, UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR), "100%");
  }

  public static void setRichTextModeDisplayLength(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR, value);
  }

  public static void setRichTextModeDisplayLengthBinding(MutableUINode node, BoundValue binding)
  {
    node.setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR, binding);
  }

  public static void setRichTextModeDisplayLengthBinding(MutableUINode node, Object select)
  {
    node.setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR, new DataBoundValue(select));
  }

  public static void setRichTextModeDisplayLengthBinding(MutableUINode node, String namespace, String name, Object select)
  {
    node.setAttributeValue(UIConstants.RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR, new DataBoundValue(namespace, name, select));
  }

  public static int getTextModeDisplayHeight(MutableUINode node)
  {
    // Fallback 1, matching the instance getTextModeDisplayHeight.
    return resolveInteger(node.getAttributeValue(null, UIConstants.TEXT_MODE_DISPLAY_HEIGHT_ATTR), 1);
  }

  public static void setTextModeDisplayHeight(MutableUINode node, int value)
  {
    // Boxed with IntegerUtils.getInteger before it is stored on the node, as in the instance
    // setter.
    node.setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_HEIGHT_ATTR, IntegerUtils.getInteger(value));
  }

  public static void setTextModeDisplayHeightBinding(MutableUINode node, BoundValue binding)
  {
    node.setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_HEIGHT_ATTR, binding);
  }

  public static void setTextModeDisplayHeightBinding(MutableUINode node, Object select)
  {
    node.setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_HEIGHT_ATTR, new DataBoundValue(select));
  }

  public static void setTextModeDisplayHeightBinding(MutableUINode node, String namespace, String name, Object select)
  {
    node.setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_HEIGHT_ATTR, new DataBoundValue(namespace, name, select));
  }

  public static int getTextModeDisplayLength(MutableUINode node)
  {
    // No fallback, matching the instance getter, so an unset length resolves through one-argument
    // resolveInteger.
    return resolveInteger(node.getAttributeValue(null, UIConstants.TEXT_MODE_DISPLAY_LENGTH_ATTR));
  }

  public static void setTextModeDisplayLength(MutableUINode node, int value)
  {
    node.setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_LENGTH_ATTR, IntegerUtils.getInteger(value));
  }

  public static void setTextModeDisplayLengthBinding(MutableUINode node, BoundValue binding)
  {
    node.setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_LENGTH_ATTR, binding);
  }

  public static void setTextModeDisplayLengthBinding(MutableUINode node, Object select)
  {
    node.setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_LENGTH_ATTR, new DataBoundValue(select));
  }

  public static void setTextModeDisplayLengthBinding(MutableUINode node, String namespace, String name, Object select)
  {
    node.setAttributeValue(UIConstants.TEXT_MODE_DISPLAY_LENGTH_ATTR, new DataBoundValue(namespace, name, select));
  }

  public static boolean isFontBar(MutableUINode node)
  {
    // Fallback false, matching the instance isFontBar.
    return resolveBoolean(node.getAttributeValue(null, UIConstants.FONT_BAR_ATTR), false);
  }

  public static void setFontBar(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.FONT_BAR_ATTR, BooleanUtils.getBoolean(value));
  }

  public static boolean isEditGroup(MutableUINode node)
  {
    // Fallback true, as in the instance getter; the style, alignment, bullets and indentation
    // forms below also use true.
    return resolveBoolean(node.getAttributeValue(null, UIConstants.EDIT_GROUP_ATTR), true);
  }

  public static void setEditGroup(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.EDIT_GROUP_ATTR, BooleanUtils.getBoolean(value));
  }

  public static boolean isStyleGroup(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.STYLE_GROUP_ATTR), true);
  }

  public static void setStyleGroup(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.STYLE_GROUP_ATTR, BooleanUtils.getBoolean(value));
  }

  public static boolean isAlignmentGroup(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.ALIGNMENT_GROUP_ATTR), true);
  }

  public static void setAlignmentGroup(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.ALIGNMENT_GROUP_ATTR, BooleanUtils.getBoolean(value));
  }

  public static boolean isBulletsGroup(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.BULLETS_GROUP_ATTR), true);
  }

  public static void setBulletsGroup(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.BULLETS_GROUP_ATTR, BooleanUtils.getBoolean(value));
  }

  public static boolean isIndentationGroup(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null, UIConstants.INDENTATION_GROUP_ATTR), true);
  }

  public static void setIndentationGroup(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.INDENTATION_GROUP_ATTR, BooleanUtils.getBoolean(value));
  }

  public static boolean isHyperlinkButton(MutableUINode node)
  {
    // Fallback false, matching the instance isHyperlinkButton.
    return resolveBoolean(node.getAttributeValue(null, UIConstants.HYPERLINK_BUTTON_ATTR), false);
  }

  public static void setHyperlinkButton(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.HYPERLINK_BUTTON_ATTR, BooleanUtils.getBoolean(value));
  }

  public static String getImageUploadUri(MutableUINode node)
  {
    // No fallback and no static binding overloads, mirroring the instance accessors for this URI.
    return resolveString(node.getAttributeValue(null, UIConstants.IMAGE_UPLOAD_URI_ATTR));
  }

  public static void setImageUploadUri(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.IMAGE_UPLOAD_URI_ATTR, value);
  }

  public static String getClickThruDestinationUri(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.CLICK_THRU_DESTINATION_URI_ATTR));
  }

  public static void setClickThruDestinationUri(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.CLICK_THRU_DESTINATION_URI_ATTR, value);
  }

  public static int getRenderingMode(MutableUINode node)
  {
    // No fallback; any int previously stored on the node is what this resolves.
    return resolveInteger(node.getAttributeValue(null, UIConstants.RENDERING_MODE_ATTR));
  }

  public static void setRenderingMode(MutableUINode node, int value)
  {
    node.setAttributeValue(UIConstants.RENDERING_MODE_ATTR, IntegerUtils.getInteger(value));
  }

  public static boolean isSwitchModeHyperlink(MutableUINode node)
  {
    // Fallback true, matching the instance isSwitchModeHyperlink.
    return resolveBoolean(node.getAttributeValue(null, UIConstants.SWITCH_MODE_HYPERLINK_ATTR), true);
  }

  public static void setSwitchModeHyperlink(MutableUINode node, boolean value)
  {
    // Stores a Boolean object built by BooleanUtils.getBoolean, so the node holds the same kind of
    // value the instance setter writes.
    node.setAttributeValue(UIConstants.SWITCH_MODE_HYPERLINK_ATTR, BooleanUtils.getBoolean(value));
  }

  /**
   * Protected constructor for subclasses, which supply their own name. The boolean argument is not
   * passed on; super always receives false.
   */
  protected RichTextEditorBean(boolean ignored, String name)
  {
    super(false, name);
  }
}
