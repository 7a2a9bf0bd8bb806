// Stand-in for zxing-lite's DefaultCameraScan (not served by any registry): joins app.scan's
// FrameAnalyzer (frames, via manager.CameraEventManager), ResultObserver (results, via LiveData on
// the activity) and TapFocusListener (touches on the PreviewView). Field names are the ones
// app.scan reads.
package com.king.zxing;

import android.view.ScaleGestureDetector;

import androidx.camera.core.Camera;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.zxing.Result;

import app.scan.FormatHints;
import app.scan.FrameAnalyzer;
import app.scan.ResultObserver;
import app.scan.TapFocusListener;
import decode.ByteFrameDecoder;
import manager.CameraEventManager;
import manager.ResultFeedbackManager;

public class DefaultCameraScan extends CameraScan {
    public final PreviewView previewView;
    /** The camera, set by startCamera. */
    public Camera camera;
    public ByteFrameDecoder decoder = new ByteFrameDecoder(FormatHints.allHints);
    /** Whether frames are analyzed. */
    public boolean isAnalyzing = true;
    /** Set while a result is being handled; a consumed result leaves it set. */
    public boolean isHandlingResult;
    /** Decode results (null for a frame without a code). */
    public final MutableLiveData<Result> resultLiveData = new MutableLiveData<>();
    public OnScanResultCallback resultCallback;
    public ResultFeedbackManager feedbackManager = new ResultFeedbackManager();
    /** The screen orientation (Configuration.ORIENTATION_*); portrait rotates frames. */
    public int orientation;
    /** Touch state of TapFocusListener: down time, still a tap, down x and y. */
    public long downTime;
    public boolean isTap;
    public float downX, downY;

    private FrameAnalyzer analyzer;

    public DefaultCameraScan(FragmentActivity activity, PreviewView previewView) {
        this.previewView = previewView;
        orientation = activity.getResources().getConfiguration().orientation;
        resultLiveData.observe(activity, new ResultObserver(this));
        previewView.setOnTouchListener(new TapFocusListener(this,
                new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener())));
    }

    public void setOnScanResultCallback(OnScanResultCallback callback) {
        resultCallback = callback;
    }

    /**
     * No camera device is opened and no preview is shown here; frames reach the analyzer only
     * through CameraEventManager.postFrame. zxing-lite's startCamera instead binds a CameraX
     * preview and image analysis to the activity's lifecycle.
     */
    public void startCamera() {
        camera = new Camera();
        analyzer = new FrameAnalyzer(this, 0);
        CameraEventManager.setListener(analyzer);
    }

    /** Delivers a result; a result the callback does not consume lets scanning go on. */
    public void handleResult(Result result) {
        if (resultCallback != null && resultCallback.onScanResultCallback(result)) {
            return;
        }
        isHandlingResult = false;
    }

    public void release() {
        isAnalyzing = false;
        CameraEventManager.removeListener(analyzer);
        feedbackManager.release();
    }
}
