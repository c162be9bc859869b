/*
 * Supplies the Oracle PDA look and feel on top of the PDA HTML one: an id, a family, a style sheet
 * name, a renderer factory and an icon provider. Static state is built once, in declaration order,
 * when the class is initialized: first the renderer factory, then the class object and resource
 * resolver, then the two icon arrays, then the provider that wraps _ICONS. Every instance shares
 * that factory and provider. Colorized icon requests go straight to the shared provider, while the
 * constructor hands the customizable icons to OracleHtmlUtils.
 */
package oracle.cabo.ui.laf.oracle.pda;

import java.util.Map;

import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;
import oracle.cabo.ui.laf.base.ColorizedIconProvider;
import oracle.cabo.ui.laf.base.Icon;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.LafIconProvider;
import oracle.cabo.ui.laf.base.pda.PdaHtmlLookAndFeel;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.base.xhtml.IconArrayLafIconProvider;
import oracle.cabo.ui.laf.oracle.html.OracleHtmlUtils;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * PdaHtml Look and Feel for Oracle.
 */
public class OraclePdaLookAndFeel
  extends PdaHtmlLookAndFeel
  implements OracleIconKeyConstants, ColorizedIconProvider
{

  /**
   * Names of the renderers supplied by this look and feel.
   */
  private static final String[] _SUPPORTED_NAMES = new String[]
  {
    "header",
    "navigationBar",
    "radioOption",
  };

  public OraclePdaLookAndFeel()
  {
    // _CUSTOMIZABLE_ICONS is static and fully set before any instance exists, so every
    // construction registers the same array with this instance.
    OracleHtmlUtils.registerColorizedIcons(this,
                                        _CUSTOMIZABLE_ICONS);
  }

  /**
   * {@inheritDoc}
   * @return "oracle.pda".
   */
  @Override
  public String getId()
  {
    // The id names this PDA variant, while getFamily returns only "oracle".
    return ("oracle.pda");
  }

  @Override
  public String getFamily()
  {
    return "oracle";
  }


  /**
   * Public and static, so it can also be called apart from _FACTORY, which stores the result of
   * one call made during class initialization.
   */
  public static RendererFactoryImpl createDefaultFactory()
  {
      // Starts from the PDA HTML factory, then adds this package's renderers and the table layout
      // renderer to it.
      RendererFactoryImpl factory = PdaHtmlLookAndFeel.createDefaultFactory();
      // createInstantiators pairs _PREFIX with each name in _SUPPORTED_NAMES. _PREFIX is a
      // constant string, so it is usable here even though it is declared later. _SUPPORTED_NAMES
      // appears earlier in the class, so it is already set when _FACTORY's initializer calls this
      // method.
      factory.registerRenderers(
          BaseLookAndFeel.createInstantiators(_PREFIX, _SUPPORTED_NAMES));
      // The rich text editor lays its text area out in a tableLayout.
      factory.registerRenderers(Map.of(
          "tableLayout", "oracle.cabo.ui.laf.oracle.desktop.TableLayoutRenderer"));
              return factory;
  }

  /**
   * Return a URL that will display this icon's label in the proper
   * color.
   * @param key the key that identifies the icon
   */
  @Override
  public String getColorizedIconURI(
    RenderingContext context,
    IconKey          key
    )
  {
    // Answered from _ICON_PROVIDER, which is built from _ICONS, not from the _CUSTOMIZABLE_ICONS
    // array registered in the constructor.
    return (_ICON_PROVIDER.getColorizedIconURI(context, key));
  }

  @Override
  public ImageProviderResponse getColorizedIcon(
    RenderingContext context, IconKey key
    )
  {
    return _ICON_PROVIDER.getColorizedIcon(context, key);
  }

  @Override
  protected RendererFactory getDefaultFactory()
  {
    // Every instance returns the one static factory, not a new one per call.
    return (_FACTORY);
  }

  @Override
  public LafIconProvider getLafIconProvider()
  {
    return (_ICON_PROVIDER);
  }

  protected static IconArrayLafIconProvider getIconArrayLafIconProvider()
  {
    // Returns the same instance that getLafIconProvider gives, typed as IconArrayLafIconProvider
    // and reachable without an instance.
    return (_ICON_PROVIDER);
  }

  @Override
  public String getStyleSheetName() {
    // Style sheet name returned for this look and feel in place of the parent's.
    return "oracle-pda.xss";
  }


  /**
   * Package name with its trailing dot, put in front of each supported renderer name.
   */
  static private final String _PREFIX =
      "oracle.cabo.ui.laf.oracle.pda.";

  /**
   * Built before _lafClass and the icon arrays are set, which is fine because createDefaultFactory
   * reads none of them.
   */
  static private final RendererFactory _FACTORY = createDefaultFactory();



  /**
   * lafClassCache is declared further down with no initializer, so it is still null here and
   * classForName runs. Its result is stored in both lafClassCache and this field.
   */
  static private final Class _lafClass =
  (OraclePdaLookAndFeel.lafClassCache !=
   null) ? OraclePdaLookAndFeel.lafClassCache :
      (
  (lafClassCache =
  classForName("oracle.cabo.ui.laf.oracle.pda.OraclePdaLookAndFeel")));
  /**
   * Resolves icon resource names relative to _lafClass; every Icon in both arrays below shares
   * this one resolver.
   */
  static private final NameResolver _resolver =
    new ClassResourceNameResolver(_lafClass);

  /**
   * Laid out as key, Icon pairs with string keys. Each anchor key reuses its plain key's image
   * base name; for example, "errorAnchor" and "error" both use "err".
   */
  static private final Object[] _CUSTOMIZABLE_ICONS =
  {
    // ------------------------------------------ ERROR_ICON icon keys
    "error", new Icon("err",
                             _lafClass,
                             _resolver,
                             false, true, true),
    "errorAnchor", new Icon("err",
                                   _lafClass,
                                   _resolver,
                                   false, true, true),
    // ------------------------------------------ INFO_ICON icon keys
    "info", new Icon("info",
                            _lafClass,
                            _resolver,
                            true, true, true),

    "infoAnchor", new Icon("info",
                                   _lafClass,
                                   _resolver,
                                   true, true, true),
    // ------------------------------------------ WARNING_ICON icon keys
    "warning", new Icon("warn",
                               _lafClass,
                               _resolver,
                               true, true, true),

    "warningAnchor", new Icon("warn",
                                      _lafClass,
                                      _resolver,
                                      true, true, true)
  };


  /**
   * Key, Icon pairs keyed by icon key constants, covering message, required, navigation bar,
   * sortable header, date picker and list of values icons. The message icons reuse the base names
   * and flags of _CUSTOMIZABLE_ICONS.
   */
  static private final Object[] _ICONS =
  {
  //Error icon keys
    BaseIconKeyConstants.ERROR_ICON_KEY, new Icon("err",
                             _lafClass,
                             _resolver,
                             false, true, true),
    BaseIconKeyConstants.WARNING_ICON_KEY, new Icon("warn",
                               _lafClass,
                               _resolver,
                               true, true, true),
    BaseIconKeyConstants.INFO_ICON_KEY, new Icon("info",
                            _lafClass,
                            _resolver,
                            true, true, true),
    BaseIconKeyConstants.ERROR_ANCHOR_ICON_KEY, new Icon("err",
                                    _lafClass,
                                    _resolver,
                                    false, true, true),
    BaseIconKeyConstants.WARNING_ANCHOR_ICON_KEY, new Icon("warn",
                                      _lafClass,
                                      _resolver,
                                      true, true, true),
    BaseIconKeyConstants.INFO_ANCHOR_ICON_KEY, new Icon("info",
                                   _lafClass,
                                   _resolver,
                                   true, true, true),
    BaseIconKeyConstants.CONFIRMATION_ICON_KEY, new Icon("conf",
                                    _lafClass,
                                    _resolver,
                                    true, true, true),
    REQUIRED_ICON_KEY, new Icon("req",
                                _lafClass,
                                _resolver,
                                true, true, true),
  //Navigation Bar Icons
    BaseIconKeyConstants.NAVIGATION_BAR_PREV_ICON_KEY, new Icon("prev",
                                           _lafClass,
                                           _resolver,
                                           false, false, true),

    BaseIconKeyConstants.NAVIGATION_BAR_NEXT_ICON_KEY, new Icon("next",
                                           _lafClass,
                                           _resolver,
                                           false, false, true),

  //MSORTABLE Icons
    BaseIconKeyConstants.SORTABLE_HEADER_UNSORTED_ICON_KEY, new Icon("msrt",
                                                _lafClass,
                                                _resolver,
                                                false, true, true),

    BaseIconKeyConstants.SORTABLE_HEADER_ASCENDING_ICON_KEY, new Icon("msrta",
                                                    _lafClass,
                                                    _resolver,
                                                    false, true, true),

    BaseIconKeyConstants.SORTABLE_HEADER_DESCENDING_ICON_KEY, new Icon("msrtd",
                                                    _lafClass,
                                                    _resolver,
                                                    false, true, true),
  //Date Picker Icon
    BaseIconKeyConstants.DATE_PICKER_ICON_KEY, new Icon("mdp",
                                   _lafClass,
                                   _resolver,
                                   true, false, true),
    BaseIconKeyConstants.LOV_ICON_KEY, new Icon("mlovi",
                           _lafClass,
                           _resolver,
                           true, false, true),

  };


  /**
   * Must stay below _ICONS, because static initializers run in textual order and the array has to
   * be filled before the provider is built.
   */
  static private final IconArrayLafIconProvider _ICON_PROVIDER =
    new IconArrayLafIconProvider(_ICONS);

  /**
   * Non-final and package-private; the _lafClass initializer fills it the first time through.
   */
  static Class lafClassCache;

  /**
   * Look up a class with the passed-in name, rethrowing a ClassNotFoundException
   * as a NoClassDefFoundError.
   */
  static Class classForName(String className)
  {
    // Static field initializers cannot throw checked exceptions, so a missing class becomes an
    // Error that keeps only the original message.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
