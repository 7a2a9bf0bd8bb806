// Stand-in for CameraX's Camera (CameraX is not served here): the device, with its control.
package androidx.camera.core;

/**
 * CameraX declares Camera as an interface; this stub is a concrete class.
 */
public class Camera {
    private final CameraControl cameraControl = new CameraControl();

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
