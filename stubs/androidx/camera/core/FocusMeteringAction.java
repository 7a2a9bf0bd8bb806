// Stand-in for CameraX's FocusMeteringAction (CameraX is not served here): the point to focus on.
package androidx.camera.core;

public final class FocusMeteringAction {
    public final MeteringPoint point;

    private FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public static class Builder {
        private final MeteringPoint point;

        /**
         * CameraX's builder also takes focus, exposure and white-balance modes and further points;
         * this one keeps only the single point.
         */
        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
