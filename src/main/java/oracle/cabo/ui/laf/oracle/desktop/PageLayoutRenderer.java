package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.layout.BorderLayoutBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.ContentFooterBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.PageHeaderLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SeparatorBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.FooterBean;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.QuickLinksBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.collection.UnmodifiableCompoundNodeList;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.ContextPropertyUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootAttributeMap;
import oracle.cabo.ui.composite.RootChildBoundValue;
import oracle.cabo.ui.composite.RootUINodeList;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.AndBoundValue;
import oracle.cabo.ui.data.bind.ComparisonBoundValue;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.IfBoundValue;
import oracle.cabo.ui.data.bind.NotBoundValue;
import oracle.cabo.ui.data.bind.OrBoundValue;
import oracle.cabo.ui.data.bind.StringExistsBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconURIBoundValue;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.base.TreeWalker;
import oracle.cabo.ui.laf.base.TreeWalkerUtils;
import oracle.cabo.ui.laf.base.UseAccessibilityBoundValue;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.PageLayoutUtils;
import oracle.cabo.ui.laf.base.xhtml.RepeatIdContextPropertyUINode;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.path.Path;
import oracle.cabo.ui.path.PathImpl;

/**
 * Renders a page node by handing rendering to one prebuilt composite tree rather than writing
 * markup itself; all per-page variation comes from bindings to the rendered node's attributes and
 * named children.
 */
