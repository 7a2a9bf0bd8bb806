// Stand-in for the EpMedia library's audio item (not served by any registry): an audio file,
// optionally clipped to a part of it.
package VideoHandle;

public class EpAudio extends EpMedia {
    float clipStart, clipDuration = -1;

    public EpAudio(String path) {
        super(path);
    }

    /** Keeps duration seconds starting at start seconds. */
    public EpAudio clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }
}
