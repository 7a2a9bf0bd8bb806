package app.scan;

import androidx.lifecycle.Observer;

import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;

import manager.ResultFeedbackManager;

/**
 * Handles at most one non-null result for each pass through the gates below. A null result
 * triggers the failure callback.
 */
public final class ResultObserver implements Observer {
    public final DefaultCameraScan captureManager;

    public ResultObserver(DefaultCameraScan captureManager) {
        this.captureManager = captureManager;
    }

    @Override
    public final void onChanged(Object obj) {
        DefaultCameraScan captureManager = this.captureManager;
        Result result = (Result) obj;
        if (result != null) {
            synchronized (captureManager) {
                if (!captureManager.j && captureManager.i) {
                    // The flag is set under the lock before feedback and delivery, so concurrent
                    // results after this one are dropped.
                    captureManager.j = true;
                    ResultFeedbackManager feedback = captureManager.m;
                    if (feedback != null) {
                        feedback.playFeedback();
                    }
                    captureManager.e(result);
                }
            }
            return;
        }
        // The failure callback is not gated by the flags above.
        CameraScan.OnScanResultCallback callback = captureManager.l;
        if (callback != null) {
            callback.onScanResultFailure();
        }
    }
}
