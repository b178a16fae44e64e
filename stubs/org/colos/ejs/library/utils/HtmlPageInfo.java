// Stand-in for the help page entry of the simulation runtime, which no registry serves.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String link, title;

  public HtmlPageInfo (LocaleItem _localeItem, String _link, String _title) {
    localeItem = _localeItem;
    link = _link;
    title = _title;
  }

  public LocaleItem getLocaleItem () { return localeItem; }
}
