/*
 * Renders the 216-colour palette dialog as a table of links, each calling _pick with its hex
 * colour. _pick, defined in the page script, writes the colour into the opener's field named by
 * the source id and closes the window.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.io.OutputMethod;

/**
 * The colour picker dialog: a palette of the 216 web colours. A picked colour is written into
 * the field of the opening window whose id the "source" parameter names, and the dialog closes.
 */
class ColorPickerJSP
{
  static void service(ServletRenderingContext context) throws ServletException, IOException
  {
    String source = context.getServletRequest().getParameter("source");
    String script = "function _pick(c){var f=window.opener&&" +
                    "window.opener.document.getElementById('" +
                    JspUtils.__escapeScriptString(source) + "');" +
                    "if(f)f.value=c;window.close();return false;}";

    JspUtils.__renderPage(context, "Colors", script, new BaseMutableUINode(null, "palette")
    {
      public void render(RenderingContext rc) throws IOException
      {
        _renderPalette(context.getOutputMethod());
      }
    });
  }

  private static void _renderPalette(OutputMethod out) throws IOException
  {
    out.startElement("table");
    out.writeAttribute("summary", "");
    // Two green values share a row, so each row holds 12 cells and the 36 red-green pairs make 18
    // rows; the g%2 tests open and close them in pairs.
    for (int r = 0; r < 6; r++)
    {
      for (int g = 0; g < 6; g++)
      {
        if (g % 2 == 0)
          out.startElement("tr");

        for (int b = 0; b < 6; b++)
        {
          // Each channel steps 0..5 times 51, giving hex 00, 33, 66, 99, CC or FF; for example,
          // r=1, g=2, b=3 gives #336699.
          String color = String.format("#%02X%02X%02X", r * 51, g * 51, b * 51);
          out.startElement("td");
          out.writeAttribute("style", "background-color:" + color);
          out.startElement("a");
          out.writeAttribute("href", "#");
          out.writeAttribute("title", color);
          out.writeAttribute("onclick", "return _pick('" + color + "')");
          // Non-breaking spaces, written as &nbsp;, give the otherwise empty link a clickable
          // width.
          out.writeText("\u00a0\u00a0\u00a0");
          out.endElement("a");
          out.endElement("td");
        }

        if (g % 2 == 1)
          out.endElement("tr");
      }
    }
    out.endElement("table");
  }

  private ColorPickerJSP()
  {
  }
}
