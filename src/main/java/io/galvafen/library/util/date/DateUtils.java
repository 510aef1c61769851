/*
 * Formats dates and compares calendar days, using the device's default time zone. Each format call
 * builds its own SimpleDateFormat with the China locale, so concurrent calls share no formatter.
 */
package io.galvafen.library.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {
    public static String format(String pattern, java.util.Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Both times fall on the same calendar day (device time zone). */
    public static boolean isSameDayOfMillis(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        // The year is compared as well because day-of-year repeats every year: in two non-leap
        // years, 1 March is day 60 in both.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
