/*
 * Builds one composite node tree for the whole Swan desktop page frame and hands it back for every
 * page-layout render. Per-page differences come only from bound values, which are evaluated
 * against the root node at render time. They choose between paired alternatives: quick search in
 * the header or in the content column, the content stack or the title header, and page buttons
 * plain or repeated. They also let a switcher pick one of three content-footer variants. After
 * assembly, child indices give a path from the root to the title header, which the message quick
 * links receive.
 */
package oracle.cabo.ui.laf.swan.desktop;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.layout.ContentFooterBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.PageHeaderLayoutBean;
import oracle.cabo.ui.beans.layout.SeparatorBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.FooterBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.QuickLinksBean;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootAttributeMap;
import oracle.cabo.ui.composite.RootChildBoundValue;
import oracle.cabo.ui.composite.RootUINodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.AndBoundValue;
import oracle.cabo.ui.data.bind.ComparisonBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.IfBoundValue;
import oracle.cabo.ui.data.bind.NotBoundValue;
import oracle.cabo.ui.data.bind.OrBoundValue;
import oracle.cabo.ui.data.bind.StringExistsBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.UseAccessibilityBoundValue;
import oracle.cabo.ui.laf.base.xhtml.RepeatIdContextPropertyUINode;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.path.PathImpl;

