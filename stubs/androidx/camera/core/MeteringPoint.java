// Stand-in for CameraX's MeteringPoint (CameraX is not served here): a point in 0..1 view units.
package androidx.camera.core;

public class MeteringPoint {
    /**
     * CameraX keeps a metering point's coordinates internal and gives it a size; here x and y are
     * public fields and there is no size.
     */
    public final float x, y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
