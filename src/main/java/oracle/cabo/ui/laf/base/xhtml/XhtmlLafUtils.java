package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.jsLibs.AliasedScriptlet;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Helpers of the XHTML renderers.
 */
public final class XhtmlLafUtils
{
  private XhtmlLafUtils()
  {
  }

  /**
   * Writes, once per page, the script element that loads the library of the name from the
   * web application's script folder: "RichTextEditor" loads RichTextEditor.js, "resetForm()"
   * resetForm.js.
   */
  public static void addLib(RenderingContext context, String name) throws IOException
  {
    @SuppressWarnings("unchecked")
    Set<String> written = (Set<String>)BaseLafUtils.getRenderingProperty(context, _LIBS_KEY);
    // One set per rendering, created on first use.
    if (written == null)
    {
      written = new HashSet<String>();
      BaseLafUtils.setRenderingProperty(context, _LIBS_KEY, written);
    }

    // Set.add returns false for a name already written, so each library loads once even when many
    // renderers ask for it.
    if (!written.add(name))
      return;

    // Example: "resetForm()" becomes the file "resetForm"; a name without "()" is used as it is.
    String file = name.endsWith("()") ? name.substring(0, name.length() - 2) : name;
    AliasedScriptlet scriptlet = AliasedScriptlet.getScriptlet(name);
    if (scriptlet != null)
    {
      // Dependencies are written first, so their script elements come ahead of this one. This name
      // is already in the set, so a dependency cycle ends instead of recursing forever.
      for (String dependency : scriptlet.getDependencies())
        addLib(context, dependency);

      // An alias replaces the file name derived from the library name.
      if (scriptlet.getAlias() != null)
        file = scriptlet.getAlias();
    }

    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    XhtmlLafRenderer.renderScriptTypeAttribute(context);
    // The folder URL is joined directly with the file name and ".js": a folder "/js/" and the file
    // "resetForm" give "/js/resetForm.js".
    out.writeAttribute("src", BaseLafUtils.getLocalOrSharedConfiguredURL(
                                context, Configuration.JAVASCRIPT_DIRECTORY) + file + ".js");
    out.endElement("script");
  }

  /**
   * The short form of a style class. No style sheet is compiled, so it is the class itself.
   */
  public static Object getShortStyleClass(RenderingContext context, Object styleClass)
  {
    return styleClass;
  }

  public static Object getMiddleIconAlignment(RenderingContext context)
  {
    return "middle";
  }

  /**
   * Writes the icon's image with its tooltip and alignment; a null icon writes nothing.
   */
  public static void renderIcon(
    RenderingContext context,
    Icon             icon,
    Object           shortDesc,
    Object           align,
    boolean          tooltip) throws IOException
  {
    _renderIcon(context, icon, "align", align, shortDesc, tooltip);
  }

  /**
   * Writes the icon's image with its alt text and, when given, its width; a null icon writes
   * nothing.
   */
  public static void renderIcon(
    RenderingContext context,
    Icon             icon,
    Object           altText,
    String           width) throws IOException
  {
    _renderIcon(context, icon, "width", width, altText, false);
  }

  /**
   * Writes the icon's image with one more attribute, its alt text and, when asked, the same text
   * as its tooltip; a null icon writes nothing.
   */
  private static void _renderIcon(
    RenderingContext context,
    Icon             icon,
    String           attributeName,
    Object           attributeValue,
    Object           altText,
    boolean          tooltip) throws IOException
  {
    if (icon == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    out.writeAttribute("src", icon.getImageURI(context));
    out.writeAttribute(attributeName, attributeValue);
    out.writeAttribute("border", "0");
    // alt is always written, and is empty when the text is null.
    out.writeAttribute("alt", (altText == null) ? "" : altText);
    if (tooltip)
      out.writeAttribute("title", altText);
    out.endElement("img");
  }

  /**
   * The text quoted for a single- or double-quoted script string; null gives "".
   */
  public static String escapeJS(String text)
  {
    if (text == null)
      return "";

    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      // Quotes and backslashes get a backslash, so it's becomes it\'s; a newline becomes \n.
      if ((c == '\'') || (c == '"') || (c == '\\'))
        sb.append('\\').append(c);
      else if (c == '\n')
        sb.append("\\n");
      else
        sb.append(c);
    }

    return sb.toString();
  }

  /**
   * The name that carries the form's name and the name/value pairs (alternating in the array)
   * when no script submits them: all joined by ":".
   */
  public static String createCompoundName(
    RenderingContext context,
    String           formName,
    Object[]         nameValues)
  {
    // String.valueOf turns a null form name into "null".
    StringBuilder name = new StringBuilder(String.valueOf(formName));
    for (Object part : nameValues)
    {
      // Example: form "f" and {"event", "save"} give "f:event:save"; a null part adds an empty
      // segment, as in "f:event:".
      name.append(':').append((part == null) ? "" : part);
    }

    return name.toString();
  }

  /**
   * The node's partial targets (a String[]), followed by the id when it is not null.
   */
  public static String[] getPartialTargets(RenderingContext context, UINode node, Object id)
  {
    String[] targets = (String[])node.getAttributeValue(context, UIConstants.PARTIAL_TARGETS_ATTR);
    if (id == null)
      return targets;

    if (targets == null)
      return new String[] {id.toString()};

    // A copy one element longer, so the node's own array is left unchanged.
    String[] all = Arrays.copyOf(targets, targets.length + 1);
    all[targets.length] = id.toString();
    return all;
  }

  private static final Object _LIBS_KEY = new Object();
}
