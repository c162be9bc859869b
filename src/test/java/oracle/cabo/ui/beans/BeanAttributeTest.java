/*
 * Checks bean attribute access. Unset attributes return the beans' defaults, and data-bound values
 * resolve only when read with a rendering context that has a current data object. The static
 * accessors, which take any node, agree with the instance accessors, and the access key is stored
 * as a Character.
 */
package oracle.cabo.ui.beans;

import java.util.Locale;
import java.util.Map;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.RichTextEditorBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.message.MessageRichTextEditorBean;
import oracle.cabo.ui.data.DataBoundValue;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class BeanAttributeTest
{
  @Test
  public void unsetAttributesGiveTheBeansDefaults()
  {
    TextInputBean input = new TextInputBean("name");
    assertEquals(1, input.getRows());
    assertEquals(-1, input.getColumns());
    assertEquals("no", input.getRequired());
    assertFalse(input.isSecret());

    MessageRichTextEditorBean editor = new MessageRichTextEditorBean();
    assertEquals("none", editor.getMessageType());
    assertEquals("100%", editor.getRichTextModeDisplayHeight());
    assertEquals(1, editor.getTextModeDisplayHeight());
    assertTrue(editor.isEditGroup());

    BodyBean body = new BodyBean();
    assertFalse(body.isDirty());
    assertFalse(new PartialRootBean().isFirstClickPassed());
  }

  @Test
  public void boundValuesResolveAgainstTheContextWhenRead()
  {
    BaseRenderingContext context = new BaseRenderingContext(new LocaleContext(Locale.FRENCH));
    // The data object is a lambda over a fixed map, so select "rows" gives 4, "who" gives "Ann",
    // and any other select gives null.
    context.setCurrentDataObject((ctx, select) -> Map.of("rows", 4, "who", "Ann").get(select));

    TextInputBean input = new TextInputBean();
    input.setTextBinding(new DataBoundValue("who"));
    input.setAttributeValue(UIConstants.ROWS_ATTR, new DataBoundValue("rows"));
    assertEquals("Ann", input.getAttributeValue(context, UIConstants.TEXT_ATTR));
    // The ROWS binding yields the Integer 4 from the data object, not the bean's default of one
    // row.
    assertEquals(4, input.getAttributeValue(context, UIConstants.ROWS_ATTR));
    // Without a context the binding yields nothing, so the default stands.
    assertEquals(1, TextInputBean.getRows(input));
    // With no context the text binding has nothing to read, so both the instance and the static
    // getter give null.
    assertNull(input.getText());
    assertNull(TextInputBean.getText(input));

    // With the French locale the test bundle's "greeting" key resolves to "Bonjour", and reading
    // TEXT_ATTR no longer gives the bound "Ann".
    input.setTranslatableText("oracle.cabo.ui.beans.TestBundle", "greeting");
    assertEquals("Bonjour", input.getAttributeValue(context, UIConstants.TEXT_ATTR));
    // Whatever getText yields without a context, the static form must yield the same.
    assertEquals(input.getText(), TextInputBean.getText(input));
  }

  @Test
  public void staticFormsWorkOnAnyNodeAndAgreeWithTheInstanceForms()
  {
    // A plain mutable node with the UI namespace and the richTextEditor name, not a bean, shows
    // that the static setter and getter work through attributes alone.
    BaseMutableUINode node = new BaseMutableUINode(UIConstants.MARLIN_NAMESPACE, "richTextEditor");
    RichTextEditorBean.setFontBar(node, true);
    assertTrue(RichTextEditorBean.isFontBar(node));

    RichTextEditorBean editor = new RichTextEditorBean();
    editor.setTextModeDisplayHeight(7);
    assertEquals(editor.getTextModeDisplayHeight(),
                 RichTextEditorBean.getTextModeDisplayHeight(editor));

    BodyBean body = new BodyBean();
    // The static setter on a bean is read back by the instance getter, so both forms share one
    // attribute.
    BodyBean.setInitialFocusId(body, "field");
    assertEquals("field", body.getInitialFocusId());
  }

  @Test
  public void accessKeyIsStoredAsACharacter()
  {
    MessageRichTextEditorBean editor = new MessageRichTextEditorBean();
    // When unset, the access key reads as the NUL character. Once set, the attribute holds a
    // Character, which is read here with a null context.
    assertEquals('\0', editor.getAccessKey());
    editor.setAccessKey('k');
    assertEquals(Character.valueOf('k'), editor.getAttributeValue(null, UIConstants.ACCESS_KEY_ATTR));
    assertEquals('k', MessageRichTextEditorBean.getAccessKey(editor));
  }
}
