/*
 * Hides the soft keyboard for a view through blankj KeyboardUtils.
 */
package util;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

public class KeyboardUtil {

    public static void hideSoftInput(View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}
