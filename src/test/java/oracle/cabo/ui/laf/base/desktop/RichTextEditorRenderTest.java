/*
 * Renders rich text editors inside a form under a chosen agent, look and feel, and accessibility
 * mode. Gecko and WebKit agents in rich mode get the script library, a hidden input, an iframe, a
 * toolbar, a proxy object and checks on form submit. Other agents, an accessibility mode, or
 * rendering mode 0 get a textarea instead. The message editor wraps the editor with a prompt, a
 * tip, a message and an end node. The first test also reads the script library from the source
 * tree to check that each proxy method the page calls is defined there.
 */
package oracle.cabo.ui.laf.base.desktop;


import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.RenderTestUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.RichTextEditorBean;
import oracle.cabo.ui.beans.message.MessageRichTextEditorBean;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class RichTextEditorRenderTest
{
  /**
   * Gecko and WebKit are the agents that get the iframe in these tests; Lynx gets a textarea.
   */
  private static final String _GECKO = "Mozilla/5.0 (X11; Linux x86_64; rv:109.0) Gecko/20100101";
  private static final String _WEBKIT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36";

  @Test
  public void richModeGivesTheIframeToolbarHiddenFieldProxyAndSubmitChecks() throws Exception
  {
    RichTextEditorBean rte = _editor();
    rte.setStyleGroup(true);
    rte.setAlignmentGroup(false);
    // Requiring a value adds the non-empty check to the form's submit function, after the length
    // check.
    rte.setRequired("yes");
    rte.setSwitchModeHyperlink(true);
    rte.setClickThruDestinationUri("pick.jsp?x=1");
    rte.setImageUploadUri("upload.jsp");
    // A null accessibility leaves ACCESSIBILITY_MODE unset in the configuration.
    String page = _render(_inForm(rte), _GECKO, "oracle.desktop", null);

    assertTrue(page.contains("<script type=\"text/javascript\" src=\"/cabo/jsLibs/RichTextEditor.js\">"));
    // The text is kept, escaped, in a text input that a display:none span hides, ahead of the
    // iframe.
    assertTrue(page.contains("<span style=\"display: none\"><input id=\"rte1\" type=\"text\" " +
                             "name=\"rte1\" value=\"&lt;b&gt;Hi&lt;/b&gt;\"></span><iframe "));
    // Under Gecko the iframe starts from t.htm, while under WebKit below it starts from
    // about:blank.
    assertTrue(page.contains("src=\"/cabo/images/t.htm\""));
    assertTrue(page.contains("<div class=\"OraRichTextEditorDivider\"></div>"));
    assertTrue(page.contains("onclick=\"rte1_rte.execHTMLCommand('Bold')\""));
    // With the style group on, the toolbar gets a divider and the Bold command; with the alignment
    // group off, JustifyLeft is absent.
    assertFalse(page.contains("JustifyLeft"));
    // The click-through and image upload buttons open their URIs in a pop-up.
    assertTrue(page.contains("id=\"rte1ClickThruURLBtn\" class=\"OraRichTextEditorButtonBar\" " +
                             "onclick=\"javascript:openWindow(self, 'pick.jsp?x=1&amp;" +
                             "baseRTBNodeProxy=rte1_rte' , 'popUpWin', "));
    assertTrue(page.contains("onclick=\"javascript:openWindow(self, " +
                             "'upload.jsp?baseRTBNodeProxy=rte1_rte' , "));
    // The proxy takes the form name, the id, the letter R (T in the textarea cases), the maximum
    // length 10 and the agent family.
    assertTrue(page.contains("rte1_rte=new RichTextEditorProxy('f1','rte1','R',10,'Gecko');"));
    // The switch link stores the iframe contents, sets the rte1_rteEvent field to false, then
    // submits the form.
    assertTrue(page.contains("<a href=\"#\" onclick=\"storeIFrames();var f=document.forms['f1'];" +
                             "f.elements['rte1_rteEvent'].value='false';f.submit();return false;\">" +
                             "Switch to text mode</a>"));
    // On submit, the proxy's validateContent runs before the required check; each failure alerts
    // and returns false, which stops the submit.
    assertTrue(page.contains("document.forms['f1'].onsubmit=function(){var f=this,e;" +
                             "e=f.elements['rte1'];if((!rte1_rte.validateContent())){alert(" +
                             "'The text is longer than the maximum length allowed.');return false;}" +
                             "e=f.elements['rte1'];if((/^\\s*$/.test(e.value))){" +
                             "alert('A value is required.');return false;}return true;}"));

    // The library holds every proxy method the page calls.
    String lib = new String(Files.readAllBytes(
                   Paths.get("src/main/webapp/cabo/jsLibs/RichTextEditor.js")), "UTF-8");
    assertTrue(lib.contains("function storeIFrames()"));
    assertTrue(lib.contains("function openWindow(parent, url, name, features, isModal)"));
    // Every rte1_rte.name call in the page must match a prototype assignment in the library, so
    // renaming a method on only one side fails this loop.
    Matcher calls = Pattern.compile("rte1_rte\\.(\\w+)").matcher(page);
    while (calls.find())
      assertTrue(lib.contains("RichTextEditorProxy.prototype." + calls.group(1) + " ="),
                 calls.group(1));

    // WebKit starts from a blank page and gets no bullets; swan renders through oracle.desktop.
    rte.setBulletsGroup(true);
    page = _render(_inForm(rte), _WEBKIT, "swan", null);
    assertTrue(page.contains("src=\"about:blank\""));
    // Even with the bullets group on, WebKit gets no list commands.
    assertFalse(page.contains("InsertOrderedList"));
    assertTrue(page.contains("new RichTextEditorProxy('f1','rte1','R',10,'Webkit')"));
  }

  @Test
  public void otherAgentsAccessibilityAndModeZeroGiveATextArea() throws Exception
  {
    RichTextEditorBean rte = _editor();
    rte.setAttributeValue(UIConstants.ROWS_ATTR, 4);
    // The textarea takes cols 80, rows from ROWS_ATTR, and maxlength from the maximum length.
    String textArea = "<textarea id=\"rte1\" style=\"overflow:auto\" name=\"rte1\" cols=\"80\" " +
                      "rows=\"4\" maxlength=\"10\">&lt;b&gt;Hi&lt;/b&gt;</textarea>";
    String proxy = "rte1_rte=new RichTextEditorProxy('f1','rte1','T',10,'Other');";

    // An unrecognized agent gets the textarea, and its proxy passes T and the family Other.
    String page = _render(_inForm(rte), "Lynx/2.8", "oracle.desktop", null);
    assertTrue(page.contains(textArea));
    assertTrue(page.contains(proxy));
    assertFalse(page.contains("<iframe"));

    // Gecko with ACCESSIBILITY_MODE set to DEFAULT_MODE also falls back to the textarea.
    page = _render(_inForm(rte), _GECKO, "oracle.desktop", AccessibilityMode.DEFAULT_MODE);
    assertTrue(page.contains(textArea));
    assertFalse(page.contains("<iframe"));

    // Rendering mode 0 forces the textarea even for Gecko.
    rte.setRenderingMode(0);
    page = _render(_inForm(rte), _GECKO, "oracle.desktop", null);
    assertTrue(page.contains(textArea));

    // With the CLOB data type the textarea has no maxlength attribute, and the proxy gets -1 as
    // the maximum length.
    rte.setAttributeValue(UIConstants.DATA_TYPE_ATTR, "CLOB");
    page = _render(_inForm(rte), _GECKO, "oracle.desktop", null);
    assertTrue(page.contains("rows=\"4\">"));
    assertTrue(page.contains(",'T',-1,'Gecko')"));
  }

  @Test
  public void messageEditorRendersPromptEditorTipMessageAndEnd() throws Exception
  {
    MessageRichTextEditorBean rte = new MessageRichTextEditorBean();
    rte.setID("rte1");
    rte.setPrompt("Notes");
    rte.setAccessKey('t');
    rte.setRequired("yes");
    rte.setTip("Keep it short");
    rte.setMessage("Too long");
    rte.setMessageType("error");
    StyledTextBean end = new StyledTextBean();
    end.setText("END");
    rte.setEnd(end);
    String page = _render(_inForm(rte), _GECKO, "oracle.desktop", null);

    // The required mark comes before the label, and the access key t is underlined at its first
    // occurrence in the prompt.
    assertTrue(page.contains("<span class=\"OraRequired\" title=\"Required\">*</span>" +
                             "<label for=\"rte1\" accesskey=\"t\">No<u>t</u>es</label></td>" +
                             "<td valign=\"top\"><script type=\"text/javascript\" " +
                             "src=\"/cabo/jsLibs/RichTextEditor.js\">"));
    // The iframe id and name are the bean id plus _IFRAME, and the title is empty.
    assertTrue(page.contains("<iframe height=\"100%\" width=\"100%\" id=\"rte1_IFRAME\" " +
                             "name=\"rte1_IFRAME\" title=\"\" "));
    // The end node follows the editor table in the same cell. The next row holds the tip as info
    // text and then the message styled as error text, per the message type.
    assertTrue(page.contains("</table><span>END</span></td></tr><tr><td></td><td>" +
                             "<div class=\"OraInlineInfoText\">Keep it short</div>" +
                             "<div class=\"OraInlineErrorText\">Too long</div></td></tr></table>"));
  }

  private static RichTextEditorBean _editor()
  {
    RichTextEditorBean rte = new RichTextEditorBean();
    rte.setID("rte1");
    rte.setText("<b>Hi</b>");
    rte.setMaximumLength(10);
    return rte;
  }

  private static UINode _inForm(UINode node)
  {
    FormBean form = new FormBean("f1");
    form.addIndexedChild(node);
    return form;
  }

  private static String _render(UINode node, String agent, String laf, String accessibility)
    throws Exception
  {
    BaseRenderingContext context = new BaseRenderingContext(new LocaleContext(Locale.US));
    Configuration config = new Configuration(laf);
    // The mode is put into the configuration only when a value is given.
    if (accessibility != null)
      config.putProperty(Configuration.ACCESSIBILITY_MODE, accessibility);
    context.setConfiguration(config);
    context.setAgent(new Agent(agent));
    return RenderTestUtils.render(node, context);
  }
}
