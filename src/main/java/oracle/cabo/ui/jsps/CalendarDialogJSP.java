/*
 * Renders a one-month calendar table for picking a day, shared by the dialog and inline entries,
 * which differ only in entry URL and pick script. __service reads the date and source id, defines
 * the page script and hands JspUtils.__renderPage a node that draws the month. Each day link calls
 * _pick with its yyyy-MM-dd date, and the neighbour links reload the same entry.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;

import java.net.URLEncoder;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;

import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.io.OutputMethod;

/**
 * The calendar dialog: the month of the date the "value" parameter gives (yyyy-MM-dd, today by
 * default), with links to the months before and after. A picked day is written into the field
 * of the opening window whose id the "source" parameter names, and the dialog closes.
 */
class CalendarDialogJSP
{
  static void service(ServletRenderingContext context) throws ServletException, IOException
  {
    __service(context, GenericEntry.CALENDAR_DIALOG_ENTRY,
              "var f=window.opener&&window.opener.document.getElementById(_SOURCE);" +
              "if(f)f.value=d;window.close();");
  }

  /**
   * Renders the calendar page of the entry; the script receives the picked date as d.
   */
  static void __service(
    ServletRenderingContext context,
    String                  entry,
    String                  pickScript) throws IOException
  {
    ServletRequest request = context.getServletRequest();
    LocalDate value = _parseDate(request.getParameter("value"));
    String source = request.getParameter("source");
    Locale locale = context.getLocaleContext().getLocale();
    String title = value.getMonth().getDisplayName(TextStyle.FULL, locale) + " " +
                   value.getYear();

    // _pick runs the entry's script and then returns false, so the onclick handlers that return
    // its result keep the "#" href from being followed.
    String script = "var _SOURCE='" + JspUtils.__escapeScriptString(source) + "';" +
                    "function _pick(d){" + pickScript + "return false;}";

    // The node's render ignores its own context argument and writes through the servlet context
    // captured here.
    JspUtils.__renderPage(context, title, script, new BaseMutableUINode(null, "calendar")
    {
      public void render(RenderingContext rc) throws IOException
      {
        _renderMonth(context, entry, value, source, title);
      }
    });
  }

  private static void _renderMonth(
    ServletRenderingContext context,
    String                  entry,
    LocalDate               value,
    String                  source,
    String                  title) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Locale locale = context.getLocaleContext().getLocale();
    DayOfWeek firstDay = WeekFields.of(locale).getFirstDayOfWeek();

    out.startElement("table");
    out.writeAttribute("summary", "");
    out.startElement("tr");
    // The two month links flank a five-column title, so the header spans the seven weekday
    // columns. minusMonths clamps the day, so a 31st becomes the shorter month's last day.
    _renderMonthLink(context, entry, value.minusMonths(1), source, "<");
    out.startElement("th");
    out.writeAttribute("colspan", "5");
    out.writeText(title);
    out.endElement("th");
    _renderMonthLink(context, entry, value.plusMonths(1), source, ">");
    out.endElement("tr");

    out.startElement("tr");
    for (int i = 0; i < 7; i++)
    {
      out.startElement("th");
      out.writeText(firstDay.plus(i).getDisplayName(TextStyle.SHORT, locale));
      out.endElement("th");
    }
    out.endElement("tr");

    LocalDate first = value.withDayOfMonth(1);
    // These are the blank cells before day 1. With Monday first (value 1) and a month starting
    // Wednesday (value 3), (3-1+7)%7 = 2; with Sunday first (value 7), (3-7+7)%7 = 3.
    int lead = (first.getDayOfWeek().getValue() - firstDay.getValue() + 7) % 7;
    int days = value.lengthOfMonth();
    // Writes one row per seven cells until lead+days is covered; with lead 3 and 31 days, cells 0
    // to 34 make five rows and the last cell stays empty.
    for (int cell = 0; cell < lead + days; cell += 7)
    {
      out.startElement("tr");
      for (int i = cell; i < cell + 7; i++)
      {
        out.startElement("td");
        int day = i - lead + 1;
        if ((day >= 1) && (day <= days))
        {
          LocalDate date = value.withDayOfMonth(day);
          out.startElement("a");
          out.writeAttribute("href", "#");
          out.writeAttribute("onclick", "return _pick('" + date + "')");
          // Only the requested date is marked, so a day carried over by the month links stays
          // highlighted.
          if (date.equals(value))
            out.writeAttribute("class", "OraCalendarSelected");
          out.writeText(Integer.toString(day));
          out.endElement("a");
        }
        out.endElement("td");
      }
      out.endElement("tr");
    }
    out.endElement("table");
  }

  private static void _renderMonthLink(
    ServletRenderingContext context,
    String                  entry,
    LocalDate               month,
    String                  source,
    String                  text) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.startElement("a");
    // The target month is passed as its ISO date, and the source id is URL-encoded as UTF-8 so it
    // survives the reload.
    String url = GenericEntry.getGenericEntryURL(context, entry) + "&value=" + month;
    if (source != null)
      url += "&source=" + URLEncoder.encode(source, "UTF-8");
    out.writeAttribute("href", url);
    out.writeText(text);
    out.endElement("a");
    out.endElement("td");
  }

  /**
   * The date in yyyy-MM-dd form, or today when it is missing or malformed.
   */
  private static LocalDate _parseDate(String value)
  {
    if (value != null)
    {
      try
      {
        // Parses only ISO yyyy-MM-dd; a month 13 or any other format throws, and the method
        // returns today instead.
        return LocalDate.parse(value);
      }
      catch (DateTimeParseException e)
      {
        // falls through to today
      }
    }

    return LocalDate.now();
  }

  private CalendarDialogJSP()
  {
  }
}
