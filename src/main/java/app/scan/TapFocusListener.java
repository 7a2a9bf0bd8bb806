/*
 * Treats a short, nearly stationary single-finger touch as a tap and asks the camera to focus and
 * meter at that point, keeping the tap state in fields of the capture manager. Every touch event,
 * single- or multi-finger, is then passed to the scale gesture detector, whose answer becomes the
 * return value.
 */
package app.scan;

import support.Geometry;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;

import com.king.zxing.DefaultCameraScan;

import java.util.Objects;

import logging.Logger;

public final class TapFocusListener implements View.OnTouchListener {
    public final DefaultCameraScan captureManager;

    public final ScaleGestureDetector gestureDetector;

    public TapFocusListener(DefaultCameraScan captureManager, ScaleGestureDetector gestureDetector) {
        this.captureManager = captureManager;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Objects.requireNonNull(captureManager);
        // A short single-finger tap that barely moves focuses the camera at the tapped point.
        if (motionEvent.getPointerCount() == 1) {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                captureManager.isTap = true;
                captureManager.downX = motionEvent.getX();
                captureManager.downY = motionEvent.getY();
                captureManager.downTime = System.currentTimeMillis();
            } else if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Recomputed on every move, so drifting 20 pixels or more cancels the tap and
                    // returning closer restores it. From (100,100) to (112,116) the distance is
                    // exactly 20, which is not below 20, so isTap becomes false.
                    captureManager.isTap = Geometry.distance(captureManager.downX, captureManager.downY, motionEvent.getX(), motionEvent.getY()) < 20.0f;
                }
            } else if (captureManager.isTap && captureManager.downTime + 150 > System.currentTimeMillis()) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (captureManager.camera != null) {
                    Logger.debug("startFocusAndMetering:" + x + "," + y);
                    // The preview's metering point factory turns the view coordinates of the tap
                    // into a point the camera can focus on.
                    captureManager.camera.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(captureManager.previewView.getMeteringPointFactory().createPoint(x, y)).build());
                }
            }
        }
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
