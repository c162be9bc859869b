/*
 * Renders a sub-tab bar on top of the simple desktop tab bar. prerender opens a related-links
 * block titled from the SUB_TAB_BAR_BLOCK_TITLE key, then turns off default link style classes and
 * link model saving; postrender undoes these in reverse order, so the two must stay paired. While
 * content renders, each tab sets the shared link-selected flag for its own index, and the flag
 * held before is put back afterwards. Tab styling picks one of three OraSubTabBar classes, adds a
 * dimmed background image to unselected tabs, and draws the tab edges from nine sub-tab icons.
 */
package oracle.cabo.ui.laf.swan.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkUtils;
import oracle.cabo.ui.laf.icon.Icon;

public class SubTabBarRenderer extends oracle.cabo.ui.laf.simple.desktop.TabBarRenderer
  implements SwanDesktopConstants
{
  public SubTabBarRenderer()
  {
  }

  // No related links on <swan:subTabBar>
  @Override
  protected boolean getRenderRelatedLinksFlag()
  {
    return false;
  }

  @Override
  protected void prerender(RenderingContext context, UINode node) 
    throws IOException
  {
    // The block start comes before super.prerender so it encloses all of the bar's output;
    // postrender closes it last.
    renderRelatedLinksBlockStart(context, "SUB_TAB_BAR_BLOCK_TITLE");
    super.prerender(context, node);
    LinkUtils.startDefaultStyleClassDisabled(context);
    LinkRenderer.setSaveModelDisabled(context,true);
  }

  @Override
  protected void renderContent(RenderingContext context, UINode node) 
    throws IOException
  {
    // save current value of selection in case hyperlinks set it.
    boolean isCurrentlySelected = LinkUtils.isSelected(context);
    super.renderContent(context, node);
    // Restores the flag captured above, because renderIndexedChild overwrites it for each tab and
    // links after the bar would otherwise see the last tab's value.
    LinkUtils.setSelected(context, isCurrentlySelected);
  }
  
  @Override
  protected void renderIndexedChild(RenderingContext context, UINode node, 
                                    int index, int selectedIndex, int previousIndex,
                                    int nextIndex) 
    throws IOException
  {
    // True only for the tab matching the resolved selected index, e.g. with index 2 resolved, tab
    // 2 sets true and tabs 0, 1 and 3 set false.
    LinkUtils.setSelected(context, 
                          (index == getResolvedSelectedIndex(context, node)));
    super.renderIndexedChild(context, node, index, selectedIndex, previousIndex, nextIndex);
  }
  
  @Override
  protected void postrender(RenderingContext context, UINode node) 
    throws IOException
  {
    // Reverses prerender's two settings in the opposite order, before super.postrender and the
    // block end.
    LinkRenderer.setSaveModelDisabled(context,false);
    LinkUtils.endDefaultStyleClassDisabled(context);
    super.postrender(context, node);
    renderRelatedLinksBlockEnd(context);
  }

  @Override
  protected String getTabStateStyleClass(RenderingContext context, 
                                         UINode        node,
                                         boolean       isSelected, 
                                         boolean       isDisabled)
  {
    // Disabled wins over selected: a tab that is both gets OraSubTabBarDisabled.
    if (isDisabled)
      return "OraSubTabBarDisabled";

    if (isSelected)
      return "OraSubTabBarSelected";

    return "OraSubTabBarEnabled";
  }

  @Override
  protected void renderTabStyleAttrs(RenderingContext context, 
                                     UINode        node,
                                     int           index, 
                                     boolean       isSelected, 
                                     boolean       isDisabled ) 
    throws IOException
  {
    // Unselected tabs get the dimmed background image

    super.renderTabStyleAttrs(context, node,index,isSelected,isDisabled);
    OutputMethod out = context.getOutputMethod();

    if(!isSelected)
    {
      // With a base image URI of /img/ this writes background-image:url(/img/subDimTabBg.gif); as
      // the style attribute.
      out.writeAttribute("style",
        _BACKGROUND_IMAGE_URL + BaseLafRenderer.getBaseImageURI(context) +
        _ENABLED_BACKGROUND_IMAGE);
  
    }
  }

  @Override
  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    // Use the one style class
    return "OraSubTabBar";
  }

  /**
   * Return the IconData for this TabBarRenderer
   * @param lookAndFeel The skin that was used to render this instance.
   */
  @Override
  protected oracle.cabo.ui.laf.simple.desktop.TabBarRenderer.IconData createIconData(
      LookAndFeel lookAndFeel)
  {
    Icon enabledStartIcon = lookAndFeel.getIcon(
      "http://xmlns.oracle.com/uix/ui",
      "subTabBarEnabledStart");
    
    Icon enabledEndIcon = lookAndFeel.getIcon(
      "http://xmlns.oracle.com/uix/ui",
      "subTabBarEnabledEnd");

    Icon selectedStartIcon = lookAndFeel.getIcon(
      "http://xmlns.oracle.com/uix/ui",
      "subTabBarSelectedStart");

    Icon selectedEndIcon = lookAndFeel.getIcon(
      "http://xmlns.oracle.com/uix/ui",
      "subTabBarSelectedEnd");

    Icon enabledJoinIcon = lookAndFeel.getIcon(
      "http://xmlns.oracle.com/uix/ui",
      "subTabBarEnabledJoin");

    Icon enabledSelectedJoinIcon = lookAndFeel.getIcon(
      "http://xmlns.oracle.com/uix/ui",
      "subTabBarEnabledSelectedJoin");

    Icon selectedEnabledJoinIcon = lookAndFeel.getIcon(
      "http://xmlns.oracle.com/uix/ui",
      "subTabBarSelectedEnabledJoin");

    Icon enabledRepeatIcon = lookAndFeel.getIcon(
      "http://xmlns.oracle.com/uix/ui",
      "subTabBarEnabledBackground");

    Icon enabledSelectedRepeatIcon = lookAndFeel.getIcon(
      "http://xmlns.oracle.com/uix/ui",
      "subTabBarSelectedBackground");
      

    // IconData takes its arguments by position, so the nine icons must stay in this order.
    return new IconData(
      enabledStartIcon,
      enabledEndIcon,
      selectedStartIcon,
      selectedEndIcon,
      enabledJoinIcon,
      enabledSelectedJoinIcon,
      selectedEnabledJoinIcon,
      enabledRepeatIcon,
      enabledSelectedRepeatIcon);
  }

  /**
   * Return the key for our IconData.
   */
  @Override
  protected Object getIconsKey()
  {
    return _ICONS_KEY;
  }

  /**
   * A new Object equals only itself, so this key cannot collide with another renderer's key.
   */
  private static final Object _ICONS_KEY = new Object();
  
  private final static String _ENABLED_BACKGROUND_IMAGE =
    "subDimTabBg.gif);";
  private final static String _BACKGROUND_IMAGE_URL =
    "background-image:url(";
}
