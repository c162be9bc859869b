package oracle.cabo.ui.jsps;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.cabo.ui.ServletRenderingContext;

/**
 * The inline date picker: the calendar of CalendarDialogJSP, shown in a frame of its page. A
 * picked day is written into the page's field whose id the "source" parameter names.
 */
class InlineDatePickerJSP
{
  static void service(ServletRenderingContext context) throws ServletException, IOException
  {
    // Unlike the dialog, this writes into the enclosing page's field and does not close anything.
    // The month links use this entry, so navigation stays in the inline picker.
    CalendarDialogJSP.__service(context, GenericEntry.INLINE_DATE_PICKER_ENTRY,
                                "var f=window.parent.document.getElementById(_SOURCE);" +
                                "if(f)f.value=d;");
  }

  private InlineDatePickerJSP()
  {
  }
}
