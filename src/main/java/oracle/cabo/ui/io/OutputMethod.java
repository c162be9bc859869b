package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes markup to a Writer: elements, escaped attributes and text, and raw text. The start tag
 * stays open for attributes until content or another element follows.
 */
public class OutputMethod
{
  public OutputMethod(Writer out, String contentType)
  {
    _out = out;
    _contentType = contentType;
  }

  /**
   * The content type written, for example "text/html".
   */
  public String getContentType() throws IOException
  {
    return _contentType;
  }

  public void startElement(String name) throws IOException
  {
    _closeStart();
    _out.write('<');
    _out.write(name);
    _startOpen = true;
  }

  public void endElement(String name) throws IOException
  {
    // An element with nothing written since its start tag ends here. A void element such as "br"
    // then gets no end tag ("<br>"), while "p" gets "<p></p>".
    if (_startOpen)
    {
      _startOpen = false;
      _out.write('>');
      if (_isEmptyElement(name))
        return;
    }

    _out.write("</");
    _out.write(name);
    _out.write('>');
  }

  /**
   * Writes an attribute of the open start tag. A null value writes nothing, Boolean.TRUE the bare
   * attribute, Boolean.FALSE nothing, and a char[] its characters.
   */
  public void writeAttribute(String name, Object value) throws IOException
  {
    if ((value == null) || Boolean.FALSE.equals(value))
      return;

    _out.write(' ');
    _out.write(name);

    if (Boolean.TRUE.equals(value))
      return;

    String text = (value instanceof char[]) ? new String((char[])value) : value.toString();
    _out.write("=\"");
    _writeEscaped(text, true);
    _out.write('"');
  }

  /**
   * Writes the value's text, escaped.
   */
  public void writeText(Object text) throws IOException
  {
    if (text == null)
      return;

    _closeStart();
    _writeEscaped(text.toString(), false);
  }

  /**
   * Writes the text as it is.
   */
  public void writeRawText(String text) throws IOException
  {
    if (text == null)
      return;

    _closeStart();
    _out.write(text);
  }

  public void flush() throws IOException
  {
    _closeStart();
    _out.flush();
  }

  /**
   * Every write of content calls this first, so the pending start tag gets its '>' exactly once
   * and before any content.
   */
  private void _closeStart() throws IOException
  {
    if (_startOpen)
    {
      _startOpen = false;
      _out.write('>');
    }
  }

  private void _writeEscaped(String text, boolean inAttribute) throws IOException
  {
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '<':
          _out.write("&lt;");
          break;
        case '>':
          _out.write("&gt;");
          break;
        case '&':
          _out.write("&amp;");
          break;
        case '"':
          // Double quotes are escaped only inside attribute values, where a bare quote would end
          // the quoted value. In text they are written as they are.
          _out.write(inAttribute ? "&quot;" : "\"");
          break;
        case '\u00a0':
          _out.write("&nbsp;");
          break;
        default:
          _out.write(c);
      }
    }
  }

  private static boolean _isEmptyElement(String name)
  {
    // The commas around the name make only whole names match. "col" matches, but "colgroup" does
    // not. Lower-casing lets "BR" match too.
    return _EMPTY_ELEMENTS.contains("," + name.toLowerCase() + ",");
  }

  private static final String _EMPTY_ELEMENTS =
    ",area,base,br,col,frame,hr,img,input,link,meta,param,";

  private final Writer _out;
  private final String _contentType;
  /**
   * True from startElement until the first content, end tag or flush. Attributes belong to the
   * open tag only while it is true.
   */
  private boolean _startOpen;
}
