/*
 * Checks body rendering. The onLoad script runs first and is then followed by code that focuses
 * the initial field. A node whose RENDERED_ATTR is false writes nothing, and a partial root writes
 * only a script that focuses the requested id.
 */
package oracle.cabo.ui.beans;


import java.util.Locale;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.RenderTestUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class BodyRenderTest
{
  @Test
  public void bodyRunsItsScriptThenFocusesTheRequestedElseTheInitialField() throws Exception
  {
    BodyBean body = new BodyBean();
    body.setOnLoad("init()");
    body.setInitialFocusId("name");
    body.addIndexedChild(new StyledTextBean());
    // The onLoad text gains a semicolon before the focus code, and the focus code skips focusing
    // when no element has that id.
    assertEquals("<body onload=\"init();var f=document.getElementById('name');if(f)f.focus()\">" +
                 "<span></span></body>", _render(body));

    body.setRequestedFocusId("city");
    body.setOnLoad(null);
    body.setAttributeValue(UIConstants.RENDERED_ATTR, Boolean.FALSE);
    // Setting RENDERED_ATTR to false suppresses all output, even with a requested focus id set.
    assertEquals("", _render(body));

    PartialRootBean root = new PartialRootBean();
    root.setRequestedFocusId("city");
    // The partial root has no body element, so the focus code for the requested id comes out as a
    // bare script element.
    assertEquals("<script type=\"text/javascript\">" +
                 "var f=document.getElementById('city');if(f)f.focus()</script>", _render(root));
  }

  private static String _render(UINode node) throws Exception
  {
    BaseRenderingContext context = new BaseRenderingContext(new LocaleContext(Locale.US));
    return RenderTestUtils.render(node, context);
  }
}
