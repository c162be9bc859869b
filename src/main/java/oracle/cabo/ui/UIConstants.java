package oracle.cabo.ui;

/**
 * The attribute keys and node roles of the UI namespace. Each key is stored under the
 * attribute's name.
 */
public interface UIConstants
{
  public static final String MARLIN_NAMESPACE = "http://xmlns.oracle.com/uix/ui";

  public static final NodeRole USER_INVISIBLE_ROLE = new NodeRole("userInvisible");

  public static final AttributeKey ON_LOAD_ATTR = AttributeKey.getAttributeKey("onLoad");
  public static final AttributeKey ON_UNLOAD_ATTR = AttributeKey.getAttributeKey("onUnload");
  public static final AttributeKey NAVIGATION_FORM_NAME_ATTR = AttributeKey.getAttributeKey("navigationFormName");
  public static final AttributeKey NAVIGATION_EXCLUDE_NAMES_ATTR = AttributeKey.getAttributeKey("navigationExcludeNames");
  public static final AttributeKey ON_NAVIGATE_ATTR = AttributeKey.getAttributeKey("onNavigate");
  public static final AttributeKey DIRTY_ATTR = AttributeKey.getAttributeKey("dirty");
  public static final AttributeKey INITIAL_FOCUS_ID_ATTR = AttributeKey.getAttributeKey("initialFocusId");
  public static final AttributeKey REQUESTED_FOCUS_ID_ATTR = AttributeKey.getAttributeKey("requestedFocusId");
  public static final AttributeKey FIRST_CLICK_PASSED_ATTR = AttributeKey.getAttributeKey("firstClickPassed");
  public static final AttributeKey BLOCK_ON_EVERY_SUBMIT_ATTR = AttributeKey.getAttributeKey("blockOnEverySubmit");
  public static final AttributeKey ON_BLUR_VALIDATER_ATTR = AttributeKey.getAttributeKey("onBlurValidater");
  public static final AttributeKey ON_SUBMIT_VALIDATER_ATTR = AttributeKey.getAttributeKey("onSubmitValidater");
  public static final AttributeKey PRIMARY_CLIENT_ACTION_ATTR = AttributeKey.getAttributeKey("primaryClientAction");
  public static final AttributeKey ENTER_CLIENT_ACTION_ATTR = AttributeKey.getAttributeKey("enterClientAction");
  public static final AttributeKey TEXT_ATTR = AttributeKey.getAttributeKey("text");
  public static final AttributeKey ROWS_ATTR = AttributeKey.getAttributeKey("rows");
  public static final AttributeKey COLUMNS_ATTR = AttributeKey.getAttributeKey("columns");
  public static final AttributeKey MAXIMUM_LENGTH_ATTR = AttributeKey.getAttributeKey("maximumLength");
  public static final AttributeKey WRAP_ATTR = AttributeKey.getAttributeKey("wrap");
  public static final AttributeKey SECRET_ATTR = AttributeKey.getAttributeKey("secret");
  public static final AttributeKey REQUIRED_ATTR = AttributeKey.getAttributeKey("required");
  public static final AttributeKey SHOW_REQUIRED_ATTR = AttributeKey.getAttributeKey("showRequired");
  public static final AttributeKey NO_AUTO_COMPLETE_ATTR = AttributeKey.getAttributeKey("noAutoComplete");
  public static final AttributeKey ON_CHANGE_ATTR = AttributeKey.getAttributeKey("onChange");
  public static final AttributeKey ON_SELECT_ATTR = AttributeKey.getAttributeKey("onSelect");
  public static final AttributeKey RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR = AttributeKey.getAttributeKey("richTextModeDisplayHeight");
  public static final AttributeKey RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR = AttributeKey.getAttributeKey("richTextModeDisplayLength");
  public static final AttributeKey TEXT_MODE_DISPLAY_HEIGHT_ATTR = AttributeKey.getAttributeKey("textModeDisplayHeight");
  public static final AttributeKey TEXT_MODE_DISPLAY_LENGTH_ATTR = AttributeKey.getAttributeKey("textModeDisplayLength");
  public static final AttributeKey FONT_BAR_ATTR = AttributeKey.getAttributeKey("fontBar");
  public static final AttributeKey EDIT_GROUP_ATTR = AttributeKey.getAttributeKey("editGroup");
  public static final AttributeKey STYLE_GROUP_ATTR = AttributeKey.getAttributeKey("styleGroup");
  public static final AttributeKey ALIGNMENT_GROUP_ATTR = AttributeKey.getAttributeKey("alignmentGroup");
  public static final AttributeKey BULLETS_GROUP_ATTR = AttributeKey.getAttributeKey("bulletsGroup");
  public static final AttributeKey INDENTATION_GROUP_ATTR = AttributeKey.getAttributeKey("indentationGroup");
  public static final AttributeKey HYPERLINK_BUTTON_ATTR = AttributeKey.getAttributeKey("hyperlinkButton");
  public static final AttributeKey IMAGE_UPLOAD_URI_ATTR = AttributeKey.getAttributeKey("imageUploadUri");
  public static final AttributeKey CLICK_THRU_DESTINATION_URI_ATTR = AttributeKey.getAttributeKey("clickThruDestinationUri");
  public static final AttributeKey RENDERING_MODE_ATTR = AttributeKey.getAttributeKey("renderingMode");
  public static final AttributeKey SWITCH_MODE_HYPERLINK_ATTR = AttributeKey.getAttributeKey("switchModeHyperlink");
  public static final AttributeKey PROMPT_ATTR = AttributeKey.getAttributeKey("prompt");
  public static final AttributeKey LONG_DESC_URL_ATTR = AttributeKey.getAttributeKey("longDescUrl");
  public static final AttributeKey TARGET_FRAME_ATTR = AttributeKey.getAttributeKey("targetFrame");
  public static final AttributeKey V_ALIGN_ATTR = AttributeKey.getAttributeKey("vAlign");
  public static final AttributeKey MESSAGE_TYPE_ATTR = AttributeKey.getAttributeKey("messageType");
  public static final AttributeKey TIP_ATTR = AttributeKey.getAttributeKey("tip");
  public static final AttributeKey MESSAGE_ATTR = AttributeKey.getAttributeKey("message");
  public static final AttributeKey ANCHOR_ATTR = AttributeKey.getAttributeKey("anchor");
  public static final AttributeKey CONTENT_STYLE_CLASS_ATTR = AttributeKey.getAttributeKey("contentStyleClass");
  public static final AttributeKey ACCESS_KEY_ATTR = AttributeKey.getAttributeKey("accessKey");
  public static final AttributeKey ID_ATTR = AttributeKey.getAttributeKey("id");
  public static final AttributeKey DATA_TYPE_ATTR = AttributeKey.getAttributeKey("dataType");
  public static final AttributeKey SHORT_DESC_ATTR = AttributeKey.getAttributeKey("shortDesc");
  public static final AttributeKey READ_ONLY_ATTR = AttributeKey.getAttributeKey("readOnly");
  public static final AttributeKey FONT_BEAN_ATTR = AttributeKey.getAttributeKey("fontBean");
  public static final AttributeKey FONT_COLOR_BEAN_ATTR = AttributeKey.getAttributeKey("fontColorBean");
  public static final AttributeKey FONT_SIZE_BEAN_ATTR = AttributeKey.getAttributeKey("fontSizeBean");
  public static final AttributeKey INLINE_STYLE_ATTR = AttributeKey.getAttributeKey("inlineStyle");
  public static final AttributeKey NAME_ATTR = AttributeKey.getAttributeKey("name");
  public static final AttributeKey LIST_STYLE_ATTR = AttributeKey.getAttributeKey("listStyle");
  public static final AttributeKey SELECTED_INDEX_ATTR = AttributeKey.getAttributeKey("selectedIndex");
  public static final AttributeKey RENDERED_ATTR = AttributeKey.getAttributeKey("rendered");
  public static final AttributeKey QUICK_LINKS_SHOWN_ATTR = AttributeKey.getAttributeKey("quickLinksShown");
  public static final AttributeKey TITLE_ATTR = AttributeKey.getAttributeKey("title");
  public static final AttributeKey HEIGHT_ATTR = AttributeKey.getAttributeKey("height");
  public static final AttributeKey STYLE_CLASS_ATTR = AttributeKey.getAttributeKey("styleClass");
  public static final AttributeKey ANCESTOR_PATH_ATTR = AttributeKey.getAttributeKey("ancestorPath");
  public static final AttributeKey CHROME_TYPE_ATTR = AttributeKey.getAttributeKey("chromeType");
  public static final AttributeKey DESTINATION_ATTR = AttributeKey.getAttributeKey("destination");
  public static final AttributeKey SELECTED_ATTR = AttributeKey.getAttributeKey("selected");
  public static final AttributeKey DISABLED_ATTR = AttributeKey.getAttributeKey("disabled");
  public static final AttributeKey ON_CLICK_ATTR = AttributeKey.getAttributeKey("onClick");
  public static final AttributeKey H_ALIGN_ATTR = AttributeKey.getAttributeKey("hAlign");
  public static final AttributeKey COLUMN_SPAN_ATTR = AttributeKey.getAttributeKey("columnSpan");
  public static final AttributeKey CURRENT_INDEX_ATTR = AttributeKey.getAttributeKey("currentIndex");
  public static final AttributeKey SIZE_ATTR = AttributeKey.getAttributeKey("size");
  public static final AttributeKey DISCLOSED_ATTR = AttributeKey.getAttributeKey("disclosed");
  public static final AttributeKey DISCLOSED_TEXT_ATTR = AttributeKey.getAttributeKey("disclosedText");
  public static final AttributeKey UNDISCLOSED_TEXT_ATTR = AttributeKey.getAttributeKey("undisclosedText");
  public static final AttributeKey FORM_NAME_ATTR = AttributeKey.getAttributeKey("formName");
  public static final AttributeKey FORM_SUBMITTED_ATTR = AttributeKey.getAttributeKey("formSubmitted");
  public static final AttributeKey UNVALIDATED_ATTR = AttributeKey.getAttributeKey("unvalidated");
  public static final AttributeKey PARTIAL_RENDER_MODE_ATTR = AttributeKey.getAttributeKey("partialRenderMode");
  public static final AttributeKey PARTIAL_TARGETS_ATTR = AttributeKey.getAttributeKey("partialTargets");
  public static final AttributeKey ICON_ATTR = AttributeKey.getAttributeKey("icon");
  public static final AttributeKey SOURCE_ATTR = AttributeKey.getAttributeKey("source");
  public static final AttributeKey WIDTH_ATTR = AttributeKey.getAttributeKey("width");
  public static final AttributeKey IMAGE_ATTR = AttributeKey.getAttributeKey("image");
  public static final AttributeKey HEADER_STYLE_SWITCH_ATTR = AttributeKey.getAttributeKey("headerStyleSwitch");
  public static final AttributeKey CELL_PADDING_ATTR = AttributeKey.getAttributeKey("cellPadding");
  public static final AttributeKey VALUE_ATTR = AttributeKey.getAttributeKey("value");
  public static final AttributeKey CHILD_NAME_ATTR = AttributeKey.getAttributeKey("childName");
  public static final AttributeKey GENERATES_CONTENT_ATTR = AttributeKey.getAttributeKey("generatesContent");
  public static final AttributeKey WRAPPING_DISABLED_ATTR = AttributeKey.getAttributeKey("wrappingDisabled");
  public static final AttributeKey CELL_SPACING_ATTR = AttributeKey.getAttributeKey("cellSpacing");
}
