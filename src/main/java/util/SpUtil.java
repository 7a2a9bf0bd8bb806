/*
 * Each getInstance call builds a fresh wrapper whose public sp field is the "SpUtil" preferences
 * file in private mode.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's settings store; the private space keeps "myPassword" and "myAnswer" here.
 */
public class SpUtil {
    public final SharedPreferences sp;

    private SpUtil() {
        // Private mode keeps the file readable only by this app.
        sp = Utils.getApp().getSharedPreferences("SpUtil", Context.MODE_PRIVATE);
    }

    /**
     * Cheap to create: the platform caches the preferences file, so each call reads the current
     * app's store.
     */
    public static SpUtil getInstance() {
        return new SpUtil();
    }
}
