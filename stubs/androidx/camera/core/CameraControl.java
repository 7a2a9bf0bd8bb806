// Stand-in for CameraX's CameraControl (CameraX is not served here): there is no lens to move, so
// a focus request is only kept as the last one asked for.
package androidx.camera.core;

public class CameraControl {
    public FocusMeteringAction lastFocus;

    public void startFocusAndMetering(FocusMeteringAction action) {
        lastFocus = action;
    }
}
