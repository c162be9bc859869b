package oracle.cabo.ui.laf.base.desktop;

/**
 * Writes the text of a sortable header in the desktop look and feels.
 */
public class SortableStyledTextRenderer
  extends oracle.cabo.ui.laf.base.xhtml.SortableStyledTextRenderer
{
}
