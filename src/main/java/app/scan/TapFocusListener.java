package app.scan;

import support.Geometry;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;

import com.king.zxing.DefaultCameraScan;

import java.util.Objects;

import logging.Logger;

/**
 * Turns a quick tap into a focus request and hands every touch event on to the scale detector.
 */
public final class TapFocusListener implements View.OnTouchListener {
    public final DefaultCameraScan captureManager;

    public final ScaleGestureDetector gestureDetector;

    public TapFocusListener(DefaultCameraScan captureManager, ScaleGestureDetector gestureDetector) {
        this.captureManager = captureManager;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DefaultCameraScan captureManager = this.captureManager;
        ScaleGestureDetector gestureDetector = this.gestureDetector;
        // A null manager throws here, before any touch handling.
        Objects.requireNonNull(captureManager);
        // A short single-finger tap that barely moves focuses the camera at the tapped point.
        if (motionEvent.getPointerCount() == 1) {
            int action = motionEvent.getAction();
            // The action codes are MotionEvent constants: 0 is ACTION_DOWN, 1 is ACTION_UP and 2
            // is ACTION_MOVE.
            if (action == 0) {
                captureManager.s = true;
                captureManager.t = motionEvent.getX();
                captureManager.u = motionEvent.getY();
                captureManager.r = System.currentTimeMillis();
            } else if (action != 1) {
                if (action == 2) {
                    // Each move event recomputes the flag, so the last move decides it. A finger
                    // that drifts past 20 px and then returns still counts as a tap.
                    captureManager.s = Geometry.distance(captureManager.t, captureManager.u, motionEvent.getX(), motionEvent.getY()) < 20.0f;
                }
            } else if (captureManager.s && captureManager.r + 150 > System.currentTimeMillis()) {
                // Reached only on lift, with the flag still set, and less than 150 ms after the
                // down event.
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (captureManager.f != null) {
                    StringBuilder message = new StringBuilder();
                    message.append("startFocusAndMetering:");
                    message.append(x);
                    message.append(",");
                    message.append(y);
                    Logger.debug(message.toString());
                    captureManager.f.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(captureManager.d.getMeteringPointFactory().createPoint(x, y)).build());
                }
            }
        }
        // Runs for every event, including taps, so pinch handling always sees the full event
        // stream.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
