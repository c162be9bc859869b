package oracle.cabo.ui.laf.swan.desktop;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootChildAttributeMap;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ConcatBoundValue;
import oracle.cabo.ui.data.bind.IfBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;

public class ShuttleRenderer
  extends oracle.cabo.ui.laf.oracle.desktop.ShuttleRenderer
{
  
  @Override
  protected UINode getRenderingUINode(RenderingContext rc, UINode node)
  {
    // The composite is built once and then shared by every shuttle this class renders, so it must
    // not hold per-instance state. The null check has no lock, so two threads can each build one;
    // the last assignment wins and both copies are equal.
    if (_INSTANCE == null)
    {
      // The look-specific link text style is set on the composite root before it is published to
      // the shared field, so no caller ever sees it without the style.
      UINode instance = createCompositeUINode();
      ((BaseMutableUINode)instance).setAttributeValue(
       StyledTextBean.STYLE_CLASS_ATTR, "SwaShuttleLinkText");
      _INSTANCE = instance;
    }
    return _INSTANCE;
  }

  @Override
  protected UINode getContainer(
    Object    container,
    BoundValue itemsBV,
    BoundValue valueBV, 
    BoundValue columnsBV, 
    BoundValue containerRenderedBV, 
    BoundValue footerRenderedBV,  
    BoundValue descriptionRenderedBV, 
    BoundValue hasDescriptionBV, 
    UINodeList         options, 
    BoundValue otherItemsBV, 
    BoundValue formNameBV, 
    String     childName, 
    String     footerName, 
    UINode     instructionContent,
    UINode     extraOption
    )
  {

    // Create an array for the Table renderer to keep items in alignment
    //
    BaseMutableUINode table = new TableLayoutBean();
    table.setAttributeValue(
        TableLayoutBean.RENDERED_ATTR, containerRenderedBV);

    // Create the Filter header
    table.addIndexedChild(
        oracle.cabo.ui.laf.base.desktop.ShuttleRenderer.getRow(
            // instructions
            instructionContent, 
            // rendered only with a filter
            BaseLafUtils.createIsRenderedBoundValue("filter"), 
            // height
            36,
            // three columns
            3   
            )
        );
    
    // Create the content table (the place where the list and buttons go)
    ListBean listBean = new ListBean();    
    RootChildAttributeMap listAttrMap = RootChildAttributeMap.getAttributeMap(childName);    
    
    // Joins the shared display-description prefix, the list name, a comma, the form name and the
    // closing piece into one script string. It is only applied when hasDescriptionBV holds (see
    // the IfBoundValue below).
    ConcatBoundValue descStr          = new ConcatBoundValue(
        new BoundValue[] {
            oracle.cabo.ui.laf.base.desktop.ShuttleRenderer._DISPLAY_DESC_BV, 
            itemsBV, 
            oracle.cabo.ui.laf.base.desktop.ShuttleRenderer._COMMA_BV, 
            formNameBV, 
            oracle.cabo.ui.laf.base.desktop.ShuttleRenderer._END_FUNC_BV});

      
    // Same pattern as descStr, but with both list names and the form name, giving the double-click
    // script that moves the items to the other list.
    ConcatBoundValue doubleClickStr           = new ConcatBoundValue(
        new BoundValue[] {
            oracle.cabo.ui.laf.base.desktop.ShuttleRenderer._MOVE_ITEMS_NO_JS_PREFIX_BV, 
            itemsBV, 
            oracle.cabo.ui.laf.base.desktop.ShuttleRenderer._COMMA_BV, 
            otherItemsBV, 
            oracle.cabo.ui.laf.base.desktop.ShuttleRenderer._COMMA_BV, 
            formNameBV, 
            oracle.cabo.ui.laf.base.desktop.ShuttleRenderer._END_FUNC_BV});

    // The description string is wrapped in an IfBoundValue, so with no description the proxy gets
    // null rather than a partial call.
    listBean.setAttributeMap(createAttributeMapProxy(itemsBV, valueBV, 
                                                     listAttrMap, 
                                                     new IfBoundValue(hasDescriptionBV,
                                                                      descStr, null),
                                                     doubleClickStr
                                                     ));
    // Runs after the attribute map is set, so the style class it applies is not overwritten by
    // that map.
    setShuttleListStyleClass(listBean);
    listBean.setIndexedNodeList(
        new oracle.cabo.ui.laf.base.desktop.ShuttleRenderer.OptionsUINodeListProxy(
            options, extraOption));
    
    // The list row is also gated on containerRenderedBV. The reorder buttons and the hidden values
    // are added to this same row, so they render only when the list does.
    MutableUINode content = oracle.cabo.ui.laf.base.desktop.ShuttleRenderer.getRow(listBean, containerRenderedBV, 
                                                           0, 1);
    table.addIndexedChild(content);

    // Create the UP/DOWN buttons
    UINode cell = 
            getReorderButtons( 
                // Reorderable flag
                new ShuttleInfoBV(
                    container,
                    ContainerInfo.IS_REORDERABLE_KEY
                    ),
                // Selection list name  
                itemsBV
                );
    
    // Added after the list, so the up and down buttons sit in the same row to the right of it.
    content.addIndexedChild(cell);


    // Create the hidden values (names and data)
    BaseMutableUINode flowLayout = new FlowLayoutBean();
    BaseMutableUINode formValue = new FormValueBean();
    
    // The hidden field is named after the list plus the completion suffix. This ties the posted
    // values to this list, so two shuttles on one page do not collide.
    ConcatBoundValue valueName = new ConcatBoundValue(
        new BoundValue[] {
            // ListBox value (this)
            itemsBV,
            // "Complete" suffix
            oracle.cabo.ui.laf.base.desktop.ShuttleRenderer._ITEMS_COMPLETE_BV
        });
    ShuttleInfoBV    values = new ShuttleInfoBV(
        container,
        ContainerInfo.VALS_KEY
        );

    
    formValue.setAttributeValue(FormValueBean.NAME_ATTR,  valueName);
    formValue.setAttributeValue(FormValueBean.VALUE_ATTR, values);
    
    // Mirror the Description usage for JavaScript
    BaseMutableUINode scriptBean = new ScriptBean();
    // The script carrying the descriptions only renders when the description panel does, so the
    // two stay in step.
    scriptBean.setAttributeValue(ScriptBean.RENDERED_ATTR, 
                                 descriptionRenderedBV);
    ShuttleInfoBV descs = new ShuttleInfoBV(
        container,
        ContainerInfo.DESCRIPTIONS_KEY
        );
    scriptBean.setAttributeValue(ScriptBean.TEXT_ATTR, 
                                 descs);

    // Script first, then the hidden value, both inside the list row.
    flowLayout.addIndexedChild(scriptBean);
    flowLayout.addIndexedChild(formValue);
    content.addIndexedChild(flowLayout);
    
    // Create a filler row
    table.addIndexedChild(oracle.cabo.ui.laf.base.desktop.ShuttleRenderer.getRow(null, // no instructions
                                                          descriptionRenderedBV,
                                                          8, // height
                                                          1   // cell desired
                                                          ));
    // Create the description panel's row
    StackLayoutBean stack = new StackLayoutBean();
    
    StyledTextBean label = new StyledTextBean();
          label.setStyleClass("OraInstructionText");
    BoundValue   descriptionLabel = new LafTranslatedBoundValue("SHUTTLE_DESCRIPTION_LABEL");
          
    label.setAttributeValue(
        StyledTextBean.TEXT_ATTR, 
        descriptionLabel
        );

    stack.addIndexedChild(label);
    
    TextInputBean textInput = new TextInputBean();
    
    textInput.setRows(2);
    textInput.setWrap("soft");

    // The description box is named after the list plus its own suffix, which keeps it distinct
    // from the hidden values field.
    textInput.setAttributeValue(
        TextInputBean.NAME_ATTR, 
        new ConcatBoundValue(new BoundValue[] {
            // Current combo-box option value
            itemsBV,
            // Append the description suffix to name
            oracle.cabo.ui.laf.base.desktop.ShuttleRenderer._DESC_COMPLETE_BV
        })
        );

    textInput.setAttributeValue(
        TextInputBean.COLUMNS_ATTR, 
        columnsBV
        );

    textInput.setStyleClass("OraFieldText");
    
    textInput.setAttributeValue(
        UIConstants.SHORT_DESC_ATTR,
        descriptionLabel
        );

    // Disabled because the box only shows the description of the selected option. Being disabled,
    // it is also left out of the form submission.
    textInput.setDisabled(true);
    stack.addIndexedChild(textInput);

    // Set rendering behavior on the stack (the description panel)
    stack.setAttributeValue(
        StyledTextBean.RENDERED_ATTR, 
        hasDescriptionBV);
    
    // Create a new row
    content = oracle.cabo.ui.laf.base.desktop.ShuttleRenderer.getRow(stack, // description panel
                                         descriptionRenderedBV,
                                         68,                       // height
                                         3);        
    
    // Add the new row to the container
    table.addIndexedChild(content);
    
    // The context-specific instructional nodes
    ContextPoppingUINode instructionNode = ContextPoppingUINode.getUINode(footerName);
    
    // Create a filler row before the instructions
    table.addIndexedChild(
        oracle.cabo.ui.laf.base.desktop.ShuttleRenderer.getRow(
            // no instructions
            null, 
            footerRenderedBV,
            // height
            8,
            // one column
            1   
            )
        );

    // This instruction row shares footerRenderedBV with the 8-pixel filler above it, so the spacer
    // and the text appear or vanish together.
    table.addIndexedChild(oracle.cabo.ui.laf.base.desktop.ShuttleRenderer.getRow(instructionNode,
                                                          footerRenderedBV,
                                                          36, 3)
                               );

    return table;
  }


  /**
   * Returns the subclass proxy so the list gets this look's option style class.
   */
  @Override
  protected oracle.cabo.ui.laf.base.desktop.ShuttleRenderer.ListAttributeMapProxy createAttributeMapProxy(
    BoundValue        itemsBV, 
    BoundValue        valueBV, 
    RootChildAttributeMap attrMap, 
    BoundValue        descriptionBV, 
    BoundValue        doubleClickBV
   )
  {
    return new MyListAttributeMapProxy(attrMap, itemsBV, valueBV, 
                                           descriptionBV, 
                                           doubleClickBV);
  }
  
  /**
   * Custom AttributeMapProxy with a modified list style class.
   * 
   */
  protected static class MyListAttributeMapProxy extends oracle.cabo.ui.laf.base.desktop.ShuttleRenderer.ListAttributeMapProxy
  {
    public MyListAttributeMapProxy(RootChildAttributeMap attributeMap,
                                   BoundValue        itemsBV, 
                                   BoundValue        valueBV, 
                                   BoundValue        descriptionBV, 
                                   BoundValue        doubleClickBV)
    {
      super(attributeMap, itemsBV, valueBV, descriptionBV, doubleClickBV);
    }

    /**
     * {@inheritDoc}
     */
    public Object getAttribute(RenderingContext rc, AttributeKey attrName)
    {
      // Only the style class is overridden; every other attribute is looked up through the base
      // proxy.
      if (attrName.equals(StyledTextBean.STYLE_CLASS_ATTR))
        return "OraShuttleOptions";
      
      return super.getAttribute(rc, attrName);
    }
  }

  /*  
   * Management and manipulation of the items in the containers
   */
  @Override
  protected UINode getReorderButtons(
    BoundValue    itemsBV,
    BoundValue    renderedBV, 
    BoundValue    formNameBV,
    BoundValue    topBottomVisibleBV, 
    BoundValue    upDownVisibleBV
    )
  {
    // The base buttons are cast to a mutable node to pin them to the top of the cell. This works
    // only while the base returns a BaseMutableUINode.
    UINode node = super.getReorderButtons(itemsBV, renderedBV, 
                                             formNameBV,
                                             topBottomVisibleBV, upDownVisibleBV);
                 ((BaseMutableUINode)node).setAttributeValue
        ( UIConstants.V_ALIGN_ATTR,                 
         "top");
      return node;
  }
           
  private static volatile UINode _INSTANCE;
}
