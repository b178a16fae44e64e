// Stand-in for the locale item of the simulation runtime, which no registry serves.
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.Objects;

public class LocaleItem {
  private final Locale locale; // null for the default item

  private LocaleItem (Locale _locale) { locale = _locale; }

  /** "_default_" gives the default item, a locale that Java knows ("es", "en_US") its item, anything else null. */
  public static LocaleItem getLocaleItem (String _name) {
    if ("_default_".equals (_name)) return new LocaleItem (null);
    for (Locale locale : Locale.getAvailableLocales ()) if (locale.toString ().equals (_name)) return new LocaleItem (locale);
    return null;
  }

  public boolean isDefaultItem () { return locale == null; }

  public boolean equals (Object _object) {
    return _object instanceof LocaleItem && Objects.equals (locale, ((LocaleItem) _object).locale);
  }

  public int hashCode () { return Objects.hashCode (locale); }
}
