/*
 * Builds a new SimpleDateFormat in the default locale on every call and formats the millisecond
 * value as a Date.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {

    /**
     * Formats a time or a duration in milliseconds with a SimpleDateFormat pattern, e.g. 65000
     * with "mm:ss" gives "01:05".
     */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
