// Stand-in for the scan library's beep/vibrate manager (not served by any registry): a short beep
// when a code is read.
package manager;

import android.media.AudioManager;
import android.media.ToneGenerator;

public class ResultFeedbackManager {
    private ToneGenerator tone;

    public synchronized void playFeedback() {
        if (tone == null) {
            tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        }
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    public synchronized void release() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
