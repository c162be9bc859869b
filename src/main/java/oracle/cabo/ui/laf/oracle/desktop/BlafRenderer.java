package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelExtension;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.LafIconProvider;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.IconArrayLafIconProvider;

/**
 * The base of the Oracle desktop renderers, with the look and feel's colorized icons: the icon
 * tinted by the handed-in ImageProvider, or the plain icon file without one.
 */
public class BlafRenderer extends HtmlLafRenderer
{
  public BlafRenderer()
  {
  }

  /**
   * Writes an img of the colorized icon of the key; nothing when there is no icon.
   */
  public static void renderColorizedIcon(
    RenderingContext context,
    IconKey          key,
    Object           width,
    Object           height,
    Object           altText,
    Object           border) throws IOException
  {
    String uri = _getColorizedIconURI(context, key);
    if (uri == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    out.writeAttribute("src", uri);
    out.writeAttribute("width", width);
    out.writeAttribute("height", height);
    renderAltAndTooltipForImage(context, altText);
    out.writeAttribute("border", border);
    out.endElement("img");
  }

  /**
   * The URI of the colorized icon of the key, or null.
   */
  protected String getColorizedIconURI(RenderingContext context, IconKey key)
  {
    return _getColorizedIconURI(context, key);
  }

  private static String _getColorizedIconURI(RenderingContext context, IconKey key)
  {
    LookAndFeel laf = context.getLookAndFeel();
    // Unwraps extensions down to the look and feel they extend, because only a BaseLookAndFeel
    // carries an icon provider.
    while (laf instanceof LookAndFeelExtension)
      laf = ((LookAndFeelExtension)laf).getBaseLookAndFeel();

    LafIconProvider provider = (laf instanceof BaseLookAndFeel)
                                 ? ((BaseLookAndFeel)laf).getLafIconProvider() : null;
    // Only an IconArrayLafIconProvider can give a colorized URI; any other provider, or none,
    // leads to the plain icon.
    String uri = (provider instanceof IconArrayLafIconProvider)
                   ? ((IconArrayLafIconProvider)provider).getColorizedIconURI(context, key)
                   : null;
    // Falls back to the plain icon URI. If that is also null, renderColorizedIcon writes nothing.
    return (uri == null) ? getIconURI(context, key) : uri;
  }
}
