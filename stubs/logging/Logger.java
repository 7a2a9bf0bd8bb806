// Stand-in for the scan library's logger (not served by any registry): writes to logcat.
package logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "CameraScan";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
