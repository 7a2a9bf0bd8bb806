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
    /** The preview. */
    public final PreviewView d;
    /** The camera, set by startCamera. */
    public Camera f;
    /** The frame decoder. */
    public ByteFrameDecoder h = new ByteFrameDecoder(FormatHints.allHints);
    /** Whether frames are analyzed. */
    public boolean i = true;
    /** Set while a result is being handled; a consumed result leaves it set. */
    public boolean j;
    /** Decode results (null for a frame without a code). */
    public final MutableLiveData<Result> k = new MutableLiveData<>();
    public OnScanResultCallback l;
    public ResultFeedbackManager m = new ResultFeedbackManager();
    /** The screen orientation (Configuration.ORIENTATION_*); 1 (portrait) rotates frames. */
    public int o;
    /** Touch state of TapFocusListener: down time, still a tap, down x and y. */
    public long r;
    public boolean s;
    public float t, u;

    private FrameAnalyzer analyzer;

    @SuppressWarnings("unchecked")
    public DefaultCameraScan(FragmentActivity activity, PreviewView previewView) {
        d = previewView;
        o = activity.getResources().getConfiguration().orientation;
        k.observe(activity, new ResultObserver(this));
        d.setOnTouchListener(new TapFocusListener(this,
                new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener())));
    }

    public void setOnScanResultCallback(OnScanResultCallback callback) {
        l = callback;
    }

    public void startCamera() {
        f = new Camera();
        analyzer = new FrameAnalyzer(this, 0);
        CameraEventManager.setListener(analyzer);
    }

    /** Delivers a result; a result the callback does not consume lets scanning go on. */
    public void e(Result result) {
        if (l != null && l.onScanResultCallback(result)) {
            return;
        }
        j = false;
    }

    public void release() {
        i = false;
        CameraEventManager.removeListener(analyzer);
        m.release();
    }
}