public class PageLayoutRenderer extends UINodeRenderer 
            implements UIConstants, XhtmlLafConstants
{
  /**
   * Unused.
   */
  static private final Integer _MIN_SIDENAV_WIDTH = new Integer(230);

  // Shared, read-only instance
  static private final UINode _INSTANCE = _createCompositeUINode(); 
  
  // Content footer constants
  protected static final String _HAS_CONTENT_FOOTER = "cf";
  /**
   * Child names of the content-footer switcher: "cf" shows the page's contentFooter child as is,
   * and "nocf" wraps it in a new ContentFooterBean.
   */
  protected static final String _NO_CONTENT_FOOTER = "nocf";
  /**
   * Switcher child name chosen when page buttons or return navigation render; it selects the
   * ContentFooterBean that holds both.
   */
  protected static final String _HAS_PAGE_NAV       = "pn";

  // Constant that says that the page has an iframe on it
  public static final String RELATIVE_IFRAME_PRESENT = 
                                            "RELATIVE_IFRAME_PRESENT";

  // Style classes for offsetting the content layout
  protected static final String _OFFSET_CLASS          = "p_OraAlignOffset";
  protected static final String _NO_OFFSET_CLASS       = "p_OraAlignNoOffset";
  protected static final String _NO_HEIGHT_OFFSET_CLASS= "p_OraAlignOffsetNoHeight";

  /**
   * Holds no state; every instance renders through the same shared static tree.
   */
  public PageLayoutRenderer()
  {
  }

  /**
   * Overflow setup has to come before super.render, which walks the composite tree. Afterwards the
   * two footer context keys are reset so that values from this page are not seen by a later render
   * that uses the same context.
   */
  public void render(
    RenderingContext context, 
    UINode           node
    ) throws IOException
  {
    PageLayoutUtils.setMenuBarOverFlow(context);
    super.render(context, node);
    
    // Cleanup our keys 
    context.setProperty("http://xmlns.oracle.com/uix/ui", TabBarRenderer.TABS_KEY, null);
    // The footer's DataObjectListNodeList instances read these two keys while super.render runs;
    // the footer is the last child of the page layout, so it comes after the page header.
    context.setProperty("http://xmlns.oracle.com/uix/ui", GlobalButtonRenderer.__GLOBAL_BUTTONS_KEY, null);
  }

  /**
   * Ignores the node argument and returns the same tree for every page.
   */
  protected UINode getRenderingUINode(
      RenderingContext context, 
      UINode           node
  )
  {
    // The tree is built once in a static initializer and shared by all renders, so it must not be
    // changed per request; per-page values reach it only through root bindings and context
    // popping.
    return _INSTANCE;
  }

  /**
   * Reports whether a node counts as rendered for the given context.
   */
  private static boolean _isNodeRendered(
      RenderingContext context, 
      UINode           node
  )
  {
    if (node == null)
    {
      // A missing node is never rendered.
      return false;
    }
    
    // Anything but an explicit FALSE counts as rendered.
    return !Boolean.FALSE.equals(node.getAttributeValue(context, RENDERED_ATTR));
  }

  /**
   * Fills the named slot with a node that, at render time, pops back to the page node and renders
   * that node's child of the same name. For example, setPoppedChild(footer, "about") shows the
   * page's own "about" child inside the footer.
   */
  protected static void setPoppedChild(
    MutableUINode node,
    String        name
    )
  {
    node.setNamedChild(name, ContextPoppingUINode.getUINode(name));
  }

  /**
   * Create the shared, read-only instance for rendering the page.
   */
  private static UINode _createCompositeUINode()
  {
    //
    // GlobalHeader
    //
    
    // ------------------------------------Top
    StackLayoutBean stack = sCreateGlobalHeader();
    // ------------------------------------Top - end

    //
    // PageHeader
    // 
    
    // 
    // QuickSearch in the page header, shown only when there is no start
    //
    BoundValue isStartRendered = 
      BaseLafUtils.createIsRenderedBoundValue("start");
    // Both the page header's quick search and the one above the content pop the same "quickSearch"
    // child; the conditions below keep them apart.
    BoundValue isQuickSearchRendered = 
      BaseLafUtils.createIsRenderedBoundValue("quickSearch");
    NotBoundValue isNoStartRendered = new NotBoundValue(isStartRendered);
    // True only when quickSearch renders and start does not. It is the exact opposite, on start,
    // of shouldStartAndQsRender further down, so the search never appears in both places.
    AndBoundValue shouldQuickSearchRender = new AndBoundValue(isNoStartRendered, 
                                                              isQuickSearchRendered);
                           
    FlowLayoutBean qsFlow = new FlowLayoutBean(); 
    // A single node instance is added to two parents, qsFlow and qsContainer; the opposite
    // RENDERED conditions on those parents let at most one of them show it.
    ContextPoppingUINode qsChild = ContextPoppingUINode.getUINode("quickSearch");
    qsFlow.addIndexedChild(qsChild);
    qsFlow.setAttributeValue(RENDERED_ATTR, shouldQuickSearchRender);

    //
    // -----------------------------------------Corporate area
    //
    PageHeaderLayoutBean pageHeader = sCreatePageHeader(stack, qsFlow);
    //
    // -----------------------------------------Corporate area - end
    //

    //-----------------------------------------Quick Search
    // QuickSearch above the content, shown only together with start
    AndBoundValue shouldStartAndQsRender = new AndBoundValue(isStartRendered, 
                                                             isQuickSearchRendered);
    // Quick search stacked above a separator in the inner top bar, for pages that have a start
    // child.
    StackLayoutBean qsContainer = new StackLayoutBean();
    SeparatorBean qsSeparator = new SeparatorBean();
    
    qsContainer.addIndexedChild(qsChild);
    qsContainer.addIndexedChild(qsSeparator);
    qsContainer.setAttributeValue(RENDERED_ATTR, shouldStartAndQsRender);
    //-----------------------------------------Quick Search - end
    
    //
    // -----------------------------------------InnerTopBar
    //
    FlowLayoutBean innerTopBarFlow = new FlowLayoutBean();
    // A 1-wide, 5-high spacer in the inner top bar, shown only when the location child renders.
    SpacerBean innerSpacerBean = new SpacerBean(1, 5);
    // Bound to the page node's "location" child. It is the root from which the train search
    // starts, and it also feeds the rendered check.
    RootChildBoundValue locationRoute = RootChildBoundValue.getBoundValue("location");
    BoundValue shouldLocationChildRender = BaseLafUtils.createIsRenderedBoundValue(
                                                          locationRoute);
    BoundValue shouldUserInfoRender = 
                    BaseLafUtils.createIsRenderedBoundValue("userInfo");
    BoundValue isEndRendered = 
                    BaseLafUtils.createIsRenderedBoundValue("end");
    // Searches the location child and its descendants for a UIX-namespace bean whose local name is
    // "train".
    TreeWalkerBoundValue trainWalker = 
                    new TreeWalkerBoundValue(locationRoute, "train");
    // A train is rendered inside the rendered location
    AndBoundValue shouldWeRenderTrain = new AndBoundValue(
                                                        shouldLocationChildRender, 
                                                        trainWalker);
    
    // The quick links show only when the root's quickLinksShown is true
    ComparisonBoundValue showQuickLinks = new ComparisonBoundValue(
                                                        1, 
                                                        RootAttributeBoundValue.getBoundValue(UIConstants.QUICK_LINKS_SHOWN_ATTR), 
                                                        FixedBoundValue.TRUE_VALUE);

    // The page title and message type both come from the root node's attributes; they drive the
    // choice between the plain content stack and the title header.
    RootAttributeBoundValue title = RootAttributeBoundValue.getBoundValue(UIConstants.TITLE_ATTR);
    // Passed through to createTitleHeader as its message argument.
    BoundValue messageText = null;
    RootAttributeBoundValue messageType = RootAttributeBoundValue.getBoundValue(UIConstants.MESSAGE_TYPE_ATTR);
    // Messages only show up when messageType is non-null and not "none".
    AndBoundValue hasMessage = 
      new AndBoundValue(new StringExistsBoundValue(messageType),
                        new ComparisonBoundValue(-2,
                                                 messageType, 
                                                 "none"));
    // True when there is a message, or when the title is a non-empty string. Exactly one of the
    // left and right quick links, and exactly one of layoutStack and contentLayout, is chosen on
    // this value.
    OrBoundValue titleOrMessageShouldRender = new OrBoundValue(
                                                      hasMessage,
                                                      new StringExistsBoundValue(title));

    // The negation of titleOrMessageShouldRender, used for the layouts meant for pages with
    // neither a title nor a message.
    NotBoundValue noMessageRender = new NotBoundValue(titleOrMessageShouldRender);

    innerSpacerBean.setAttributeValue(RENDERED_ATTR, shouldLocationChildRender);

    //
    // InnerTopBar:  Locator and user info
    //
    MutableUINode innerTopBarLocatorAndUserInfoLayout = sCreateLocatorUserInfoLayout(
                                                      isEndRendered,
                                                      shouldLocationChildRender,
                                                      shouldUserInfoRender,
                                                      shouldWeRenderTrain);
    //
    // InnerTopBar:  End Locator and user info
    SeparatorBean endSeparatorBean = new SeparatorBean();

    // The separator under the top bar appears only when the train appears, which sets the centered
    // location row apart.
    endSeparatorBean.setAttributeValue(RENDERED_ATTR, shouldWeRenderTrain);
    
    // Order of the inner top bar: spacer, quick search, locator and user info, separator, the
    // skip-navigation anchor, messages, and quick links.
    innerTopBarFlow.addIndexedChild(innerSpacerBean);
    innerTopBarFlow.addIndexedChild(qsContainer);
    innerTopBarFlow.addIndexedChild(innerTopBarLocatorAndUserInfoLayout );
    innerTopBarFlow.addIndexedChild(endSeparatorBean );

    //
    // InnerTopBar:  menuLinks
    //
    // -----------------------------------------Menu links flow
    //
    FlowLayoutBean menuLinks = new FlowLayoutBean();

    // The whole quick links flow is hidden unless the root's quickLinksShown attribute compares as
    // true; the left/right choice below happens inside it.
    menuLinks.setAttributeValue(RENDERED_ATTR, showQuickLinks);

    // Two QuickLinksBeans with complementary conditions: the left one for pages with no title or
    // message, the right one for the rest; the right one also gets an ancestor path to the title
    // header further down.
    QuickLinksBean leftQuickLinks = new QuickLinksBean();
    leftQuickLinks.setAttributeValue(RENDERED_ATTR, noMessageRender);
    QuickLinksBean rightQuickLinks = new QuickLinksBean();
    rightQuickLinks.setAttributeValue(RENDERED_ATTR, titleOrMessageShouldRender);

    menuLinks.addIndexedChild(leftQuickLinks);
    menuLinks.addIndexedChild(rightQuickLinks);

    //
    // InnerTopBar:  endMenuLinks
    //
    // Anchor that the skip navigation link jumps to, for accessibility
    LinkBean  jump2ContentBean = new LinkBean();
    // The name "TheContent" must match the argument given to sCreateSkipNavigationLink, whose
    // destination becomes "#TheContent".
    jump2ContentBean.setName("TheContent");
    jump2ContentBean.setAttributeValue(RENDERED_ATTR, UseAccessibilityBoundValue.sharedInstance());
    innerTopBarFlow.addIndexedChild(jump2ContentBean);

    // Messages facet
    ContextPoppingUINode messages = 
                          ContextPoppingUINode.getUINode("messages");
    innerTopBarFlow.addIndexedChild(messages); 
    
    innerTopBarFlow.addIndexedChild(menuLinks);
    //
    // -----------------------------------------InnerTopBar - end
    //

    //
    // -----------------------------------------InnerBottom
    //
    SwitcherBean navSwitcher = new SwitcherBean();
    
    // Bound to the page's "contentFooter" child, which is the root of the search below.
    RootChildBoundValue contentFooterRoute = 
      RootChildBoundValue.getBoundValue("contentFooter");
    // True when the contentFooter child is, or contains, a UIX-namespace bean named
    // "contentFooter" that is not explicitly unrendered.
    TreeWalkerBoundValue hasContentFooterWalker = 
      new TreeWalkerBoundValue(contentFooterRoute, 
                               "contentFooter");

    //
    // Content footer with page buttons and return navigation
    //
    ContentFooterBean pageNav = new ContentFooterBean();
    // Repeated page buttons, shown when there is no message
    BaseMutableUINode repeatAfterFooter = new RepeatIdContextPropertyUINode(
                                                                  "http://xmlns.oracle.com/uix/ui",
                                                                  XhtmlLafConstants.REPEAT_PROPERTY,
                                                                  Boolean.TRUE);
    // Page buttons are popped into two places here with opposite conditions: this repeated copy
    // when there is no message, and navAndRepeat when there is one, so the footer shows them
    // exactly once.
    repeatAfterFooter.addIndexedChild(ContextPoppingUINode.getUINode("pageButtons"));
    repeatAfterFooter.setAttributeValue(RENDERED_ATTR, new NotBoundValue(hasMessage)); 

    // Page buttons, shown when there is a message
    FlowLayoutBean navAndRepeat = new FlowLayoutBean();

    navAndRepeat.addIndexedChild(ContextPoppingUINode.getUINode("pageButtons"));

    navAndRepeat.setAttributeValue(RENDERED_ATTR, hasMessage);
    
    pageNav.addIndexedChild(navAndRepeat);
    pageNav.addIndexedChild(repeatAfterFooter);
    // Return navigation goes into the footer's start slot, next to the page buttons.
    pageNav.setStart(ContextPoppingUINode.getUINode("returnNavigation"));
    
    //
    // Content footer alone
    //
    BaseMutableUINode contentFooterOnly = new ContentFooterBean();
    // When the page's contentFooter is not itself a content footer bean, it is wrapped here so
    // that it still gets content footer styling.
    contentFooterOnly.addIndexedChild(ContextPoppingUINode.getUINode(
                                                  "contentFooter"));
    //
    // Pile of switcher items
    //
    navSwitcher.setNamedChild(_HAS_PAGE_NAV, pageNav); 
    // Puts the page's own contentFooter straight into the switcher, for when the search finds it
    // is already a content footer bean.
    navSwitcher.setNamedChild(_HAS_CONTENT_FOOTER, 
                        ContextPoppingUINode.getUINode("contentFooter"));
    navSwitcher.setNamedChild(_NO_CONTENT_FOOTER, contentFooterOnly); 
    
    // Switcher child determination
    BoundValue hasPageButtons = BaseLafUtils.createIsRenderedBoundValue(
                                              "pageButtons");
    BoundValue hasReturnNav = 
      BaseLafUtils.createIsRenderedBoundValue("returnNavigation");
    // Page buttons or return navigation, either one, is enough to pick the "pn" branch.
    OrBoundValue navShouldRender = new OrBoundValue(hasPageButtons, hasReturnNav);

    // Chooses between "cf" and "nocf" when there is no page navigation.
    IfBoundValue contentFooterSwitcher = 
                      new IfBoundValue(
                          hasContentFooterWalker, 
                          _HAS_CONTENT_FOOTER,
                          _NO_CONTENT_FOOTER);
    // Set the child name binding on the navSwitcher
    navSwitcher.setChildNameBinding(new IfBoundValue(navShouldRender,
                                                    _HAS_PAGE_NAV,
                                                    contentFooterSwitcher));

    //
    // InnerBottom
    //
    StackLayoutBean innerBottom = new StackLayoutBean();
    // Inner bottom stacks the footnote above the switched content footer.
    innerBottom.addIndexedChild(ContextPoppingUINode.getUINode(
                                            "footnote"));
    // -----------------------------------------InnerBottom - end 

    innerBottom.addIndexedChild(navSwitcher);
    
    //-----------------------------------------Footer
    FooterBean footer = sCreateFooterBean();

    //-----------------------------------------InnerEnd
    // Spacer between end and mainstack
    SpacerBean innerEndSpacer = new SpacerBean(5, 1);
    // A 5-wide, 1-high spacer between the content and the end column, shown only with an end
    // child.
    innerEndSpacer.setAttributeValue(RENDERED_ATTR, isEndRendered);
    
    // The end column holds user info (when it renders) above the end child; the top bar's locator
    // table leaves user info out whenever end renders, so it is never shown twice.
    MutableUINode innerEndLayout = sCreateUserInfoEndLayout(isEndRendered, 
                                                            shouldUserInfoRender);
    // -----------------------------------------InnerEnd - end    

    //-----------------------------------------Content and Title
    RootUINodeList contentChildren = RootUINodeList.getNodeList();

    // Without title or message
    MutableUINode layoutStack = new StackLayoutBean();

    // Content top for pages with no title: its stack also carries the context switcher, because no
    // HeaderBean is there to hold it.
    layoutStack.addIndexedChild(sCreateContentTop(true, hasMessage));
    // createContentLayout is called twice on the same root node list, so both branches render the
    // page's indexed children; the conditions on the two branches let only one appear.
    layoutStack.addIndexedChild(createContentLayout(contentChildren));
    layoutStack.setAttributeValue(RENDERED_ATTR, noMessageRender);

    // With title or message
    MutableUINode contentLayout = 
                    createTitleHeader(contentChildren, title, messageText, messageType, hasMessage);
    // The title header branch shows when there is a title or a message; it complements
    // layoutStack.
    contentLayout.setAttributeValue(RENDERED_ATTR, titleOrMessageShouldRender);

    //----------------------------------------- Inner Bar Layout
    BaseMutableUINode innerBarLayout = new BorderLayoutBean();

    // No offset when start is rendered
    BoundValue startClass = new IfBoundValue(
                              isStartRendered,
                              _NO_OFFSET_CLASS,
                              _OFFSET_CLASS);
    // Example: a page with a start child gets p_OraAlignNoOffset, and a page without one gets
    // p_OraAlignOffset.
    innerBarLayout.setAttributeValue(STYLE_CLASS_ATTR, startClass);
    // The inline style is worked out on each render by RelativeContentBoundValue: height 100% on
    // Internet Explorer when an iframe has a percentage height, otherwise height auto.
    innerBarLayout.setAttributeValue(UIConstants.INLINE_STYLE_ATTR,
                                     new RelativeContentBoundValue());
    
    innerBarLayout.setNamedChild("innerTop",
                                 innerTopBarFlow);
    innerBarLayout.setNamedChild("innerBottom",
                                 innerBottom);
    innerBarLayout.setNamedChild("innerEnd",
                                 innerEndSpacer);
    // The start slot pops the page's own start child; its rendered state also drives the quick
    // search placement and the offset class above.
    setPoppedChild(innerBarLayout, "start");
    innerBarLayout.setNamedChild("end",
                                 innerEndLayout);
    // Add children of innerBarLayout, keeping the index of the last one
    // for the quick links' ancestor path.
    innerBarLayout.addIndexedChild (layoutStack);
    innerBarLayout.addIndexedChild(contentLayout);
    // Index of contentLayout within innerBarLayout: after layoutStack (0) and contentLayout (1)
    // the count is 2, so contentIndex is 1.
    int contentIndex = innerBarLayout.getIndexedChildCount() - 1;

    //----------------------------------------- Inner Bar Layout - end

    //
    // ---------------------------- BorderLayout
    //

    BorderLayoutBean copyrightFooterLayout = new BorderLayoutBean();
    copyrightFooterLayout.setAttributeValue(STYLE_CLASS_ATTR, 
                                            _NO_HEIGHT_OFFSET_CLASS);
    copyrightFooterLayout.addIndexedChild(footer);

    //
    // Top level -------------------- Page Layout
    //
    FlowLayoutBean pageLayout = new FlowLayoutBean();
    // The top flow layout takes its attributes from the root node being rendered, so attributes
    // set on the page apply to the outer layout.
    pageLayout.setAttributeMap(RootAttributeMap.getAttributeMap());
    // The skip-navigation link comes first so that it is the first thing reached in the page; its
    // target is the "TheContent" anchor in the inner top bar.
    pageLayout.addIndexedChild(sCreateSkipNavigationLink("TheContent"));
    pageLayout.addIndexedChild(pageHeader);
    pageLayout.addIndexedChild(innerBarLayout);
    // Index of innerBarLayout in the page layout: skip link (0), page header (1), inner bar (2),
    // so lastContentIndex is 2; it is read before the footer is appended.
    int lastContentIndex = pageLayout.getIndexedChildCount() - 1;
    pageLayout.addIndexedChild(copyrightFooterLayout);
    // Create an AncestorPath on the content
    PathImpl contentPath = new PathImpl();
    contentPath.add(lastContentIndex);
    // The resulting path [2, 1] leads from the page layout to innerBarLayout and then to the title
    // header contentLayout.
    contentPath.add(contentIndex);
    
    // The right quick links are built relative to the title header reached by this path, and that
    // header is the branch shown whenever the right quick links show.
    rightQuickLinks.setAttributeValue(ANCESTOR_PATH_ATTR, contentPath);
    
    return pageLayout;
  }

  /**
   * Creates the link for skipping past the navigation to the given anchor.
   */
   protected static ImageBean sCreateSkipNavigationLink(String targetId)
    {
      // Link for accessibility
      ImageBean imageBean = new ImageBean();
      // Builds a transparent image link to an in-page anchor, translated for accessibility.
      BoundValue         textValue = 
               new LafTranslatedBoundValue(
               "SKIP_PAST_NAVIGATION_TXT");
      // Example: targetId "TheContent" gives the destination "#TheContent".
      StringBuffer       buff = new StringBuffer();
      buff.append("#");
      buff.append(targetId);
      imageBean.setDestination(buff.toString());
      // The short description carries the translated skip-navigation text, the only description of
      // an image that has no visible content.
      imageBean.setAttributeValue(SHORT_DESC_ATTR, textValue);
      // rendered == (not Netscape and Accessibility)
      imageBean.setAttributeValue(RENDERED_ATTR, 
        new AndBoundValue(
          new NetscapeBoundValue(Boolean.FALSE, Boolean.TRUE),
          UseAccessibilityBoundValue.sharedInstance()));
      // Image source from the icon URI resolver for "t.gif".
      imageBean.setSourceBinding(new IconURIBoundValue("t.gif"));
      return imageBean;
    }
         
  /**
   * Stacks the page's own pageHeader child above a default GlobalHeaderBean.
   */
  protected static StackLayoutBean sCreateGlobalHeader()
  {
    // -----------------------------------------GlobalHeader
    //
    BaseMutableUINode globalHeaderBean = new GlobalHeaderBean();

    // The default global header is hidden whenever the page supplies a rendered pageHeader, so
    // exactly one header appears.
    NotBoundValue hideGlobalHeader = 
      new NotBoundValue(BaseLafUtils.createIsRenderedBoundValue("pageHeader"));

    globalHeaderBean.setAttributeValue(RENDERED_ATTR, hideGlobalHeader);
    //
    // -----------------------------------------GlobalHeader - end
    StackLayoutBean stack = new StackLayoutBean();

    stack.addIndexedChild(ContextPoppingUINode.getUINode("pageHeader"));
    stack.addIndexedChild(globalHeaderBean);
    return stack;
  }
  
  /**
   * Fills the page header layout's named slots: tabs, advertisements, branding and global buttons
   * pop to the page's children, while quickSearch and pageHeader take the prebuilt nodes passed
   * in.
   */
  protected static PageHeaderLayoutBean sCreatePageHeader(
                  UINode pageHeaderWrapper,
                  UINode quickSearch
                  )
  {  
    PageHeaderLayoutBean pageHeader = new PageHeaderLayoutBean();
    setPoppedChild(pageHeader, "tabs");
    
    setPoppedChild(pageHeader, "largeAdvertisement");
    setPoppedChild(pageHeader, "mediumAdvertisement");

    setPoppedChild(pageHeader, "corporateBranding");

    setPoppedChild(pageHeader, "cobranding");
    setPoppedChild(pageHeader, "productBranding");
    setPoppedChild(pageHeader, "inContextBranding");
    setPoppedChild(pageHeader, "globalButtons"); 
    // The quickSearch slot gets the qsFlow wrapper rather than a popped child, so the wrapper's
    // condition (quick search without start) still applies.
    pageHeader.setNamedChild("quickSearch", quickSearch);   
    pageHeader.setNamedChild("pageHeader", pageHeaderWrapper);

    RootAttributeBoundValue chromeType = 
      RootAttributeBoundValue.getBoundValue(CHROME_TYPE_ATTR);
      // Chrome type passes through from the root node's attribute to the header layout.
      pageHeader.setAttributeValue(CHROME_TYPE_ATTR, chromeType);

    return pageHeader;
  }

  protected static FooterBean sCreateFooterBean()
  {
    FooterBean footer = new FooterBean();
    // Footer links repeat over the tabs and the global buttons
    LinkBean templateLink = new LinkBean();
    // One template LinkBean is stamped once for each data object; each attribute binds to the
    // same-named key of the current data object.
    templateLink.setTextBinding(TEXT_ATTR);
    templateLink.setAttributeValue(SHORT_DESC_ATTR, 
                                   new DataBoundValue(SHORT_DESC_ATTR));
    templateLink.setAttributeValue(ID_ATTR, 
                                   new DataBoundValue(ID_ATTR));
    templateLink.setDestinationBinding(DESTINATION_ATTR);
    templateLink.setAttributeValue(SELECTED_ATTR, 
                                   new DataBoundValue(SELECTED_ATTR));
    templateLink.setAttributeValue(DISABLED_ATTR, 
                                   new DataBoundValue(DISABLED_ATTR));
    templateLink.setAttributeValue(ON_CLICK_ATTR, 
                                   new DataBoundValue(ON_CLICK_ATTR));
    templateLink.setAttributeValue(TARGET_FRAME_ATTR, 
                                   new DataBoundValue(TARGET_FRAME_ATTR));
    // One link for each entry under the tabs context property.
    DataObjectListNodeList tabList = 
      new DataObjectListNodeList(templateLink, 
                         new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/ui", 
                         TabBarRenderer.TABS_KEY));

    // One link for each entry under the global buttons context property, with the same template.
    DataObjectListNodeList footerGlobalButtonList = 
        new DataObjectListNodeList(templateLink, 
                       new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/ui", 
                       GlobalButtonRenderer.__GLOBAL_BUTTONS_KEY));

    // Tab links come first, then global button links; the combined list cannot be changed.
    UnmodifiableCompoundNodeList list = 
        new UnmodifiableCompoundNodeList(tabList, footerGlobalButtonList);

    footer.setIndexedNodeList(list);

    // Children
    setPoppedChild(footer, "copyright");
    setPoppedChild(footer, "privacy");
    setPoppedChild(footer, "about");
    
    return footer;
  }
  
  
  /**
   * Wraps the given node list as the indexed children of a vertical stack.
   */
  protected static MutableUINode createContentLayout(
    UINodeList contentChildren
    )
  {
    StackLayoutBean contentLayout = new StackLayoutBean();
    contentLayout.setIndexedNodeList(contentChildren);
    return contentLayout;
  }
  
  /**
   * Wraps the content in a HeaderBean that shows the title text and message type, with the content
   * top above the content.
   */
  protected static MutableUINode createTitleHeader(
    UINodeList contentChildren,
    BoundValue title,  
    BoundValue message,
    BoundValue messageType,
    BoundValue shouldMessageRender
    )
  {
    HeaderBean titleBean = new HeaderBean();
    titleBean.setAttributeValue(UIConstants.TEXT_ATTR, title);
    titleBean.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, 
                                messageType);
    // false here keeps the context switcher out of the content-top stack; it goes into the
    // header's named slot below.
    titleBean.addIndexedChild(sCreateContentTop(false, shouldMessageRender));
    titleBean.addIndexedChild(createContentLayout(contentChildren));
    // The header shows the context switcher
    setPoppedChild(titleBean, "contextSwitcher");   

    return titleBean;
  }

  /**
   * Creates the table above the content holding the page status
   * (and optionally the context switcher) and the page buttons.
   */
  protected static UINode sCreateContentTop(
    boolean pageStatusAvailable,
    BoundValue hasMessage)
  {
    // A full-width table with no padding or spacing, so its cells line up with the content edges.
    TableLayoutBean table = new TableLayoutBean();
    // Set the width to 100%.
    table.setWidth("100%");

    table.setCellPadding(0);
    table.setCellSpacing(0);
    
    // Top row - page status and page buttons
    RowLayoutBean topRow = new RowLayoutBean();
    // Top-align the row
    topRow.setVAlign("top");
    table.addIndexedChild(topRow);

    
    // CellFormatBean CL -> StackLayout(switcher,pageStatus)
    // const @ 100%
    CellFormatBean cell1 = new CellFormatBean();
    // The status cell takes all free width, which pushes the button cell to the end edge at its
    // natural size.
    cell1.setWidth("100%");
    BaseMutableUINode stack = new StackLayoutBean();

    // Callers pass true only for the no-title layout; the title header puts the context switcher
    // in its own slot.
    if (pageStatusAvailable)
    {
      stack.addIndexedChild(ContextPoppingUINode.getUINode("contextSwitcher"));
    }
    stack.addIndexedChild(ContextPoppingUINode.getUINode("pageStatus"));
    cell1.addIndexedChild(stack);
    topRow.addIndexedChild(cell1);

    // CellFormatBean - has pageButtons 
    CellFormatBean cell2 = new CellFormatBean();
    // Keeps the page buttons on one line inside the narrow cell.
    cell2.setWrappingDisabled(true);
    topRow.addIndexedChild(cell2);

    // Page buttons, shown when there is no message
    ContextPropertyUINode repeat = new ContextPropertyUINode(
                                            "http://xmlns.oracle.com/uix/ui",
                                            XhtmlLafConstants.REPEAT_PROPERTY,
                                            Boolean.TRUE);

    // This copy of the page buttons is hidden when a message exists; with a message, only the
    // footer's navAndRepeat copy shows them.
    repeat.setAttributeValue(RENDERED_ATTR, new NotBoundValue(hasMessage)); 

    repeat.addIndexedChild(ContextPoppingUINode.getUINode("pageButtons"));
    cell2.addIndexedChild(repeat);

    // Bottom row - a spacer, shown if page buttons or page status render
    RowLayoutBean spaceRow = new RowLayoutBean();
    // A 1-wide, 2-high spacer row under the status and buttons, added only when either of them
    // renders, so that an empty content top takes no height.
    spaceRow.addIndexedChild(new SpacerBean(1,2));
    BoundValue isPageButtonsRendered = BaseLafUtils.createIsRenderedBoundValue(
                                              "pageButtons");
    BoundValue isPageStatusRendered = BaseLafUtils.createIsRenderedBoundValue(
                                              "pageStatus");
                    
    OrBoundValue shouldSpaceRowRender = new OrBoundValue(isPageButtonsRendered,isPageStatusRendered);

    spaceRow.setAttributeValue(RENDERED_ATTR, shouldSpaceRowRender); 

    table.addIndexedChild(spaceRow);

    return table;
  }

  // Creates an end-aligned cell holding the user info
  private static CellFormatBean _sCreateUserInfoCell()
  {
    // Each call builds a new cell, so the two tables that use it each get their own node.
    CellFormatBean userInfoCell = new CellFormatBean();

    // "end" alignment pushes user info to the trailing side of its row.
    userInfoCell.setHAlign("end");
    userInfoCell.addIndexedChild(ContextPoppingUINode.getUINode("userInfo"));
    return userInfoCell;
  }
  
  // Helper to make the locator/userInfo table
  protected static TableLayoutBean sCreateLocatorUserInfoTable(
        BoundValue shouldWeRenderTrain) 
  {
    //
    // Top level table
    //
    TableLayoutBean table = new TableLayoutBean();
    // Two rows: location, blank and user info on top, and an optional centered location row below
    // when a train shows.
    table.setWidth("100%");

    //
    // Top-level rows
    //
    
    // Location and user info
    BaseMutableUINode menuAndContextRow = new RowLayoutBean();
    // Location in its own row, when a train is shown
    BaseMutableUINode endRow = new RowLayoutBean();
    
    table.addIndexedChild(menuAndContextRow);
    table.addIndexedChild(endRow);

    //
    // Top-level cells
    // Either location left | blank | userInfo right
    // OR
    // blank | userInfo right, with location in the bottom row
    //
    BaseMutableUINode locationTLCell = new CellFormatBean();
    BaseMutableUINode locationBottomCell = new CellFormatBean();
    
    // Location appears on the top left only if the train is not showing
    locationTLCell.addIndexedChild(ContextPoppingUINode.getUINode("location"));
    // Location goes top-left only when no train is shown; locationBottomCell has the opposite
    // condition, so location appears in exactly one of them.
    NotBoundValue isNoRouteShown = new NotBoundValue(shouldWeRenderTrain);
    locationTLCell.setAttributeValue(RENDERED_ATTR, isNoRouteShown);
    
    // Otherwise, it appears by itself on the bottom
    locationBottomCell.addIndexedChild(ContextPoppingUINode.getUINode("location"));
    locationBottomCell.setAttributeValue(H_ALIGN_ATTR, 
                                 "center");
    // It spans across the whole table
    locationBottomCell.setAttributeValue(COLUMN_SPAN_ATTR, new Integer(3));
    // With a train the location moves to its own centered row spanning three columns.
    locationBottomCell.setAttributeValue(RENDERED_ATTR, shouldWeRenderTrain);

    menuAndContextRow.addIndexedChild(locationTLCell);
    endRow.addIndexedChild(locationBottomCell);

    // The whole bottom row is dropped when there is no train, so it leaves no empty row.
    endRow.setAttributeValue(RENDERED_ATTR, shouldWeRenderTrain);
    
    // And space/userInfo cell
    BaseMutableUINode locationBlankCell = new CellFormatBean();
    // A 5-wide spacer keeps location and user info apart.
    locationBlankCell.addIndexedChild(new SpacerBean(5,1));
    menuAndContextRow.addIndexedChild(locationBlankCell);
    menuAndContextRow.addIndexedChild(_sCreateUserInfoCell());
    return table;
  } 

  // Layout for the end segment: user info (if rendered), a spacer and
  // the end child.  Shown only when the end segment is rendered.
  protected static MutableUINode sCreateUserInfoEndLayout(BoundValue isEndRendered, 
                                                          BoundValue isUserInfoRendered)
  {  
    // Rows: user info, a 1x5 spacer, then the end child.
    TableLayoutBean table = new TableLayoutBean();
    table.setWidth("100%");
    
    // Top-level row
    BaseMutableUINode locationRow = new RowLayoutBean();
    table.addIndexedChild(locationRow);

    // userInfo right
    locationRow.addIndexedChild(_sCreateUserInfoCell());
    // Only the user info row depends on userInfo; the spacer and end rows always render whenever
    // the table does.
    locationRow.setAttributeValue(RENDERED_ATTR, isUserInfoRendered);

    // Spacer row
    BaseMutableUINode spacerRow = new RowLayoutBean();
    table.addIndexedChild(spacerRow);
    spacerRow.addIndexedChild(new SpacerBean(1,5));

    // End row
    BaseMutableUINode endRow = new RowLayoutBean();
    table.addIndexedChild(endRow);

    BaseMutableUINode endCell = new CellFormatBean();
    endCell.addIndexedChild(ContextPoppingUINode.getUINode("end"));

    endRow.addIndexedChild(endCell);

    // The table as a whole is rendered only when the page has an end child.
    table.setAttributeValue(RENDERED_ATTR, isEndRendered);
    return table;
  }

  
  /**
   * Picks where location and user info go in the top bar. Example with location and userInfo both
   * present: without end, the table holds both; with end, only locationFlow shows here and user
   * info moves to the end column.
   */
  protected static MutableUINode sCreateLocatorUserInfoLayout(BoundValue endEnabled, 
                                                              BoundValue locationEnabled, 
                                                              BoundValue userInfoEnabled,
                                                              BoundValue shouldWeRenderTrain) 
  {    

    // Top level table
    MutableUINode table = sCreateLocatorUserInfoTable(shouldWeRenderTrain);

    // Only show the table when userInfo is rendered and the end segment is not
    AndBoundValue userInfoNotEnd = new AndBoundValue(userInfoEnabled, 
                                                     new NotBoundValue(endEnabled));

    // Table only when userInfo renders and the end segment does not.
    table.setAttributeValue(RENDERED_ATTR, userInfoNotEnd);

    // Otherwise show the location directly, if it is rendered
    BaseMutableUINode locationFlow = new FlowLayoutBean();
    // A bare location, with no table, for when the table is not used.
    locationFlow.addIndexedChild(ContextPoppingUINode.getUINode("location"));

    OrBoundValue noUserInfoOrEnd = new OrBoundValue(endEnabled, 
                                                    new NotBoundValue(userInfoEnabled));
    // The exact complement of the table's condition on userInfo and end, so location is never
    // rendered twice.
    AndBoundValue locationAndBoth = new AndBoundValue(locationEnabled, noUserInfoOrEnd);
    locationFlow.setAttributeValue(RENDERED_ATTR, locationAndBoth);

    BaseMutableUINode layout = new FlowLayoutBean();
    layout.addIndexedChild(table);
    layout.addIndexedChild(locationFlow);
    // The wrapper is dropped when neither location nor the user-info table would render, which
    // avoids an empty flow.
    layout.setAttributeValue(RENDERED_ATTR, new OrBoundValue(locationEnabled, userInfoNotEnd));
    return layout;
  }

  // Helper for determining if the content has an iframe with height set 
  // to a percentage.
  public static class RelativeContentBoundValue implements BoundValue
  {
    public Object getValue(RenderingContext context)
    {
      // A new style object on each call; it becomes the inner bar's inline style.
      CSSStyle style = new CSSStyle();

      // Only Internet Explorer gets the percentage-height check; every other agent
      // falls straight through to "height: auto".
      if (HtmlLafRenderer.isIE(context))
      {
        // Scans the indexed children of the parent context's nearest ancestor node.
        UINode content = context.getParentContext().getAncestorNode(0);
        int numChild = content.getIndexedChildCount(context);
        for(int j = 0; j < numChild; j++)
        {
          UINode child = content.getIndexedChild(context, j);
          // Matches on local name only, in any case; any other child is skipped.
          if(!child.getLocalName().equalsIgnoreCase("iframe"))
            continue; // we only understand iframes

          String heightString = 
                   (String )child.getAttributeValue(context, 
                                                    HEIGHT_ATTR);
          // Example: height "50%" matches and gives height 100%; "300" or a null height does not
          // match, and the scan moves on.
          if(heightString != null && heightString.endsWith("%"))
          {
            style.setProperty("height", "100%");
            // Records the percentage iframe on the context under RELATIVE_IFRAME_PRESENT; the
            // first match ends the scan.
            context.setProperty("http://xmlns.oracle.com/uix/ui", 
                                RELATIVE_IFRAME_PRESENT, 
                                "TRUE");
            return style; 
          }
        }
      }

      // The height when no percentage iframe matched, or when the agent is not Internet Explorer.
      style.setProperty("height", "auto");
      return style;
    }
  }
  
  /**
   * Answers whether a subtree, starting from a bound root node, holds a UIX-namespace bean with a
   * given local name, giving a Boolean suitable for the rendered conditions above.
   */
  public static class TreeWalkerBoundValue implements BoundValue,
                                                      TreeWalker
  {
    public TreeWalkerBoundValue(
      BoundValue rootValue,
      String       beanLocalName
      )
    {
      // Both arguments are required; a null for either throws IllegalArgumentException.
      if ((rootValue == null) || (beanLocalName == null))
        throw new IllegalArgumentException();
        
      _rootBoundValue = rootValue;
      _beanLocalName  = beanLocalName;
    }

    /**
     * Implements walkNode in TreeWalker, returns a Boolean.
     * Checks for the bean's namespace and local name.
     * @see oracle.cabo.ui.laf.base.TreeWalker
     */
    public Object walkNode(
      RenderingContext context,
      UINode           node,
      Object           value,
      Path             path
      )
    {
      // A match needs both the UIX namespace and the exact local name.
      if ("http://xmlns.oracle.com/uix/ui".equals(node.getNamespaceURI()) &&
          _beanLocalName.equals(node.getLocalName()))
      {
        // If rendered is not false then we say its true
        Boolean rendered = (Boolean)node.getAttributeValue(context, RENDERED_ATTR);
        // Only an explicit FALSE for rendered gives FALSE; null or TRUE gives TRUE.
        return (Boolean.FALSE.equals(rendered)?Boolean.FALSE:Boolean.TRUE);
      }

      // Non-matching nodes pass the value carried so far through unchanged.
      return value;
    }

    /**
     * Implements walkChildren; returns true until a rendered match
     * has been found.
     * @see oracle.cabo.ui.laf.base.TreeWalker
     */
    public boolean walkChildren(
      RenderingContext context,
      UINode           node,
      Object           value,
      Path             path
      )
    {
      // Identity check: descent stops once a rendered match yields Boolean.TRUE.
      if(value != Boolean.TRUE)
        return true;
      
      // Descent stops only after walkNode has returned Boolean.TRUE; a FALSE match keeps the
      // search going.
      return false;
    }

    /**
     * Implements getValue of BoundValue, walking the tree
     * starting at the node from the root bound value.
     * @see oracle.cabo.ui.data.BoundValue
     */
    public Object getValue(
      RenderingContext context
      )
    {
      // The root value must produce a UINode, or null; any other type fails the cast.
      UINode startNode = (UINode)_rootBoundValue.getValue(context);
      
      // With no root node there is nothing to search, and the result is FALSE.
      if (startNode != null)
      {            
        // Check the start node itself first.
        if ("http://xmlns.oracle.com/uix/ui".equals(startNode.getNamespaceURI()) &&
            _beanLocalName.equals(startNode.getLocalName()))
        {
          // The start node is checked here directly before the tree walk starts.
          Boolean rendered = 
            (Boolean)startNode.getAttributeValue(context, RENDERED_ATTR);

          return (Boolean.FALSE.equals(rendered) ? Boolean.FALSE : Boolean.TRUE);
        }
        
        try
        {
          // Any exception during the walk falls through to FALSE.
          return TreeWalkerUtils.walkTree(context, startNode, this);
        }
        catch (Exception ex)
        {
          // fall through to FALSE
        }
      }

      return Boolean.FALSE;
    }
    
    private BoundValue _rootBoundValue;
    private String          _beanLocalName;
  }

  /**
   * Yields one value for Netscape browsers and another for all others.
   */
  private static final class NetscapeBoundValue implements BoundValue
  {
    /**
     * Holds two fixed results and returns one of them depending on the browser.
     */
    public NetscapeBoundValue(
      Object netscape, 
      Object others
      )
    {
      _netscapeObj = netscape;
      _elseObj = others;
    }
    
    public Object getValue (
      RenderingContext context
      )
    {
      // Example: the skip link passes FALSE and TRUE, so under Netscape it is never rendered,
      // whatever the accessibility setting.
      if (HtmlLafRenderer.isNetscape(context))
        return _netscapeObj;
      else
        return _elseObj;
    }
    
    private final Object _netscapeObj;
    private final Object _elseObj;
  }
  
}
