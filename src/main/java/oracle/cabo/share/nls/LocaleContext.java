package oracle.cabo.share.nls;

import java.util.Locale;

/**
 * The locale of a rendering and its reading direction.
 */
public class LocaleContext
{
  public static final int LEFT_TO_RIGHT = 1;
  public static final int RIGHT_TO_LEFT = 2;

  public LocaleContext(Locale locale)
  {
    // A null locale falls back to the JVM default, read once here.
    _locale = (locale == null) ? Locale.getDefault() : locale;
  }

  public Locale getLocale()
  {
    return _locale;
  }

  /**
   * The locale of the translated texts.
   */
  public Locale getTranslationLocale()
  {
    // The same locale as getLocale.
    return _locale;
  }

  /**
   * RIGHT_TO_LEFT for the languages written from the right, else LEFT_TO_RIGHT.
   */
  public int getReadingDirection()
  {
    String language = _locale.getLanguage();
    // Java has long reported Hebrew as "iw", so both codes are checked.
    if ("ar".equals(language) || "he".equals(language) || "iw".equals(language) ||
        "fa".equals(language) || "ur".equals(language))
      return RIGHT_TO_LEFT;

    return LEFT_TO_RIGHT;
  }

  private final Locale _locale;
}
