/*
 * Test host only (patched into java.base by the pom for the tests' JVM): the JDK gives th_TH a Buddhist calendar,
 * so after a screen sets the Thai locale every SimpleDateFormat would write years as 2569. Android's libcore makes
 * every Calendar Gregorian ("only support GregorianCalendar"), which the app relies on (it adds 543 itself for
 * display and compares dates with the server's). This keeps the JDK's class and makes its calendars Gregorian.
 */
package sun.util.locale.provider;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import sun.util.spi.CalendarProvider;

public class CalendarProviderImpl extends CalendarProvider implements AvailableLanguageTags {

    private final Set<String> langtags;

    /**
     * type is not read; every adapter type gets the same Gregorian calendars.
     */
    public CalendarProviderImpl(LocaleProviderAdapter.Type type, Set<String> langtags) {
        this.langtags = langtags;
    }

    @Override
    public Locale[] getAvailableLocales() {
        return LocaleProviderAdapter.toLocaleArray(langtags);
    }

    @Override
    public boolean isSupportedLocale(Locale locale) {
        // Every locale, th_TH included, counts as supported.
        return true;
    }

    @Override
    public Calendar getInstance(TimeZone zone, Locale locale) {
        // Always Gregorian, so for th_TH a year prints as 2026, not 2569; the locale only sets
        // week rules such as the first day of the week.
        return new GregorianCalendar(zone, locale);
    }

    @Override
    public Set<String> getAvailableLanguageTags() {
        return langtags;
    }
}