public class PageLayoutRenderer
  extends oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer
{
  @Override
  protected UINode getRenderingUINode(
    RenderingContext arc,
    UINode           node)
  {
    // Both arguments are ignored, so every page shares this single static tree and must not mutate
    // it per request.
    return _INSTANCE;
  }

  // This method constructs the *entire* frame structure for the
  // representation of a page under the Swan look & feel.
  static private UINode _createCompositeUINode()
  {
    BaseMutableUINode contentColumn, contentSeparator, footerStack,
                pageHeader,
                qsFlow, innerTopFlow, topFlow, plContent,
                root,
                noContentFooter, pageButtons, footer;
    StackLayoutBean globalHeader;
    SwitcherBean smatterTop;
    ContentFooterBean pnFooter;
    MutableUINode locatorUserInfo, userInfoEnd,
             titleHeader, navigation, contentStack;
    QuickLinksBean quickLinksMessages, quickLinksNoMessages;
    PathImpl path;
    NotBoundValue noMessagesOrTitle;
    RootChildBoundValue locationChild;
    BoundValue subtitleValue, isLocation;
    UINode qsBean;
    OrBoundValue titleHeaderView;
    RootAttributeBoundValue messageType, title;
    IfBoundValue contentFooterSwitch, switcherName;

    // Global Header
    globalHeader = oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.sCreateGlobalHeader();

    // Quick Search
    isLocation = BaseLafUtils.createIsRenderedBoundValue("start");
    BoundValue quickSearch = BaseLafUtils.createIsRenderedBoundValue("quickSearch");
    AndBoundValue notStartAndQuickSearch = new AndBoundValue(new NotBoundValue(isLocation), quickSearch );
    qsBean = ContextPoppingUINode.getUINode("quickSearch");
    qsFlow = new FlowLayoutBean();
    qsFlow.addIndexedChild(qsBean);
    // This flow renders only when start is absent. smatterStack below renders only when start is
    // present, so the same qsBean node shows at most once per page.
    qsFlow.setAttributeValue(UIConstants.RENDERED_ATTR, notStartAndQuickSearch);



    // Page Header
    pageHeader = oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.sCreatePageHeader(globalHeader, qsFlow);

    // Content Stack
    AndBoundValue startAndQuickSearch = new AndBoundValue(isLocation, quickSearch );

    StackLayoutBean smatterStack = new StackLayoutBean();
    SeparatorBean smatterSep = new SeparatorBean();
    SpacerBean smatterSpacer = new SpacerBean(1,3);
    smatterStack.addIndexedChild(smatterSpacer);
    smatterStack.addIndexedChild(qsBean);
    smatterStack.addIndexedChild(smatterSep);
    // This is the complement of qsFlow's condition, with quick search required in both cases.
    smatterStack.setAttributeValue(UIConstants.RENDERED_ATTR, startAndQuickSearch);

    contentColumn = new FlowLayoutBean();

    locationChild = RootChildBoundValue.getBoundValue("location");
    BoundValue isRenderedLocation = BaseLafUtils.createIsRenderedBoundValue(locationChild);
    BoundValue isRenderedUserInfo = BaseLafUtils.createIsRenderedBoundValue("userInfo");
    BoundValue isRenderedEnd = BaseLafUtils.createIsRenderedBoundValue("end");

    //Train related
    oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.TreeWalkerBoundValue isTrain =
              new oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.TreeWalkerBoundValue(locationChild,"train");
    // A train must be found by walking the location child, and location must be rendered. The same
    // condition gates contentSeparator and is passed to the locator table builder.
    AndBoundValue showToolBar = new AndBoundValue(isRenderedLocation, isTrain);

    //Quick link related
    ComparisonBoundValue quickLinksShownComparison = new ComparisonBoundValue(1,
        RootAttributeBoundValue.getBoundValue(UIConstants.QUICK_LINKS_SHOWN_ATTR),
                        FixedBoundValue.TRUE_VALUE);

    //Messages related
    title = RootAttributeBoundValue.getBoundValue(UIConstants.TITLE_ATTR);
    // Null is passed to createTitleHeader, so no subtitle binding is supplied.
    subtitleValue = null;
    messageType = RootAttributeBoundValue.getBoundValue(UIConstants.MESSAGE_TYPE_ATTR);
    // Requires messageType to exist as a string and to pass a comparison against "none". It is
    // reused to choose which page-button copy renders and as an argument to sCreateContentTop and
    // createTitleHeader.
    AndBoundValue hasMessage = new AndBoundValue(new StringExistsBoundValue(messageType),new ComparisonBoundValue(-2, messageType, "none"));
    OrBoundValue hasMessagesOrTitle = new OrBoundValue(hasMessage, new StringExistsBoundValue(title));
    // Exact complement of hasMessagesOrTitle. The two pairs of nodes gated on them (the two
    // QuickLinksBeans and contentStack versus titleHeader) always render one member each.
    noMessagesOrTitle =  new NotBoundValue(hasMessagesOrTitle);
    locatorUserInfo = sCreateLocatorUserInfoLayout(isRenderedEnd,
                                                   isRenderedLocation,
                                                   isRenderedUserInfo,
                                                   showToolBar);

    contentSeparator = new SeparatorBean();
    contentSeparator.setAttributeValue(UIConstants.RENDERED_ATTR, showToolBar);

    // Order here fixes the content column: quick search stack, locator/user-info, separator, skip
    // target, messages, quick links.
    contentColumn.addIndexedChild(smatterStack);
    contentColumn.addIndexedChild(locatorUserInfo);
    contentColumn.addIndexedChild(contentSeparator);

    // quicklinks and messages
    BaseMutableUINode messagesStack = new FlowLayoutBean();
    // The whole quick-links flow is gated on comparing the root's quick-links-shown attribute
    // against TRUE. Inside it, exactly one of the two QuickLinksBeans renders.
    messagesStack.setAttributeValue(UIConstants.RENDERED_ATTR, quickLinksShownComparison);

    quickLinksNoMessages = new QuickLinksBean();
    quickLinksNoMessages.setAttributeValue(UIConstants.RENDERED_ATTR, noMessagesOrTitle);
    quickLinksMessages = new QuickLinksBean();
    quickLinksMessages.setAttributeValue(UIConstants.RENDERED_ATTR, hasMessagesOrTitle);


    messagesStack.addIndexedChild(quickLinksNoMessages);
    messagesStack.addIndexedChild(quickLinksMessages);

    LinkBean contentTip = new LinkBean();
    // "TheContent" must match the name given to sCreateSkipNavigationLink when the root is
    // composed, so the skip link lands here. The anchor renders only when accessibility is in use.
    contentTip.setName("TheContent");
    contentTip.setAttributeValue(UIConstants.RENDERED_ATTR, UseAccessibilityBoundValue.sharedInstance());
    contentColumn.addIndexedChild(contentTip);



    UINode tip = ContextPoppingUINode.getUINode("messages");
    contentColumn.addIndexedChild(tip);
    contentColumn.addIndexedChild(messagesStack);

    //Content footer-related
    smatterTop =  new SwitcherBean();
    RootChildBoundValue contentFooterChild = RootChildBoundValue.getBoundValue("contentFooter");
    oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.TreeWalkerBoundValue hasContentFooter =
            new oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.TreeWalkerBoundValue(contentFooterChild,"contentFooter");

    pnFooter     = new ContentFooterBean();
    // Both footer copies pop the same "pageButtons" child. This repeated copy renders when there
    // is no message; the plain flow below renders when there is one. The two rendered conditions
    // are complements, so exactly one copy appears.
    RepeatIdContextPropertyUINode repeat = new RepeatIdContextPropertyUINode
      ("http://xmlns.oracle.com/uix/ui",
       XhtmlLafConstants.REPEAT_PROPERTY,
       Boolean.TRUE);
    repeat.addIndexedChild(ContextPoppingUINode.getUINode("pageButtons"));
    repeat.setAttributeValue(UIConstants.RENDERED_ATTR, new NotBoundValue(hasMessage));

    pageButtons = new FlowLayoutBean();
    pageButtons.addIndexedChild(ContextPoppingUINode.getUINode("pageButtons"));
    pageButtons.setAttributeValue(UIConstants.RENDERED_ATTR, hasMessage);

    pnFooter.addIndexedChild(pageButtons);
    pnFooter.addIndexedChild(repeat);
    // Return navigation goes in the start slot of the footer that is used whenever page buttons or
    // return navigation are rendered.
    pnFooter.setStart(ContextPoppingUINode.getUINode("returnNavigation"));

    noContentFooter = new ContentFooterBean();
    noContentFooter.addIndexedChild(ContextPoppingUINode.getUINode("contentFooter"));



    smatterTop.setNamedChild("pn", pnFooter);
    smatterTop.setNamedChild("cf", ContextPoppingUINode.getUINode("contentFooter"));
    smatterTop.setNamedChild("nocf", noContentFooter);

    BoundValue hasPageButtons = BaseLafUtils.createIsRenderedBoundValue("pageButtons");
    BoundValue hasReturnNavigation = BaseLafUtils.createIsRenderedBoundValue("returnNavigation");
    OrBoundValue hasNavigation = new OrBoundValue(hasPageButtons, hasReturnNavigation);

    // If page buttons or return navigation are rendered, the switcher picks "pn". Otherwise it
    // picks "cf" when a tree walk of the contentFooter child finds a contentFooter, and "nocf"
    // when it does not. "nocf" wraps the popped child in a ContentFooterBean. Example: no page
    // buttons, return navigation rendered → "pn".
    contentFooterSwitch =
         new IfBoundValue(hasContentFooter, "cf", "nocf");
    switcherName = new IfBoundValue(hasNavigation, "pn", contentFooterSwitch);
    smatterTop.setChildNameBinding(switcherName);
    
    // Content Footer End

    // Footer Stack
    footerStack = new StackLayoutBean();
    footerStack.addIndexedChild(ContextPoppingUINode.getUINode("footnote"));
    footerStack.addIndexedChild(smatterTop);

    //Footer
    footer = oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.sCreateFooterBean();

    //End-side User info
    userInfoEnd = oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.sCreateUserInfoEndLayout
      (isRenderedEnd, isRenderedUserInfo);

    //Middle Panel
    RootUINodeList nodeList = RootUINodeList.getNodeList();
    // The same node list feeds both navigation and createTitleHeader, so both alternative content
    // bodies lay out the same root children.
    navigation = oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.createContentLayout(nodeList);
    contentStack = new StackLayoutBean();
    contentStack.addIndexedChild(oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.sCreateContentTop(true, hasMessage));
    contentStack.addIndexedChild(navigation);
    // contentStack and titleHeader render exclusively on the same message-or-title test, so one
    // of the two content bodies is shown.
    contentStack.setAttributeValue(UIConstants.RENDERED_ATTR, noMessagesOrTitle);

    titleHeader = oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.createTitleHeader(nodeList,
                                                   title,
                                                   subtitleValue,
                                                   messageType,
                                                   hasMessage);
    titleHeaderView = hasMessagesOrTitle;
    titleHeader.setAttributeValue(UIConstants.RENDERED_ATTR, titleHeaderView);
    titleHeader.setAttributeValue(UIConstants.HEADER_STYLE_SWITCH_ATTR,
                                  "titleHeader");

    /////Middle Panel Layout for PanelPage
    /////Child names: "innerTop" "top" "innerBottom "
    plContent = new MarlinBean("PLContent");
    // The inline style comes from a bound value, so it is computed per render, not fixed here.
    plContent.setAttributeValue(UIConstants.CELL_PADDING_ATTR, IntegerUtils.getInteger(0));
    plContent.setAttributeValue(UIConstants.STYLE_CLASS_ATTR, "p_OraAlignNoOffset");
    plContent.setAttributeValue(UIConstants.INLINE_STYLE_ATTR,
                                new oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.RelativeContentBoundValue());

    innerTopFlow = new FlowLayoutBean();
    // The same contentColumn node is added to both innerTop and top. Their rendered conditions are
    // isLocation and its negation, so it is emitted in only one slot.
    innerTopFlow.setAttributeValue(UIConstants.RENDERED_ATTR, isLocation);
    innerTopFlow.addIndexedChild(contentColumn);
    plContent.setNamedChild("innerTop", innerTopFlow);


    topFlow = new FlowLayoutBean();
    topFlow.setAttributeValue(UIConstants.RENDERED_ATTR, new NotBoundValue(isLocation));
    topFlow.addIndexedChild(contentColumn);
    plContent.setNamedChild("top", topFlow);

    plContent.setNamedChild("innerBottom", footerStack);

    oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.setPoppedChild(plContent, "start");

    plContent.setNamedChild("end", userInfoEnd);
    plContent.addIndexedChild(contentStack);
    plContent.addIndexedChild(titleHeader);
    // Taken right after adding titleHeader, so it is titleHeader's index. Any indexed child
    // inserted into plContent earlier in this method would shift it; children appended later do
    // not.
    int titleHeaderIndex = plContent.getIndexedChildCount() -1;

    ////////////// page composition


    root = new FlowLayoutBean();
    root.setAttributeMap(RootAttributeMap.getAttributeMap());

    root.addIndexedChild(oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.sCreateSkipNavigationLink("TheContent"));
    root.addIndexedChild(pageHeader);
    root.addIndexedChild(plContent);
    // The root's indexed children are the skip link, pageHeader, plContent and footer, so this
    // evaluates to 2.
    int plContentIndex =  root.getIndexedChildCount() -1;
    root.addIndexedChild(footer);

    // Create path.
    // Path has sequence <child index in root composite> <child index in plContent>.
    path = new PathImpl();
    // The path runs first through the root child index, then through the plContent child index.
    // Example: [2, titleHeaderIndex]. Reordering either child list without recomputing these
    // indices would point quickLinksMessages at the wrong node.
    path.add(plContentIndex);
    path.add(titleHeaderIndex);

    quickLinksMessages.setAttributeValue(UIConstants.ANCESTOR_PATH_ATTR, path);

    return root;
  }
  
  /**
   * Returns a wrapper holding a user-info table and a location flow. Their conditions never both
   * hold. Example: location and user info rendered, end not → table shown, flow hidden
   * (endOrNoUserInfo is false). With end also rendered → table hidden, flow shown. The wrapper
   * renders if either child can.
   */
  protected static MutableUINode sCreateLocatorUserInfoLayout(
    BoundValue isRenderedEnd,
    BoundValue isRenderedLocation,
    BoundValue isRenderedUserInfo,
    BoundValue showToolBar)
  {

    BaseMutableUINode flow;
    BaseMutableUINode table =  oracle.cabo.ui.laf.oracle.desktop.PageLayoutRenderer.sCreateLocatorUserInfoTable(showToolBar);

    table.setAttributeValue(UIConstants.STYLE_CLASS_ATTR, "OraUserInfo");

    // The user info is shown next to the location only when it is
    // rendered and not shown on the end side:
    // "isRendered(user-info) && !isRendered(end)".
    AndBoundValue isUserInfoStartRendered =
      new AndBoundValue(isRenderedUserInfo,
                        new NotBoundValue(isRenderedEnd));
    table.setAttributeValue(UIConstants.RENDERED_ATTR, isUserInfoStartRendered);

    flow = new FlowLayoutBean();
    flow.addIndexedChild(ContextPoppingUINode.getUINode("location"));
    OrBoundValue endOrNoUserInfo = new OrBoundValue(isRenderedEnd,
        new NotBoundValue(isRenderedUserInfo));
    // Location appears on its own only if it is rendered and the user info is either absent or
    // placed on the end side.
    flow.setAttributeValue(UIConstants.RENDERED_ATTR, new AndBoundValue(isRenderedLocation, endOrNoUserInfo));

    MutableUINode wrapper = new FlowLayoutBean();
    wrapper.addIndexedChild(table);
    wrapper.addIndexedChild(flow);
    wrapper.setAttributeValue(UIConstants.RENDERED_ATTR, new OrBoundValue(isRenderedLocation, isUserInfoStartRendered));

    return wrapper;
  }

  /**
   * Built during class initialization and shared by all instances. The builder reads no other
   * static field of this class, so its place at the end of the file is harmless.
   */
  static private final UINode _INSTANCE = _createCompositeUINode();
}
