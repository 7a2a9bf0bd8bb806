// Stand-in for CameraX's CameraControl (CameraX is not served here): there is no lens to move, so
// a focus request does nothing.
package androidx.camera.core;

public class CameraControl {

    /**
     * CameraX's method returns a ListenableFuture of the focus result; this stub returns nothing.
     */
    public void startFocusAndMetering(FocusMeteringAction action) {
    }
}
