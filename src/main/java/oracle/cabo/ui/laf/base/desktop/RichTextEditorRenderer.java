/*
 * Renders a rich text editor form field for desktop agents, choosing between an iframe editor with
 * a toolbar and a plain textarea. render checks the agent to decide which toolbar groups the
 * browser gets, then reads node attributes to build a tree of layout beans: an optional
 * mode-switch link row, a font bar and button bar, a hidden text input holding the value, and the
 * iframe plus a script that creates a RichTextEditorProxy and copies the hidden value into the
 * iframe. Private helpers build single toolbar cells, dividers, pop-up scripts and the switch
 * link, and the whole table is rendered once at the end. The table rendering context's
 * transformed-names flag is turned off while the table renders and then set back.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;
import java.util.ResourceBundle;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.FormattedTextBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionContainerBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.collection.Parameter;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.FormRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.base.xhtml.jsLibs.AliasedScriptlet;
import oracle.cabo.ui.partial.PartialPageRendererUtils;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.NonEmptyValidater;

/**
 * Desktop renderer for the rich text editor. Attribute keys such as ID_ATTR and TEXT_ATTR are used
 * unqualified and come from the superclass or the implemented constants interface.
 */
public class RichTextEditorRenderer extends
    oracle.cabo.ui.laf.base.xhtml.RichTextEditorRenderer 
    implements BaseDesktopConstants {

  /**
   * Resource bundle looked up on each render with the request locale. It supplies every tooltip,
   * the switch-link labels, the HTML Source label and the max-length alert text.
   */
  private static final String _BUNDLE_NAME = 
    "oracle.cabo.ui.laf.oracle.desktop.resource.BLAFBundle";

  /**
   * Divider cell shared by all renders, built once by _addDivider and then added again to every
   * button row that needs a separator. It is volatile so that other threads see the cell only
   * after its div has been attached.
   */
  private static volatile CellFormatBean _DIVIDER_BEAN;

  /**
   * Prefix for toolbar image names, which are appended to the base image URI. For example, the cut
   * image becomes base URI + "/rte/rte_cut_enabled.gif".
   */
  private static final String _PATH = "/rte/";
  private static final String _CUT_IMAGE =  _PATH + "rte_cut_enabled.gif";
  private static final String _COPY_IMAGE =  _PATH + "rte_copy_enabled.gif";
  private static final String _PASTE_IMAGE =  _PATH + "rte_paste_enabled.gif";
  private static final String _BOLD_IMAGE =  _PATH + "rte_bold_enabled.gif";
  private static final String _ITALIC_IMAGE =  _PATH + "rte_italic_enabled.gif";
  private static final String _UNDERLINE_IMAGE =  _PATH + 
    "rte_underline_enabled.gif";
  private static final String _CLICK_THRU_URL_IMAGE =  _PATH + 
    "rte_copytourl_enabled.gif";
  private static final String _HYPERLINK_IMAGE =  _PATH + 
    "rte_hyperlink_enabled.gif";
  private static final String _IMAGE_UPLOAD_IMAGE =  _PATH + 
    "rte_image_enabled.gif";
  private static final String _ALIGN_LEFT_IMAGE =  _PATH + 
    "rte_alignleft_enabled.gif";
  /**
   * The BIDI variants replace the plain align, list and indent images when the context is
   * right-to-left. Cut, copy, paste, style, center, hyperlink and upload images have no BIDI form.
   */
  private static final String _BIDI_ALIGN_LEFT_IMAGE =  _PATH + 
    "rte_alignleft_bidi_enabled.gif";
  private static final String _ALIGN_CENTER_IMAGE =  _PATH + 
    "rte_aligncenter_enabled.gif";
  private static final String _ALIGN_RIGHT_IMAGE =  _PATH + 
    "rte_alignright_enabled.gif";
  private static final String _BIDI_ALIGN_RIGHT_IMAGE =  _PATH + 
   "rte_alignright_bidi_enabled.gif";
  private static final String _BULLET_LIST_IMAGE =  _PATH + 
    "rte_bulletlist_enabled.gif";
  private static final String _BIDI_BULLET_LIST_IMAGE =  _PATH + 
    "rte_bulletlist_bidi_enabled.gif";
  private static final String _INDENT_IMAGE =  _PATH + 
    "rte_indent_enabled.gif";
  private static final String _BIDI_INDENT_IMAGE =  _PATH + 
    "rte_indent_bidi_enabled.gif";
  private static final String _NUMBER_LIST_IMAGE =  _PATH + 
    "rte_numberlist_enabled.gif";
  private static final String _BIDI_NUMBER_LIST_IMAGE =  _PATH + 
    "rte_numberlist_bidi_enabled.gif";
  private static final String _OUTDENT_IMAGE =  _PATH + 
    "rte_outdent_enabled.gif";
  private static final String _BIDI_OUTDENT_IMAGE =  _PATH + 
    "rte_outdent_bidi_enabled.gif";
  /**
   * Script library name, used to register the scriptlet at class load and passed to
   * XhtmlLafUtils.addLib on each render.
   */
  private static final String _RICH_TEXT_EDITOR_LIB = "RichTextEditor";

  static 
  {
    // Registering the aliased scriptlet in the static initializer makes it exist before any render
    // asks for the library by this name.
    AliasedScriptlet scriptlet = new AliasedScriptlet(_RICH_TEXT_EDITOR_LIB,
                                                      null, null);
    scriptlet.registerSelf();
  }

  /**
   * Builds the whole editor for one node and renders it. Browser detection and the rendering-mode
   * attribute choose between the iframe editor and the textarea. In both modes the field is
   * submitted under componentId, and a RichTextEditorProxy script object named objName is created
   * on the page.
   */
  public void render(
    RenderingContext context, UINode node) throws IOException
  {      
    // The ID must be non-null, because every derived id below is built from it and the replace
    // call that builds objName dereferences it.
    String componentId = (String)node.getAttributeValue(context, ID_ATTR);
    String parentFormName = BaseLafUtils.getParentFormName(context);

    boolean isTransformedNames = false;
    TableRenderingContext trc = 
                         TableRenderingContext.getTableRenderingContext(context);
    if (trc != null)
    {
      // The previous flag value returned here is kept in isTransformedNames and handed back after
      // the table renders, so names inside this editor are not transformed while other table
      // rendering keeps its setting.
      isTransformedNames = trc.setUsesTransformedNames(false);
    }    
    
    // Adding the library makes the page define RichTextEditorProxy, which both branches
    // instantiate in their generated script.
    XhtmlLafUtils.addLib(context, _RICH_TEXT_EDITOR_LIB);

    // Example: ID "form:notes" gives iFrameName "form:notes_IFRAME" and objName "form_notes_rte".
    // Colons are replaced because objName becomes a JavaScript variable name, and ':' is not
    // allowed in an identifier.
    String iFrameName = componentId + "_IFRAME";
    String objName    = (componentId.replace(':', '_')+"_rte");


    // The resolved maximum length is passed to the proxy constructor in both modes. In text mode
    // it is also set on the textarea.
    int maxLength =
      BaseWebBean.resolveInteger(node.getAttributeValue(context, 
                                                        MAXIMUM_LENGTH_ATTR));

    // A CLOB data type forces maxLength to -1. The proxy then receives -1, and the textarea branch
    // skips setMaximumLength.
    if ( "CLOB".equals((String)node.getAttributeValue(context, DATA_TYPE_ATTR)) )
    {
      maxLength = -1;
    }

    ResourceBundle bundle = 
      ResourceBundle.getBundle(_BUNDLE_NAME, 
                               context.getLocaleContext().getLocale());

    Agent agent = context.getAgent();
    String text = (String)node.getAttributeValue(context, TEXT_ATTR);

    /**
     * Preprocessing of meta characters happen here.
     */
    FormattedTextBean formatter = new FormattedTextBean();
    formatter.setText(text);
    text = formatter.getText();
    // getRequired in this class yields "no" when the attribute is absent. requiredFlag is true
    // only for the exact string "yes".
    String required = getRequired(context, node);
    boolean requiredFlag = "yes".equals(required);



    // useTextMode starts true and supported starts false. An agent that matches none of the three
    // branches below therefore always gets the textarea.
    boolean useTextMode = true;
    boolean supported = false;

    int agentApplication = agent.getAgentApplication();
    int agentOS = agent.getAgentOS();

    // The browser label is passed as the last argument of the proxy constructor. It stays "Other"
    // for unrecognised agents.
    String browser = "Other";
    boolean isGecko = false;
    boolean isWebKit = false;
    boolean isIE = false;   
    boolean supportsFontBar = false;
    boolean supportsFontFamily = false;
    boolean supportsFontColor = false;
    boolean supportsFontSize = false;
    boolean supportsEditGroup = false;
    boolean supportsStyleGroup = false;
    boolean supportsAlignmentGroup = false;
    boolean supportsBulletsGroup = false;
    boolean supportsIndentationGroup = false;
    boolean supportsHyperlinkButton = false;
    boolean supportsSwitchModeHyperlink = false;

    // Windows OS, IE application, desktop agent
    if ((agentOS == Agent.OS_WINDOWS) && (agentApplication == Agent.APPLICATION_IEXPLORER) &&
        (agent.getAgentType() == Agent.TYPE_DESKTOP)) {
        browser = "IE_Win";
        supported = true;
        supportsFontBar = true;
        supportsFontFamily = true;
        supportsFontColor = true;
        supportsFontSize = true;
        supportsEditGroup = true;
        supportsStyleGroup = true;
        supportsAlignmentGroup = true;
        supportsBulletsGroup = true;
        supportsIndentationGroup = true;
        isIE = true;
    } else if ((agentApplication == Agent.APPLICATION_GECKO)) 
    {
        // Any Gecko agent, on any OS and of any type, gets every group except the edit group,
        // because supportsEditGroup stays false.
        browser = "Gecko";       
        supported = true;
        supportsFontBar = true;
        supportsFontFamily = true;
        supportsFontColor = true;
        supportsFontSize = true;
        supportsStyleGroup = true;
        supportsAlignmentGroup = true;
        supportsBulletsGroup = true;
        supportsIndentationGroup = true;
        isGecko = true;
    } else if ((agentApplication == Agent.APPLICATION_WEBKIT)) 
    {
        // WebKit gets only the font bar (family and colour, not size), the style group and the
        // alignment group. isWebKit also changes the iframe src and makes the restore script set
        // contentEditable.
        browser = "Webkit";
        supported = true;
        supportsFontBar = true;
        supportsFontFamily = true;
        supportsFontColor = true;
        supportsStyleGroup = true;
        supportsAlignmentGroup = true;
        isWebKit = true;
    }
    
    // Only a recognised browser can use the toolbar mode. For any other browser useTextMode
    // stays true, and that selects the plain textarea branch.
    if (supported)
    {
      // The attribute is cast straight to Integer. A null value or 1 selects the iframe editor,
      // and any other value keeps the textarea.
      Integer mode =(Integer)node.getAttributeValue(context, RENDERING_MODE_ATTR);

      // useTextMode == false builds the iframe toolbar editor, and true builds the plain
      // textarea. A null rendering mode or mode 1 selects the iframe editor.
      if (mode == null || (mode.intValue() == 1)) 
      {
        useTextMode = false;
      }
    
      // The iframe editor is kept only when the configuration is in inaccessible mode; otherwise
      // the else branch forces text mode whatever the rendering mode says. Example: Gecko with a
      // null mode gets the iframe only in inaccessible mode. The switch-mode link is offered only
      // on that path, and only when its attribute is Boolean.TRUE.
      if (AccessibilityMode.isInaccessibleMode(context.getConfiguration()))
      {
        Object switchModeHyperlink = 
           node.getAttributeValue(context, SWITCH_MODE_HYPERLINK_ATTR);
        supportsSwitchModeHyperlink = Boolean.TRUE.equals(switchModeHyperlink);    
      }
      else
      {
        useTextMode = true;
      }
    }

    // The short description serves as the editor table's summary, the iframe title, the content
    // cell's short description and the textarea's short description.
    String toolBarTitle = (String)node.getAttributeValue(context, SHORT_DESC_ATTR);
  
    // The outer table holds the optional switch-link row first, then the toolbar row. The single
    // cell of that row receives either the whole iframe editor table or the proxy script plus the
    // textarea.
    TableLayoutBean table = new TableLayoutBean();
    table.setWidth("100%");

    if (supportsSwitchModeHyperlink)
    {
      table.addRowLayout(_renderSwitchModeHyperLink(componentId, 
                          useTextMode, bundle));
    }

    RowLayoutBean trToolBar = new RowLayoutBean();
    table.addRowLayout(trToolBar);

    BaseMutableUINode tdToolBar = new CellFormatBean();
    trToolBar.addIndexedChild(tdToolBar);

    Object readOnlyValue = node.getAttributeValue(context, READ_ONLY_ATTR);
    // Only a Boolean.TRUE attribute makes the editor read-only. Any other value, including a
    // string, leaves it editable.
    boolean readOnly = Boolean.TRUE.equals(readOnlyValue);
    
    if (!useTextMode)
    {
      String alignLeftImage;
      String alignRightImage;
      String bulletsListImage;
      String numberListImage;
      String indentImage;
      String outdentImage;

      // Right-to-left contexts swap in mirrored images for the six direction-sensitive buttons.
      // The command names stay the same.
      if (isRightToLeft(context))
      {
        alignLeftImage = _BIDI_ALIGN_LEFT_IMAGE;
        alignRightImage = _BIDI_ALIGN_RIGHT_IMAGE;
        bulletsListImage = _BIDI_BULLET_LIST_IMAGE;
        numberListImage = _BIDI_NUMBER_LIST_IMAGE;
        indentImage = _BIDI_INDENT_IMAGE;
        outdentImage = _BIDI_OUTDENT_IMAGE;
      }
      else
      {
        alignLeftImage = _ALIGN_LEFT_IMAGE;
        alignRightImage = _ALIGN_RIGHT_IMAGE;
        bulletsListImage = _BULLET_LIST_IMAGE;
        numberListImage = _NUMBER_LIST_IMAGE;
        indentImage = _INDENT_IMAGE;
        outdentImage = _OUTDENT_IMAGE;
      }

      TableLayoutBean editorTable = new TableLayoutBean();
      editorTable.setShortDesc(toolBarTitle);

      String displayHeight = 
        (String)node.getAttributeValue(context, 
                                       RICH_TEXT_MODE_DISPLAY_HEIGHT_ATTR);
      String displayLength = 
        (String)node.getAttributeValue(context,
                                       RICH_TEXT_MODE_DISPLAY_LENGTH_ATTR);  
      // A missing display height or length defaults to "100%". The length becomes the editor table
      // width, and the height is written into the iframe's height attribute.
      if (displayHeight == null)
      {
        displayHeight = "100%";
      }
 
      if (displayLength == null)
      {
        displayLength = "100%";
      }

      editorTable.setWidth(displayLength);

      tdToolBar.addIndexedChild(editorTable);

      RowLayoutBean trFontBar = new RowLayoutBean();
      trFontBar.setStyleClass("OraTableColumnHeader");
      editorTable.addRowLayout(trFontBar);

      BaseMutableUINode tdFontBar = new CellFormatBean();
      trFontBar.addIndexedChild(tdFontBar);
      
      // This base URI prefixes every toolbar image. For non-WebKit agents it also prefixes the
      // iframe's t.htm source.
      String imagePath = BaseLafRenderer.getBaseImageURI(context);                             

      // A read-only editor gets neither the font bar nor the button bar. The document row is still
      // built, with designMode off.
      if (!readOnly)
      {
        TableLayoutBean fontBarTable = new TableLayoutBean();
        fontBarTable.setCellSpacing(1);
        BaseWebBean.setStyleClass(fontBarTable, "OraTableColumnHeader");
        tdFontBar.addIndexedChild(fontBarTable);

        // The same div instance is added both to the font bar's first cell and to the button row's
        // first cell, as leading spacing.
        HTMLWebBean divSpace = new HTMLWebBean("div");
        Object spaceStyle = _getStyleClass(context, "OraRichTextEditorSpace");
        divSpace.setHTMLAttributeValue("class", spaceStyle);              

        if (supportsFontBar)
        {
          Object fontBar =
                       node.getAttributeValue(context, FONT_BAR_ATTR);                                    
          // The font bar row is built only when FONT_BAR_ATTR is Boolean.TRUE, even on browsers
          // that support it.
          boolean showFontBar = Boolean.TRUE.equals(fontBar);
          if (showFontBar)
          {
            RowLayoutBean fontBarRow = new RowLayoutBean();
            fontBarRow.setStyleClass("OraTableColumnHeader");

            fontBarTable.addRowLayout(fontBarRow);
            
            BaseMutableUINode tdFontBarSpace = new CellFormatBean();
            fontBarRow.addIndexedChild(tdFontBarSpace);
          
            tdFontBarSpace.addIndexedChild(divSpace);                 
            if (supportsFontFamily)
            {
              // Each dropdown is a bean supplied through a node attribute. When the attribute is
              // null that dropdown is skipped, and the other dropdowns and the HTML Source
              // checkbox are still added.
              OptionContainerBean fontElement = 
                       (OptionContainerBean)node.getAttributeValue(context, 
                                                         FONT_BEAN_ATTR); 

              if (fontElement != null)
              {
                 _addFontButton(fontElement, componentId, "fontFamily", "FontName",
                                objName, "RTE_FONT_CHOICE_TEXT",bundle, fontBarRow);
              }
            }

          
            if (supportsFontColor)
            {
              OptionContainerBean fontColorElement = 
                          (OptionContainerBean)node.getAttributeValue(context, 
                                                      FONT_COLOR_BEAN_ATTR); 
              
              if (fontColorElement != null)
              {
                 _addFontButton(fontColorElement, componentId, "fontColor", "ForeColor",
                                objName, "RTE_FONT_COLOR_CHOICE_TEXT", bundle, fontBarRow);
              }
            }

            
            if (supportsFontSize)
            {
              OptionContainerBean fontSizeElement = 
                           (OptionContainerBean)node.getAttributeValue(context, 
                                                         FONT_SIZE_BEAN_ATTR); 

              if (fontSizeElement != null)
              {
                _addFontButton(fontSizeElement, componentId, "fontSize", "FontSize",
                               objName, "RTE_FONT_SIZE_CHOICE_TEXT", bundle, fontBarRow);
              }
            }

            // Adding an empty cell to associate HTML Source check box.          
            CellFormatBean tdHTMLSource = new CellFormatBean();             
            fontBarRow.addIndexedChild(tdHTMLSource);
            tdHTMLSource.setVAlign("top");
              
            // Adding a check box for the HTML Source option.            
             CheckBoxBean htmlSource = new CheckBoxBean();
             // Example: ID "notes" gives checkbox id and name "noteshtmlSource". The click passes
             // the checkbox's checked state to the proxy's viewHtmlSource.
             htmlSource.setID(componentId + "htmlSource");
             htmlSource.setName(componentId + "htmlSource");
             htmlSource.setOnClick(objName + ".viewHtmlSource(this.checked)");
             htmlSource.setText(bundle.getObject("RTE_HTML_SOURCE").toString());              
             tdHTMLSource.addIndexedChild(htmlSource);
            }
        }

        RowLayoutBean trButtonBar = new RowLayoutBean();
        trButtonBar.setStyleClass("OraTableColumnHeader");
        editorTable.addRowLayout(trButtonBar);

        BaseMutableUINode tdButtonBar = new CellFormatBean();
        trButtonBar.addIndexedChild(tdButtonBar);

        TableLayoutBean toolBar = new TableLayoutBean();
        toolBar.setCellSpacing(1);
        BaseWebBean.setStyleClass(toolBar, "OraTableColumnHeader");
        tdButtonBar.addIndexedChild(toolBar);

        RowLayoutBean buttonRow = new RowLayoutBean();
        toolBar.addRowLayout(buttonRow);

        // Example: ID "notes" gives the button row id "notesuixButtonBar".
        String buttonRowId = componentId + "uixButtonBar";
        buttonRow.setAttributeValue(ID_ATTR, buttonRowId);

        // The leading spacer cell and the empty cell come before any button, so they are present
        // even when no group is shown.
        BaseMutableUINode tdStartSpace = new CellFormatBean();
        buttonRow.addIndexedChild(tdStartSpace);
        tdStartSpace.addIndexedChild(divSpace);

        // Add an empty cell to size up the toolbar.         
        BaseMutableUINode tdEmpty = new CellFormatBean();
        buttonRow.addIndexedChild(tdEmpty);        

        Object dividerImage=null;

        
        if (supportsEditGroup)
        {
          Object editGroup = 
            node.getAttributeValue(context, EDIT_GROUP_ATTR);
          // The edit group is reachable only on IE for Windows desktop, the only branch that sets
          // supportsEditGroup. Even there it needs EDIT_GROUP_ATTR to be Boolean.TRUE.
          boolean showEditGroup = Boolean.TRUE.equals(editGroup);

          if (showEditGroup)
          {
            _addButton(componentId, "Cut", null, imagePath, objName,        _CUT_IMAGE, "RTE_CUT_BUTTON_TEXT", bundle,buttonRow);
            _addButton(componentId, "Copy", null, imagePath, objName, _COPY_IMAGE,"RTE_COPY_BUTTON_TEXT",bundle,buttonRow);
            _addButton(componentId, "Paste", null, imagePath, objName,_PASTE_IMAGE,"RTE_PASTE_BUTTON_TEXT",bundle,buttonRow);
          }
        }
        Object styleGroup =         
           node.getAttributeValue(context, STYLE_GROUP_ATTR);
        // The style group is shown whenever STYLE_GROUP_ATTR is Boolean.TRUE. Like each following
        // group, it starts with a divider so it is separated from the buttons before it.
        boolean showStyleGroup = Boolean.TRUE.equals(styleGroup);

        if (showStyleGroup)
        {
          _addDivider(context, buttonRow);
          _addButton(componentId, "Bold", null, imagePath, objName, _BOLD_IMAGE,"RTE_BOLD_BUTTON_TEXT", bundle,buttonRow);
          _addButton(componentId, "Italic", null, imagePath, objName,_ITALIC_IMAGE, "RTE_ITALIC_BUTTON_TEXT", bundle,buttonRow);
          _addButton(componentId, "UnderLine", null, imagePath, objName,_UNDERLINE_IMAGE,"RTE_UNDERLINE_BUTTON_TEXT",bundle,buttonRow);
        }


        if (supportsAlignmentGroup)
        {
          Object alignmentGroup =
           node.getAttributeValue(context, ALIGNMENT_GROUP_ATTR);
          boolean showAlignmentGroup = Boolean.TRUE.equals(alignmentGroup);

          if (showAlignmentGroup)
          {
            _addDivider(context, buttonRow);
            // Each command name is passed unchanged to the proxy's execHTMLCommand by _addButton,
            // since no pop-up URI is given.
            _addButton(componentId, "JustifyLeft", null, imagePath, objName,alignLeftImage,"RTE_LEFT_ALIGN_BUTTON_TEXT",bundle,buttonRow);
            _addButton(componentId, "JustifyCenter", null, imagePath, objName,_ALIGN_CENTER_IMAGE,"RTE_CENTER_ALIGN_BUTTON_TEXT",bundle,buttonRow);
            _addButton(componentId, "JustifyRight", null, imagePath, objName,alignRightImage, "RTE_RIGHT_ALIGN_BUTTON_TEXT", bundle,buttonRow);
          }
        }


        if (supportsBulletsGroup)
        {
          Object bulletsGroup = 
           node.getAttributeValue(context, BULLETS_GROUP_ATTR);
          boolean showBulletsGroup = Boolean.TRUE.equals(bulletsGroup);

          if (showBulletsGroup)
          {
            _addDivider(context, buttonRow);
            _addButton(componentId, "InsertOrderedList", null, imagePath, objName,numberListImage, "RTE_NUMBERING_BUTTON_TEXT", bundle,buttonRow);
            _addButton(componentId, "InsertUnorderedList", null, imagePath, objName,bulletsListImage, "RTE_BULLETS_BUTTON_TEXT", bundle,buttonRow);
          }
        }


        if (supportsIndentationGroup)
        {
          Object indentationGroup = 
           node.getAttributeValue(context, INDENTATION_GROUP_ATTR);
          boolean showIndentationGroup = Boolean.TRUE.equals(indentationGroup);

          if (showIndentationGroup)
          {
            _addDivider(context, buttonRow);
            _addButton(componentId, "Outdent", null, imagePath, objName,outdentImage,"RTE_DECREASE_INDENT_BUTTON_TEXT", bundle,buttonRow);
            _addButton(componentId, "Indent", null, imagePath, objName, indentImage, "RTE_INCREASE_INDENT_BUTTON_TEXT", bundle,buttonRow);
          }
        }


        Object hyperlinkButtonEnabled = 
          node.getAttributeValue(context, HYPERLINK_BUTTON_ATTR);
        boolean addHyperlinkButton = 
          Boolean.TRUE.equals(hyperlinkButtonEnabled);
            
        String clickThruURLParam =  
          (String)node.getAttributeValue(context, CLICK_THRU_DESTINATION_URI_ATTR);

        // A single divider comes before the hyperlink and click-through buttons, whether one or
        // both of them are shown.
        if (addHyperlinkButton ||(clickThruURLParam != null))
        {
          _addDivider(context, buttonRow);
        }

        if (addHyperlinkButton) 
        { 
           CellFormatBean tdCreateHyperlink = new CellFormatBean();
           BaseWebBean.setStyleClass(tdCreateHyperlink, "OraRichTextEditorButtonBar");
           tdCreateHyperlink.setID(componentId + "HyperLinkBtn");
              String openPopupDescription =
                    bundle.getObject("RTE_HYPERLINK_POPUP_TEXT").toString();
              // The localised pop-up text is escaped for JavaScript before it is placed inside the
              // single-quoted createHyperlink argument.
              tdCreateHyperlink.setOnClick(objName + ".createHyperlink('" +
                                       XhtmlLafUtils.escapeJS(openPopupDescription) + "')");
              buttonRow.addIndexedChild(tdCreateHyperlink);

              BaseWebBean createHyperlinkImage =
                  new ImageBean(imagePath + _HYPERLINK_IMAGE);
              createHyperlinkImage.setShortDesc(bundle.getObject("RTE_CREATE_HYPERLINK_BUTTON_TEXT").toString());
              tdCreateHyperlink.addIndexedChild(createHyperlinkImage);
        }

        if (clickThruURLParam!= null) 
        { 
           CellFormatBean tdClickThruUrl = new CellFormatBean();
           BaseWebBean.setStyleClass(tdClickThruUrl, "OraRichTextEditorButtonBar");
           tdClickThruUrl.setID(componentId + "ClickThruURLBtn");
           // The click opens the click-through URI in a pop-up window, as _addButton does with the
           // upload URI.
           tdClickThruUrl.setOnClick(_getPopJavaScript(objName, clickThruURLParam));
           buttonRow.addIndexedChild(tdClickThruUrl);

           BaseWebBean createClickThruUrlImage =
              new ImageBean(imagePath + _CLICK_THRU_URL_IMAGE);
           createClickThruUrlImage.setShortDesc(bundle.getObject("RTE_CLICK_THRU_URL_BUTTON_TEXT").toString());
           tdClickThruUrl.addIndexedChild(createClickThruUrlImage);
        }
        // if image upload uri is set, include the upload button in rich text
        // mode.
        String imageUploadURI =  
          (String)node.getAttributeValue(context, IMAGE_UPLOAD_URI_ATTR );
        if (imageUploadURI != null) 
        {
          _addDivider(context, buttonRow);
          // Passing the upload URI makes _addButton attach a pop-up window script instead of an
          // execHTMLCommand call.
          _addButton(componentId, "Image", imageUploadURI, imagePath, objName,_IMAGE_UPLOAD_IMAGE,"RTE_UPLOAD_IMAGE_BUTTON_TEXT",bundle,buttonRow);
        }
      }

      // The document row is added in both editable and read-only modes.
      RowLayoutBean trDocument = new RowLayoutBean();
      editorTable.addRowLayout(trDocument);

      BaseMutableUINode tdDocument = new CellFormatBean();
        
      trDocument.addIndexedChild(tdDocument);
      
      {
        
        TableLayoutBean editorContentTable = new TableLayoutBean();
        editorContentTable.setWidth("100%");
        tdDocument.addIndexedChild(editorContentTable);

        RowLayoutBean trEditorContent = new RowLayoutBean();
        editorContentTable.addRowLayout(trEditorContent);

        CellFormatBean tdEditorContent = new CellFormatBean();
        
        trEditorContent.addIndexedChild(tdEditorContent);

        
        // The hidden span wraps a text input with the component's id and name. The field's value
        // therefore travels with the form while the iframe shows the content, and the restore
        // script reads its value by that id.
        RawTextBean rawText = new RawTextBean();
        rawText.setText("<span style=\"display: none\">");
        tdEditorContent.addIndexedChild(rawText);

        TextInputBean elem = new TextInputBean();
        elem.setID(componentId);
        elem.setName(componentId);
        elem.setText(text);
        tdEditorContent.addIndexedChild(elem);
            

        RawTextBean rawTextEnd = new RawTextBean();
        rawTextEnd.setText("</span>");
        tdEditorContent.addIndexedChild(rawTextEnd);
      
        rawText = new RawTextBean();
      
        // One buffer is used twice: first for the iframe and style markup, then, after being
        // cleared, for the editor script.
        StringBuffer sb = new StringBuffer(1379);

        // designMode is simply the inverse of readOnly. It drives the iframe document's designMode
        // and, on WebKit, its contentEditable.
        boolean designMode;

        if (readOnly) 
        {
          designMode = false;
        }
        else 
        {
          designMode = true;
        }

        // Every dynamic value written into the iframe attributes goes through _escapeAttribute. A
        // null title gives an empty one.
        sb.append("<iframe height=\"");
        sb.append(_escapeAttribute(displayHeight));
        sb.append("\" width=\"100%\" id=\"");
        sb.append(_escapeAttribute(iFrameName));
        sb.append("\" name=\"");
        sb.append(_escapeAttribute(iFrameName));
        sb.append("\" title=\"");
        sb.append((toolBarTitle == null) ? "" : _escapeAttribute(toolBarTitle));
        sb.append("\" ");

        // WebKit starts the iframe at about:blank with a border. Other agents load t.htm from the
        // base image path.
        if (isWebKit) 
        {
          sb.append("src=\"about:blank\" frameborder=\"1\" ");
        }
        else 
        {
          sb.append("src=\"");
          sb.append(_escapeAttribute(imagePath));
          sb.append("t.htm\" ");
        }
      
        sb.append("onBlur=\"");
        sb.append(objName);
        sb.append(".setContentOnBlur();\"");
        sb.append(">");
        sb.append("</iframe>");

        sb.append("<style>");

        sb.append(".coolBar {background: buttonface;border-top: 1px solid buttonhighlight; border-left: 1px solid buttonhighlight; border-bottom: 1px solid buttonshadow; border-right: 1px solid buttonshadow; padding: 2px; font: menu;}");
        sb.append(".buttonBar IMG {vertical-align: top; cursor: default}");

        sb.append("</style>");

        // The iframe markup is captured here because the buffer is emptied next.
        String iFrameBody = sb.toString();
      
        Object styleClass;
        // The generated script compares each td's className with this value. Only cells whose
        // class equals it get the proxy's mouse handlers.
        styleClass = _getStyleClass(context, "OraRichTextEditorButtonBar");

        sb.delete(0, sb.length());
      
        // Example output: notes_rte=new RichTextEditorProxy('myForm','notes','R',200,'Gecko'); The
        // 'R' marks rich mode, and the textarea branch passes 'T' instead.
        sb.append(objName);
        sb.append("=new RichTextEditorProxy('");
        sb.append(parentFormName);
        sb.append("','");
        sb.append(componentId);
        sb.append("','");
        sb.append("R");
        sb.append("',");
        sb.append(maxLength);
        sb.append(",'");
        sb.append(browser);
        sb.append("');");
    
        String maxLengthAlertMessage = 
          bundle.getObject("RTE_RICH_TEXT_MODE_MAX_LENGTH_ALERT").toString();
        sb.append(objName);
        sb.append(".setMaxLengthAlert(\"");
        sb.append(maxLengthAlertMessage);
        sb.append("\");");

        // getElementsByTagName('td') covers the whole page. With several editors, each script
        // rebinds every matching cell, and the cells end up with the handlers of the last script
        // that runs.
        sb.append("children=document.getElementsByTagName('td');");
        sb.append("for(var i=0; i<children.length; i++) {");
        sb.append("if(children[i].className ==\"");
        sb.append( styleClass);
        sb.append("\") {children[i].onmouseover=");
        sb.append(objName);
        sb.append(".onMouseOver;children[i].onmouseout=");
        sb.append(objName);
        sb.append(".onMouseOut;children[i].onmousedown=");
        sb.append(objName);
        sb.append(".onMouseDown;children[i].onmouseup=");
        sb.append(objName);
        sb.append(".onMouseUp;");
        if (isGecko || isWebKit) 
        {
          // The second border assignment replaces the first, leaving a solid 2px grey border on
          // each toolbar cell.
          sb.append("children[i].style.border=\"outset 2px\";");
          sb.append("children[i].style.border=\"solid 2px #C0C0C0\";");
        }
        sb.append("}}\n");
                      
        // The restore function is named after objName so that several editors on one page each get
        // their own. It copies the hidden input's value into the iframe document and sets its edit
        // mode. The function's closing brace is appended at the end of both the IE and non-IE
        // branches below.
        sb.append("function restoreRTEData_");
        sb.append(objName);
        sb.append("(){var l_strRTEData=document.getElementById('");
        sb.append(componentId);
        sb.append("').value;");
      
        sb.append("var ifrDoc=document.getElementById('");
        sb.append(iFrameName);
        sb.append("').contentWindow.document;");

        if (isWebKit) 
        {
          sb.append("ifrDoc.contentEditable=");
          sb.append( String.valueOf(designMode));
          sb.append(";");
        }
        sb.append("ifrDoc.designMode=\"");
        sb.append(designMode ? "on" : "off");
        sb.append("\";");


        if (isIE)
        {
          // Using IE supported write content method        
          sb.append("document.getElementById('"+iFrameName+ "').contentWindow.document.open(\'text/html\',\'replace\');");
          // The IE path opens the document with 'replace' and writes a body tag before the data,
          // without closing the document.
          sb.append("document.getElementById('"+iFrameName+ "').contentWindow.document.write(\'<body>\' + l_strRTEData);}");
        }
        else
        {
          sb.append("document.getElementById('"+iFrameName+ "').contentWindow.document.open();");
          sb.append("document.getElementById('"+iFrameName+ "').contentWindow.document.write(l_strRTEData);");
          sb.append("document.getElementById('"+iFrameName+ "').contentWindow.document.close();");      
          sb.append("}");
        }
      
        // The blur listener is added in capture mode, and only where the page's document has
        // addEventListener. It calls the same proxy method as the iframe's onBlur attribute.
        sb.append("if(document.addEventListener){document.getElementById('");
        sb.append(iFrameName);
        sb.append("').contentWindow.document.addEventListener('blur',");
        sb.append("function(){");
        sb.append(objName);
        sb.append(".setContentOnBlur();}");
        sb.append(",true);}\n");


        if (isGecko || isWebKit) 
        {
          // For Gecko and WebKit, the page's unload handler is set to storeIFrames.
          _renderGeckoHookUp(sb);
        }

            
        String restoreData = "restoreRTEData_" + objName;

        // True for both partial and full rendering passes. Such passes call restore directly and
        // stop the script bean from generating content.
        boolean partialRendering = 
          (PartialPageRendererUtils.isPartialRenderingPass(context) || 
           PartialPageRendererUtils.isFullRenderingPass(context));

        // Inside this branch the agent is always IE, Gecko or WebKit, because other agents never
        // leave text mode. Gecko, WebKit and IE partial passes restore immediately, and IE
        // full-page loads defer the restore to the window onload event.
        if (isGecko || isWebKit || (isIE && partialRendering))               
        {
          sb.append(restoreData).append("();");              
        }              
        else if (isIE)
        {
          // IE restores the content once the page has loaded.
          sb.append("window.attachEvent('onload',");
          sb.append(restoreData);
          sb.append(");");
        }

        ScriptBean script = new ScriptBean();
        
        if (partialRendering)
        {
          script.setGeneratesContent(false);
        }

        script.setText(sb.toString());

        RawTextBean editorIFrame = new RawTextBean();
        editorIFrame.setText(iFrameBody);
        
        // The iframe markup is added before the script, so an immediate restore call can find the
        // iframe by id when the script runs.
        tdEditorContent.addIndexedChild(editorIFrame);          
        tdEditorContent.addIndexedChild(script);
        tdEditorContent.setShortDesc(toolBarTitle);

        RichTextEditorValidator validator = 
          RichTextEditorValidator.getRichTextValidator();

        // The rich text validator is always registered as a non-lenient on-submit check for this
        // field in the parent form.
        FormRenderer.addOnSubmitValidater(context, node, validator , parentFormName, 
                                           componentId, false);
        

        ClientValidater onBlurValidator = getOnBlurValidater(context, node);
        if (onBlurValidator != null)
        {
          registerOnBlurValidater(context, node, onBlurValidator);
        }           

        String name = componentId;
        ClientValidater onSubmitValidater =
                             getOnSubmitValidater(context, node);
        // Both the supplied on-submit validator and the non-empty check are added only when the
        // field is inside a named form. Without a form, only the rich text validator and the
        // optional on-blur validator apply.
        if (parentFormName != null && name != null)
        {
          if (onSubmitValidater != null)
          {
            boolean lenientFlag = false;
            // Lenient validation applies for required values "yes", "no" and "uiOnly". Any other
            // value, such as "validatorOnly", registers the validator as non-lenient.
            if (requiredFlag || "no".equals(required) || "uiOnly".equals(required))
            {
              lenientFlag = true;
            }
            addOnSubmitValidater(context, node, onSubmitValidater, 
                               parentFormName, name, lenientFlag);
          }

          if (requiredFlag)
          {
            // Only a required value of exactly "yes" adds a non-empty check, and that check is
            // non-lenient.
            NonEmptyValidater validater =
              NonEmptyValidater.getNonEmptyValidater();
            addOnSubmitValidater(context, node, validater, parentFormName,
                              name, false);
          }

          FormRenderer.addValidatedInput(context, node);        
        }
      }
    }
    else
    {
      // Text mode writes the proxy script as raw markup ahead of the textarea, using mode 'T' and
      // the same constructor arguments as rich mode.
      StringBuffer sb = new StringBuffer(150);

      sb.append("<SCRIPT language=\"JavaScript\">");

      sb.append(objName);
      sb.append("=new RichTextEditorProxy('");
      sb.append(parentFormName);
      sb.append("','");
      sb.append(componentId);
      sb.append("','");
      sb.append("T");
      sb.append("',");
      sb.append(maxLength);
      sb.append(",'");
      sb.append(browser);
      sb.append("');");

      sb.append("</SCRIPT>");

      RawTextBean editorScript = new RawTextBean();
      editorScript.setText(sb.toString());
        
      tdToolBar.addIndexedChild(editorScript);
    
      TextInputBean htmlTextArea = new TextInputBean();

      CSSStyle style = new CSSStyle();
      // overflow:auto lets the textarea show scroll bars only when the content exceeds its box.
      style.setProperty("overflow", "auto");
      htmlTextArea.setAttributeValue(INLINE_STYLE_ATTR, style);

      Integer columns = (Integer)node.getAttributeValue(context, COLUMNS_ATTR);
      // A missing column count defaults to 80, and a missing row count defaults to 18.
      if (columns == null) 
        columns = IntegerUtils.getInteger(80);
      
      Integer rows = (Integer)node.getAttributeValue(context, ROWS_ATTR);
      if (rows == null) 
        rows = IntegerUtils.getInteger(18);
      
      htmlTextArea.setAttributeValue(COLUMNS_ATTR, columns);
      htmlTextArea.setAttributeValue(ROWS_ATTR, rows);
      
      htmlTextArea.setName(componentId);
      htmlTextArea.setID(componentId);

      // The -1 set for CLOB data means no maximum length is set on the textarea.
      if (maxLength != -1) 
        htmlTextArea.setMaximumLength(maxLength);

      // With this class's getRequired, required is never null here, since a missing attribute
      // becomes "no".
      if (required != null)
        htmlTextArea.setRequired(required);

      htmlTextArea.setText(text);
      htmlTextArea.setShortDesc(toolBarTitle);
      htmlTextArea.setReadOnly(readOnly);

      ClientValidater onBlurValidator = getOnBlurValidater(context, node);
      if (onBlurValidator != null)
        htmlTextArea.setOnBlurValidater(onBlurValidator);

      ClientValidater onSubmitValidator =
                             getOnSubmitValidater(context, node);
      if (onSubmitValidator != null)
        htmlTextArea.setOnSubmitValidater(onSubmitValidator);

      tdToolBar.addIndexedChild(htmlTextArea);
    }
      
    // Nothing has been written for the editor until this call renders the whole bean tree.
    table.render(context);

    TableRenderingContext trc2 = 
       TableRenderingContext.getTableRenderingContext(context);
    if (trc2 != null)
    {
      // The saved value is restored only when a table rendering context is present, which mirrors
      // the earlier save.
      trc2.setUsesTransformedNames(isTransformedNames);
    }    
  }
    
  /**
   * Assigns storeIFrames as the page's window.onunload handler. Each editor's script makes the
   * same assignment, so several editors leave the same handler.
   */
  private void _renderGeckoHookUp(StringBuffer sb) 
  {
    sb.append("window.onunload = storeIFrames; ");
  }

  /**
   * Escapes the four characters that could end or break a double-quoted HTML attribute. Single
   * quotes pass through, and null returns null. Example: a"b<c becomes a&quot;b&lt;c.
   */
  private static String _escapeAttribute(String value)
  {
    if (value == null)
      return null;

    StringBuffer out = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '&': out.append("&amp;"); break;
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '"': out.append("&quot;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }

  /**
   * Builds a row holding a hidden form value named componentId + "_rteEvent" and a link that fires
   * an unvalidated action. The action sends the current mode as that parameter: "true" when in
   * text mode, where the label offers rich text mode, and "false" otherwise.
   */
  private RowLayoutBean _renderSwitchModeHyperLink
        (String componentId, boolean useTextMode, ResourceBundle bundle)
  {
    RowLayoutBean rowLayout = new RowLayoutBean();
    BaseMutableUINode tdElement = new CellFormatBean();

    StyledTextBean switchModeHyperlink = new StyledTextBean();

    String message = useTextMode? "RTE_CHANGE_TO_RICH_TEXT_MODE" : 
                              "RTE_CHANGE_TO_TEXT_MODE"; 

    switchModeHyperlink.setText(bundle.getObject(message).toString());
    
    String formField = componentId + "_" + "rteEvent";      
    
    FormValueBean formValueBean = new FormValueBean();
    formValueBean.setID(formField);
    formValueBean.setName(formField);
    tdElement.addIndexedChild(formValueBean);
 
    FireAction action; 
    
    if (useTextMode)
    {
      action = new FireAction();
    }
    else
    {
      // In rich mode the fired script is prefixed with storeIFrames(); so that call runs before
      // the action's own script.
      action = new FireAction()
      {
        public String getScript(RenderingContext context, UINode node, Boolean usePartial)
        {
          StringBuffer sb = new StringBuffer();
          sb.append("storeIFrames();");        
          sb.append(super.getScript(context, node, usePartial));
         
          return sb.toString();
        }
      };   
    }
    
    Parameter parameter = new Parameter();
    parameter.setKey(formField);
    parameter.setValue(String.valueOf(useTextMode));
    action.setParameters(new Parameter[]{parameter});
    // Marked unvalidated so that switching modes does not run the form's client validation.
    action.setUnvalidated(true);
            
    switchModeHyperlink.setAttributeValue(PRIMARY_CLIENT_ACTION_ATTR, action);  
        
    tdElement.addIndexedChild(switchModeHyperlink);
    rowLayout.addIndexedChild(tdElement);
      
    return rowLayout;
  }
  
  /**
   * Appends the shared divider cell to the row, building it on first use with the short style
   * class for OraRichTextEditorDivider.
   */
  private void _addDivider(RenderingContext context, RowLayoutBean buttonRow)
  {  

  // Lazy initialization without synchronization. Concurrent first renders may each build a
  // divider, and the last one stored wins; it is stored only once it holds its div.
  if (_DIVIDER_BEAN == null)
  {
    HTMLWebBean divider = new HTMLWebBean("div");
    Object dividerStyle = _getStyleClass(context, "OraRichTextEditorDivider");
    divider.setHTMLAttributeValue("class", dividerStyle);              
    CellFormatBean dividerCell = new CellFormatBean();
    dividerCell.addIndexedChild(divider);
    _DIVIDER_BEAN = dividerCell;
  } 
  
  buttonRow.addIndexedChild(_DIVIDER_BEAN);      
 }

  /**
   * Builds one toolbar cell with the id componentId + command + "Btn". With no imageURI, the click
   * runs execHTMLCommand(command). Otherwise the click opens imageURI in a pop-up window.
   */
  private void _addButton(String componentId, String command, String imageURI, String imagePath, String objName, String image, String altTextKey, ResourceBundle bundle,RowLayoutBean row)
  {
    CellFormatBean tdBtn = new CellFormatBean();
    BaseWebBean.setStyleClass(tdBtn, "OraRichTextEditorButtonBar");
    // Example: ID "notes" and command "Bold" give the cell id "notesBoldBtn". The cell's style
    // class is the one the generated script matches when it attaches mouse handlers.
    tdBtn.setID(componentId + command + "Btn");
    if (imageURI == null)
    {
      tdBtn.setOnClick(objName + ".execHTMLCommand('" +
                                   command + "')");
    }
    else
    {
       tdBtn.setOnClick(_getPopJavaScript(objName, imageURI));
    }

    // The image source is the base image URI plus the image path, and the tooltip is the bundle
    // text for altTextKey.
    BaseWebBean btn =
    new ImageBean(imagePath + image);
    btn.setShortDesc(bundle.getObject(altTextKey).toString());
    tdBtn.addIndexedChild(btn);
    row.addIndexedChild(tdBtn);

  }
  
  /**
   * Configures the caller-supplied dropdown bean in place and adds it to the row in its own cell.
   * Example: ID "notes" and id "fontSize" give the bean id "notesfontSize", and a change calls
   * setFontBarDropdown('notesfontSize', 'FontSize').
   */
  private void _addFontButton(OptionContainerBean fontElement, 
                              String componentId, String id, 
                              String command, String objName, String altTextKey,
                              ResourceBundle bundle, RowLayoutBean rowLayoutBean)
  {
    fontElement.setID(componentId + id);
    fontElement.setOnChange(objName +".setFontBarDropdown('" + 
                            fontElement.getID() + "', '" + command + "')");

    fontElement.setShortDesc(bundle.getObject(altTextKey).toString());
    BaseMutableUINode fontCell = new CellFormatBean();
    fontCell.addIndexedChild(fontElement);
    rowLayoutBean.addIndexedChild(fontCell);
  }

  private String _getPopJavaScript(String objName, String destination)
  {
    // The pop-up finds the editor's proxy in its opener under the baseRTBNodeProxy parameter.
    String dest = destination + ((destination.indexOf('?') < 0) ? "?" : "&") +
                  "baseRTBNodeProxy=" + objName;
    // Example: "/upload" becomes "/upload?baseRTBNodeProxy=notes_rte", and "/u?x=1" becomes
    // "/u?x=1&baseRTBNodeProxy=notes_rte". The URL is escaped for JavaScript, and the trailing
    // return false stops the click from doing anything else.
    return
      "javascript:openWindow(self, '" + XhtmlLafUtils.escapeJS(dest) +  "' , " +
            "'popUpWin', {width:550, height:350, resizable:'yes'}, true); " +
        "return false;";
  }
  
  private SpacerBean _getSpacerBean()
  {
    SpacerBean spacer = new SpacerBean();
    spacer.setWidth(14);
    return spacer;
  }

  /**
   * Returns the short style class name when XhtmlLafUtils provides one, and otherwise the full
   * name that was passed in.
   */
  private Object _getStyleClass(RenderingContext context, Object styleClass)
  {
   Object shortStyleName = XhtmlLafUtils.getShortStyleClass(context, styleClass);
   return (shortStyleName != null) ? shortStyleName :styleClass;
  }

  @Override
  protected ClientValidater getOnSubmitValidater(RenderingContext context,
      UINode node)
  {
    // Reads the on-submit validator straight from the node attribute; null means none. render and
    // the textarea branch both skip a null result.
    return (ClientValidater) node.getAttributeValue(context,ON_SUBMIT_VALIDATER_ATTR);
  }

  @Override
  protected ClientValidater getOnBlurValidater(RenderingContext context,
      UINode node)
  {
    // Reads the on-blur validator straight from the node attribute. A null result skips on-blur
    // validation in both modes.
    return (ClientValidater)node.getAttributeValue(context, ON_BLUR_VALIDATER_ATTR);
  }
  
  @Override
  protected Object getNodeName(RenderingContext context, UINode node)
  {
    // The node name comes directly from NAME_ATTR, although render itself names the field by its
    // ID.
    return node.getAttributeValue(context,NAME_ATTR);
  }
  
  @Override
  protected String getRequired(RenderingContext context, UINode node)
  {
    // A missing required attribute becomes "no", and any other value becomes its string form.
    // render compares this string against "yes", "no" and "uiOnly".
    Object required = node.getAttributeValue(context, REQUIRED_ATTR);
    if (required == null)
      return "no";

    return required.toString();
  }
  
  @Override
  protected void registerOnBlurValidater(RenderingContext context, UINode node,
      ClientValidater validater) throws IOException
  {
    // The validator's dependencies are written before the input is registered with the form
    // renderer.
    validater.writeDependencies(context, node);
    FormRenderer.addValidatedInput(context, node);
  }

  protected static void addOnSubmitValidater(RenderingContext context,
      UINode node, ClientValidater validater, String formName,
      String fieldName, boolean lenient) throws IOException
  {
    // Delegates to FormRenderer with the same arguments. render uses it for the node's own
    // on-submit validator and for the non-empty check.
    FormRenderer.addOnSubmitValidater(context, node, validater, formName, fieldName, lenient);

  }
  
  @Override
  protected String getLangCode(RenderingContext context)
  {
    // Returns the locale's country code, such as "GB" for en_GB, and falls back to "US" on a null
    // result.
    String langCode = context.getLocaleContext().getLocale().getCountry();
    if (langCode == null)
      langCode = "US";
    return langCode;
  }

}
