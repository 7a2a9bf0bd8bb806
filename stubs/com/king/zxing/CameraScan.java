// Stand-in for zxing-lite's CameraScan (not served by any registry): the scan result callback.
package com.king.zxing;

import com.google.zxing.Result;

public abstract class CameraScan {
    public interface OnScanResultCallback {
        /** Returns true when the result is consumed, which ends the scan. */
        boolean onScanResultCallback(Result result);

        /** A frame held no readable code. */
        default void onScanResultFailure() {
        }
    }
}
