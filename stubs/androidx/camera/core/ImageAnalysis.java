// Stand-in for CameraX's ImageAnalysis (CameraX is not served here): only its analyzer interface.
package androidx.camera.core;

public final class ImageAnalysis {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
