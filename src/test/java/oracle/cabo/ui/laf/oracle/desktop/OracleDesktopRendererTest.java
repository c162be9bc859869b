/*
 * Renders single oracle.desktop renderers outside a page and checks their markup: headers, tab
 * bars, global buttons, the global header, footers, product branding, the page header layout, the
 * application switcher and the hide/show header. It reuses `render` and `context` from the page
 * tests, so each render uses the "oracle.desktop" configuration with a US locale unless an Arabic
 * locale is passed for right-to-left output. `_withImages` turns on image-based forms of the tab
 * bar and global button. It does this by setting default accessibility mode and installing an
 * image provider that returns one fixed generated image, so expected image URLs, sizes and map
 * areas are predictable.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.util.Locale;

import oracle.bali.share.collection.ImmutableArray;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.image.util.MapArea;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.form.FormBean;

import org.junit.jupiter.api.Test;

import static oracle.cabo.ui.RenderTestUtils.node;
import static oracle.cabo.ui.RenderTestUtils.text;
import static oracle.cabo.ui.laf.oracle.desktop.OracleDesktopPageTest.context;
import static oracle.cabo.ui.laf.oracle.desktop.OracleDesktopPageTest.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class OracleDesktopRendererTest
{
  @Test
  public void headerTextSizeAndMessageTypeChooseItsStyle() throws Exception
  {
    // The nested header renders as `h2` with the sub style, while the outer one is `h1`, so
    // nesting depth picks the heading level.
    MarlinBean header = node("header", "Orders", null);
    MarlinBean sub = node("header", "Open", null);
    sub.addIndexedChild(text("none"));
    header.addIndexedChild(sub);
    String html = render(header);
    assertTrue(html.startsWith("<div><div class=\"p_OraSpacingHeader\"><table"));
    assertTrue(html.contains("<h1 class=\"OraHeader\">Orders</h1>"));
    assertTrue(html.contains("<h2 class=\"OraHeaderSub\">Open</h2>"));

    // Size 2 on the outer header keeps its `h1` tag but switches its class to `OraHeaderSubSub`,
    // so size picks the style separately from the tag.
    header.setAttributeValue(UIConstants.SIZE_ATTR, Integer.valueOf(2));
    html = render(header);
    assertTrue(html.contains("<h1 class=\"OraHeaderSubSub\">Orders</h1>"));

    // The error message type adds the error icon and replaces the sub-header style with
    // `OraErrorHeader`.
    sub.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, "error");
    html = render(header);
    assertTrue(html.contains("<img src=\"/cabo/images/err.gif\" alt=\"Error\""));
    assertTrue(html.contains("<h2 class=\"OraErrorHeader\">Open</h2>"));
  }

  @Test
  public void tabBarMarksTheSelectedTabAndDrawsTextOrImageForms() throws Exception
  {
    MarlinBean tabs = new MarlinBean("tabBar");
    tabs.addIndexedChild(node("link", "Home", "home"));
    tabs.addIndexedChild(node("link", "Orders", "orders"));
    MarlinBean reports = node("link", "Reports", "reports");
    reports.setAttributeValue(UIConstants.DISABLED_ATTR, Boolean.TRUE);
    tabs.addIndexedChild(reports);
    // Selected index 1 marks "Orders" selected. "Reports" keeps its position but renders with the
    // disabled style because of its disabled flag.
    tabs.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, Integer.valueOf(1));
    String html = render(tabs);
    assertTrue(html.startsWith("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\"><tr><td>"));
    assertTrue(html.contains("<td><img src=\"/cabo/images/tbss.gif\""));
    assertTrue(html.contains("<a href=\"orders\"><span class=\"OraNav1Selected\">Orders"));
    assertTrue(html.contains(
      "<td class=\"OraNav1Disabled\" nowrap><span class=\"OraNav1Disabled\">"));

    // An Arabic locale makes the tab start image the right-to-left variant (`tbssr.gif` instead of
    // `tbss.gif`).
    assertTrue(render(tabs, context(new Locale("ar"))).contains(
      "<td><img src=\"/cabo/images/tbssr.gif\""));

    // With images enabled, the whole tab bar becomes one generated image with an image map named
    // after the tab bar ("tab0-map"). Each area's alt and title combine the tab text with its
    // state, and the disabled tab's area has `nohref`.
    html = render(tabs, _withImages());
    assertTrue(html.startsWith("<img src=\"gen.png\" width=\"40\" height=\"20\" border=\"0\" " +
                               "alt=\"Tabs\" title=\"Tabs\" usemap=\"#tab0-map\">" +
                               "<map name=\"tab0-map\">"));
    assertTrue(html.contains("alt=\"Orders: selected tab\" title=\"Orders: selected tab\" " +
                             "href=\"orders\"><area"));
    assertTrue(html.contains(
      "alt=\"Reports: disabled tab\" title=\"Reports: disabled tab\" nohref>"));
  }

  @Test
  public void globalButtonDrawsTextOrImageForm() throws Exception
  {
    MarlinBean button = node("globalButton", "Help", "help");
    // An unselected button is a link with the text style. A selected one drops the link and uses
    // the selected style.
    assertEquals("<a href=\"help\" class=\"OraGlobalButtonText\">Help</a>", render(button));
    button.setAttributeValue(UIConstants.SELECTED_ATTR, Boolean.TRUE);
    assertEquals("<span class=\"OraGlobalButtonTextSelected\">Help</span>", render(button));

    // With no text and only an icon source, the button renders nothing in text mode. In image mode
    // it links the generated image with an empty alt.
    button = node("globalButton", null, "help");
    button.setAttributeValue(UIConstants.SOURCE_ATTR, "help.gif");
    assertEquals("", render(button));
    assertEquals("<span><a href=\"help\"><img src=\"gen.png\" width=\"40\" height=\"20\" " +
                 "border=\"0\" alt=\"\"></a></span>", render(button, _withImages()));
  }

  @Test
  public void navigationAndBrandingRenderers() throws Exception
  {
    MarlinBean globalHeader = new MarlinBean("globalHeader");
    globalHeader.addIndexedChild(node("link", "Mail", "mail"));
    MarlinBean hidden = node("link", "Hidden", "hidden");
    hidden.setAttributeValue(UIConstants.RENDERED_ATTR, Boolean.FALSE);
    globalHeader.addIndexedChild(hidden);
    globalHeader.addIndexedChild(node("link", "News", "news"));
    // Index 2 counts the hidden link, so it selects "News". The hidden link is skipped in the
    // output, leaving one separator between the two visible links.
    globalHeader.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, Integer.valueOf(2));
    assertTrue(render(globalHeader).contains(
      "<span class=\"OraNav2Enabled\"><a href=\"mail\">Mail</a></span>" +
      "<span class=\"OraGlobalHeaderSeparator\">|</span>" +
      "<span class=\"OraNav2Selected\"><a href=\"news\">News</a></span>"));

    MarlinBean footer = new MarlinBean("footer");
    footer.addIndexedChild(node("link", "Mail", "mail"));
    footer.addIndexedChild(node("link", "News", "news"));
    footer.setNamedChild("copyright", text("(c)"));
    // Footer links sit in separate cells of a centered table, with a field-text cell following
    // each link.
    assertTrue(render(footer).startsWith(
      "<span><table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" align=\"center\"><tr>" +
      "<td><a href=\"mail\" class=\"OraLinkText\">Mail</a></td><td class=\"OraFieldText\">"));

    MarlinBean contentFooter = new MarlinBean("contentFooter");
    contentFooter.setNamedChild("start", text("back"));
    contentFooter.addIndexedChild(text("next"));
    // The start child goes in a nowrap cell, indexed children go in a full-width right-aligned
    // cell, and a final `&nbsp;` cell closes the row.
    assertTrue(render(contentFooter).contains(
      "<tr><td nowrap><span>back</span></td><td width=\"100%\" align=\"right\"><span>next</span>" +
      "</td><td>&nbsp;</td></tr>"));

    assertEquals("<span><span class=\"p_OraProductBrandingCompactText\">Store</span></span>",
                 render(node("productBranding", "Store", null)));

    MarlinBean layout = new MarlinBean("pageHeaderLayout");
    layout.setNamedChild("productBranding", text("Store"));
    // In an Arabic locale the header layout's gradient background uses the right-to-left image
    // `grad-r.jpg`.
    assertTrue(render(layout, context(new Locale("ar"))).startsWith(
      "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\" " +
      "class=\"p_OraSandGradient\" style=\"background-image:url(/cabo/images/grad-r.jpg);\">"));

    MarlinBean switcher = node("applicationSwitcher", "Applications", null);
    switcher.setAttributeValue(UIConstants.ID_ATTR, "apps");
    switcher.addIndexedChild(node("link", "Mail", "mail"));
    // The bean id goes on the select, and the table gets the id with a `__xc_` suffix. The Go
    // button's script reads the select by that id and navigates only when its value is non-empty.
    assertEquals("<table id=\"apps__xc_\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\" " +
                 "width=\"5\"><tr><td align=\"right\"><a>" +
                 "<span class=\"OraApplicationSwitcherText\">Applications</span></a></td>" +
                 "<td>&nbsp;</td><td><select id=\"apps\" title=\"Applications\">" +
                 "<option value=\"mail\">Mail</option></select></td>" +
                 "<td>&nbsp;</td><td><button type=\"button\" onclick=\"var s=document." +
                 "getElementById('apps');if(s.value)window.location.href=s.value\">Go</button>" +
                 "</td></tr></table>", render(switcher));
  }

  @Test
  public void hideShowHeaderLinkSubmitsItsFormAndAgreesWithItsContent() throws Exception
  {
    // With form submission on, the disclosure link submits the enclosing form "f1" with a "hide"
    // event and the header id while the body is shown.
    MarlinBean header = node("hideShowHeader", "Details", null);
    header.setAttributeValue(UIConstants.ID_ATTR, "h1");
    header.setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR, Boolean.TRUE);
    header.addIndexedChild(text("Body"));
    FormBean form = new FormBean("f1");
    form.addIndexedChild(header);
    String html = render(form);
    assertTrue(html.contains("<a onclick=\"return submitForm('f1','hide','h1')\" href=\"#\">" +
                             "Hide</a>"), html);
    assertTrue(html.contains("<span>Body</span>"));

    // When collapsed, the link sends "show" and the body is left out. An explicit form name "f2"
    // replaces the enclosing form's name, and the unvalidated flag adds a trailing `1` argument.
    header.setAttributeValue(UIConstants.DISCLOSED_ATTR, Boolean.FALSE);
    header.setAttributeValue(UIConstants.FORM_NAME_ATTR, "f2");
    header.setAttributeValue(UIConstants.UNVALIDATED_ATTR, Boolean.TRUE);
    html = render(form);
    assertTrue(html.contains("<a onclick=\"return submitForm('f2','show','h1',1)\" href=\"#\">" +
                             "Show</a>"), html);
    assertFalse(html.contains("Body"));
  }

  private static BaseRenderingContext _withImages()
  {
    BaseRenderingContext context = context(Locale.US);
    // Default accessibility mode is set here, together with the provider below, so that the image
    // forms are rendered.
    context.getConfiguration().putProperty(Configuration.ACCESSIBILITY_MODE,
                                           AccessibilityMode.DEFAULT_MODE);
    context.setProperty(ImageConstants.IMAGE_NAMESPACE, ImageConstants.IMAGE_PROVIDER_PROPERTY,
                        new ImageProvider()
    {
      public ImageProviderResponse getImage(ImageContext imageContext, Object key)
      {
        return new ImageProviderResponse()
        {
          public String getImageURI()
          {
            return "gen.png";
          }

          public int getWidth()
          {
            return 40;
          }

          public int getHeight()
          {
            return 20;
          }

          public ImmutableArray getMapAreas()
          {
            // The same area is returned three times, matching the three tabs in the tab bar test,
            // so each tab gets one `<area>`.
            MapArea area = new MapArea("rect", "0,0,10,20");
            return new ImmutableArray(new Object[] {area, area, area});
          }
        };
      }
    });
    return context;
  }
}
