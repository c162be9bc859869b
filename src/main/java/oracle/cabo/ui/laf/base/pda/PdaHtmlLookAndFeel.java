package oracle.cabo.ui.laf.base.pda;

import java.util.Map;

import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;

/**
 * The base of the looks and feels of handheld agents. A pda page uses the base XHTML renderers
 * of the desktop whose markup is the same: text, form elements and layout. Its page layout stacks
 * the page's parts, its tabs are a row of links, a global button is a link and the branding is
 * its text.
 */
public abstract class PdaHtmlLookAndFeel extends BaseLookAndFeel
{
  public PdaHtmlLookAndFeel()
  {
  }

  /**
   * A new factory holding the base renderers that pda pages need; each is created when first
   * used.
   */
  public static RendererFactoryImpl createDefaultFactory()
  {
    RendererFactoryImpl factory = new RendererFactoryImpl();
    // The renderers are registered in three groups: the shared xhtml names, then the pda page
    // layout and tab bar, then single names mapped to full class names.
    factory.registerRenderers(createInstantiators(_XHTML_PREFIX, _XHTML_NAMES));
    factory.registerRenderers(createInstantiators(_PDA_PREFIX, _PDA_NAMES));
    // A global button reuses the xhtml link renderer and product branding the styled text
    // renderer. Map.of throws on a duplicate key, so each name may appear only once here.
    factory.registerRenderers(Map.of("globalButton", _XHTML_PREFIX + "LinkRenderer",
                                     "productBranding", _XHTML_PREFIX + "StyledTextRenderer",
                                     "richTextEditor",
                                     "oracle.cabo.ui.laf.base.desktop.RichTextEditorRenderer"));
    return factory;
  }

  /**
   * Ends with a dot, since the class names in the map are this prefix plus a simple class name.
   */
  private static final String _XHTML_PREFIX = "oracle.cabo.ui.laf.base.xhtml.";

  private static final String[] _XHTML_NAMES =
  {
    "body",
    "partialRoot",
    "styledText",
    "frameBorderLayout",
    "frame",
    "rawText",
    "form",
    "formValue",
    "textInput",
    "checkBox",
    "messageRichTextEditor",
    "button",
    "submitButton",
    "image",
    "link",
    "switcher",
    "rowLayout",
    "cellFormat",
    "flowLayout",
    "stackLayout",
    "spacer",
    "separator",
  };

  private static final String _PDA_PREFIX = "oracle.cabo.ui.laf.base.pda.";

  private static final String[] _PDA_NAMES =
  {
    "pageLayout",
    "tabBar",
  };
}
