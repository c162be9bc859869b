package oracle.cabo.ui.beans;

import java.io.StringWriter;

import java.util.Locale;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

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
    assertEquals("<body onload=\"init();var f=document.getElementById('name');if(f)f.focus()\">" +
                 "<span></span></body>", _render(body));

    body.setRequestedFocusId("city");
    body.setOnLoad(null);
    body.setAttributeValue(UIConstants.RENDERED_ATTR, Boolean.FALSE);
    assertEquals("", _render(body));

    PartialRootBean root = new PartialRootBean();
    root.setRequestedFocusId("city");
    assertEquals("<script type=\"text/javascript\">" +
                 "var f=document.getElementById('city');if(f)f.focus()</script>", _render(root));
  }

  private static String _render(UINode node) throws Exception
  {
    StringWriter writer = new StringWriter();
    BaseRenderingContext context = new BaseRenderingContext(new LocaleContext(Locale.US));
    context.setOutputMethod(new OutputMethod(writer, "text/html"));
    node.render(context);
    context.getOutputMethod().flush();
    return writer.toString();
  }
}
