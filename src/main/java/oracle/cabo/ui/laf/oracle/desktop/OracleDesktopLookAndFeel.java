/*
 * The Oracle desktop look and feel: it names itself and its style sheet, builds a renderer factory
 * from three package prefixes and their renderer names, and supplies a fixed table of icons. Nodes
 * in the HTML namespace go to one shared HTMLWebBeanRenderer before the base lookup is tried. The
 * static fields are set in textual order, so the name arrays and the icon table already exist when
 * the shared factory is built.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;
import oracle.cabo.ui.laf.base.Icon;
import oracle.cabo.ui.laf.base.LafIconProvider;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.base.xhtml.HTMLWebBeanRenderer;
import oracle.cabo.ui.laf.base.xhtml.IconArrayLafIconProvider;
import oracle.cabo.ui.laf.oracle.html.OracleHtmlUtils;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * The Oracle desktop look and feel.
 */
public class OracleDesktopLookAndFeel extends BaseLookAndFeel
{
  public OracleDesktopLookAndFeel()
  {
    // Hands the sortable header's ascending and descending icons, as alternating name and icon
    // pairs, to OracleHtmlUtils.registerColorizedIcons for each new instance.
    OracleHtmlUtils.registerColorizedIcons(this, _NAMED_ICONS);
  }

  public String getId()
  {
    return "oracle.desktop";
  }

  public String getFamily()
  {
    return "oracle";
  }

  public String getStyleSheetName()
  {
    return "blaf.xss";
  }

  /**
   * The base renderers that desktop pages need, and the oracle.desktop renderers. Each is
   * created when first used.
   */
  public static RendererFactoryImpl createDefaultFactory()
  {
    RendererFactoryImpl factory = new RendererFactoryImpl();
    // The three groups are registered in order: base xhtml, then base desktop, then
    // oracle.desktop, each list paired with its own package prefix.
    factory.registerRenderers(createInstantiators(_XHTML_PREFIX, _XHTML_NAMES));
    factory.registerRenderers(createInstantiators(_BASE_DESKTOP_PREFIX, _BASE_DESKTOP_NAMES));
    factory.registerRenderers(createInstantiators(_ORACLE_PREFIX, _ORACLE_NAMES));
    return factory;
  }

  /**
   * Returns the one factory built at class load, while createDefaultFactory builds a new factory
   * on every call.
   */
  protected RendererFactory getDefaultFactory()
  {
    return _FACTORY;
  }

  /**
   * The icons of the message types, the quick links' "return to top" arrow, the empty global
   * header's background and the hGrid's row navigation arrows, as files of the image folder.
   */
  public LafIconProvider getLafIconProvider()
  {
    return _ICON_PROVIDER;
  }

  private static Icon _createIcon(String baseName)
  {
    // Every icon here is built the same way, from its base name and this class.
    return new Icon(baseName, OracleDesktopLookAndFeel.class, null, false, false, true);
  }

  /**
   * Also renders the HTMLWebBeans of the HTML namespace.
   */
  public Renderer getRenderer(String facet, String namespace, String localName)
  {
    // This check comes before the base lookup, so nodes of the HTML namespace never reach it,
    // whatever the facet or local name.
    if (HTMLWebBean.HTML_NAMESPACE.equals(namespace))
      return _HTML_RENDERER;

    return super.getRenderer(facet, namespace, localName);
  }

  /**
   * Ends with a dot so that a name such as "body" can follow the package directly.
   */
  private static final String _XHTML_PREFIX = "oracle.cabo.ui.laf.base.xhtml.";

  private static final String[] _XHTML_NAMES =
  {
    "body",
    "partialRoot",
    "styledText",
    "frameBorderLayout",
    "frame",
    "form",
    "textInput",
    "checkBox",
    "formValue",
    "script",
    "rawText",
    "messageRichTextEditor",
    "button",
    "resetButton",
    "submitButton",
    "list",
    "option",
    "table",
    "column",
    "image",
    "switcher",
    "rowLayout",
    "cellFormat",
    "flowLayout",
    "stackLayout",
    "spacer",
    "separator",
    "link",
    "hideShow",
  };

  private static final String _BASE_DESKTOP_PREFIX = "oracle.cabo.ui.laf.base.desktop.";

  private static final String[] _BASE_DESKTOP_NAMES =
  {
    "richTextEditor",
    "sortableHeader",
    "borderLayout",
  };

  private static final String _ORACLE_PREFIX = "oracle.cabo.ui.laf.oracle.desktop.";

  private static final String[] _ORACLE_NAMES =
  {
    "pageLayout",
    "pageHeaderLayout",
    "tabBar",
    "header",
    "hideShowHeader",
    "globalButton",
    "productBranding",
    "globalHeader",
    "footer",
    "contentFooter",
    "applicationSwitcher",
    "quickLinks",
    "tableLayout",
    "shuttle",
    "sideNav",
    "train",
    "breadCrumbs",
    "hGrid",
  };

  /**
   * Keys and icons alternate, so each key must stay directly before its icon; the ten pairs cover
   * message types, quick links, global header and hGrid navigation.
   */
  private static final LafIconProvider _ICON_PROVIDER = new IconArrayLafIconProvider(new Object[]
  {
    BaseIconKeyConstants.ERROR_ICON_KEY, _createIcon("err"),
    BaseIconKeyConstants.WARNING_ICON_KEY, _createIcon("warn"),
    BaseIconKeyConstants.INFO_ICON_KEY, _createIcon("info"),
    BaseIconKeyConstants.CONFIRMATION_ICON_KEY, _createIcon("conf"),
    OracleIconKeyConstants.QUICK_LINKS_UP_ICON_KEY, _createIcon("qlup"),
    OracleIconKeyConstants.GLOBAL_HEADER_CENTER_ICON_KEY, _createIcon("ghc"),
    BaseIconKeyConstants.HGRID_NAV_ROW_UP_ICON_KEY, _createIcon("hgup"),
    BaseIconKeyConstants.HGRID_NAV_ROW_UP_DISABLED_ICON_KEY, _createIcon("hgupd"),
    BaseIconKeyConstants.HGRID_NAV_ROW_DOWN_ICON_KEY, _createIcon("hgdown"),
    BaseIconKeyConstants.HGRID_NAV_ROW_DOWN_DISABLED_ICON_KEY, _createIcon("hgdownd"),
  });

  private static final Renderer _HTML_RENDERER = new HTMLWebBeanRenderer();

  /**
   * Must stay below the prefixes and name arrays: moved above them, createDefaultFactory would run
   * while they are still null.
   */
  private static final RendererFactory _FACTORY = createDefaultFactory();

  /**
   * Alternating names and icons of the UI namespace.
   */
  private static final Object[] _NAMED_ICONS =
  {
    "sortableHeaderAscending", _createIcon("sortasc"),
    "sortableHeaderDescending", _createIcon("sortdesc"),
  };
}
