// Stand-in for CameraX's MeteringPointFactory (CameraX is not served here): turns view pixels into
// a MeteringPoint relative to the view's size.
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width, height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public MeteringPoint createPoint(float x, float y) {
        // CameraX's factory is abstract and maps through the preview's transform; this one divides
        // by the given size, and a zero size gives 0 on that axis.
        return new MeteringPoint(width > 0 ? x / width : 0, height > 0 ? y / height : 0);
    }
}
