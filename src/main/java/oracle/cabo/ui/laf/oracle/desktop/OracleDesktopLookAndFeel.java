package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;

/**
 * The Oracle desktop look and feel.
 */
public class OracleDesktopLookAndFeel extends BaseLookAndFeel
{
  public OracleDesktopLookAndFeel()
  {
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
    factory.registerRenderers(createInstantiators(_XHTML_PREFIX, _XHTML_NAMES));
    return factory;
  }

  protected RendererFactory getDefaultFactory()
  {
    return _FACTORY;
  }

  private static final String _XHTML_PREFIX = "oracle.cabo.ui.laf.base.xhtml.";

  private static final String[] _XHTML_NAMES =
  {
    "body",
    "partialRoot",
    "styledText",
    "frameBorderLayout",
    "frame",
    "form",
  };

  private static final RendererFactory _FACTORY = createDefaultFactory();
}
