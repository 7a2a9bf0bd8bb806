// Stand-in for the scan library's camera event manager (not served by any registry): the point
// where camera frames enter. There is no camera device here, so whoever plays the camera (a test)
// calls postFrame, and the frame goes to the running scan's analyzer on the caller's thread.
package manager;

import androidx.camera.core.ImageProxy;

public final class CameraEventManager {
    public interface Listener {
        void analyze(ImageProxy image);
    }

    private static Listener listener;

    public static synchronized void setListener(Listener l) {
        listener = l;
    }

    public static synchronized void removeListener(Listener l) {
        if (listener == l) {
            listener = null;
        }
    }

    /** Hands one frame to the running scan; with no scan running the frame is just closed. */
    public static void postFrame(ImageProxy image) {
        Listener l;
        synchronized (CameraEventManager.class) {
            l = listener;
        }
        if (l != null) {
            l.analyze(image);
        } else {
            image.close();
        }
    }
}
