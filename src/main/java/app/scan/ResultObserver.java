/*
 * Handles each result posted for the capture manager: a non-null result is acted on only when the
 * manager is analyzing and not already handling one, in which case it marks handling, plays
 * feedback if a feedback manager exists and calls handleResult. A null result is reported to the
 * scan result callback as a failure, if a callback is set.
 */
package app.scan;

import androidx.lifecycle.Observer;

import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;

import manager.ResultFeedbackManager;

public final class ResultObserver implements Observer<Result> {
    public final DefaultCameraScan captureManager;

    public ResultObserver(DefaultCameraScan captureManager) {
        this.captureManager = captureManager;
    }

    @Override
    public final void onChanged(Result result) {
        if (result != null) {
            synchronized (captureManager) {
                // The check and the flag update happen under the manager's lock, so two results
                // arriving together cannot both pass. This method never clears isHandlingResult.
                if (!captureManager.isHandlingResult && captureManager.isAnalyzing) {
                    captureManager.isHandlingResult = true;
                    ResultFeedbackManager feedback = captureManager.feedbackManager;
                    if (feedback != null) {
                        feedback.playFeedback();
                    }
                    captureManager.handleResult(result);
                }
            }
            return;
        }
        CameraScan.OnScanResultCallback callback = captureManager.resultCallback;
        if (callback != null) {
            callback.onScanResultFailure();
        }
    }
}
