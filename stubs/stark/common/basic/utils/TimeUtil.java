// Stand-in for the stark basic library's time formatting (not served by any registry).
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {
    /**
     * Milliseconds as "mm:ss", e.g. 125400 -> "02:05"; minutes go past 59 for long media.
     */
    public static String getMmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
