// Stand-in for CameraX's PreviewView (CameraX is not served here): an empty frame where the camera
// picture would be; it maps touch points to metering points.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeteringPointFactory getMeteringPointFactory() {
        // CameraX's factory also follows the preview's scaling and crop; this one scales by the
        // view's current width and height only.
        return new MeteringPointFactory(getWidth(), getHeight());
    }
}
