// Stand-in for CameraX's ImageProxy (CameraX is not served here): one camera frame. Frames come
// from whoever plays the camera (see manager.CameraEventManager).
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
