/*
 * Polls a condition on the test thread, idling the main looper before each check, and reads back
 * the latest toast's text.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Runs the main looper until background work (RxJava io, ffmpeg, sockets) has made cond true. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling first lets results posted to the main thread run before cond is tested.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // Fails the test after 30 seconds; the 10 ms sleep gives background threads time
            // between polls.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Text of the latest toast; blankj's ToastUtils shows it in its own view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast with no custom view keeps its text in the shadow; otherwise the text is read
        // from the message TextView inside its view.
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
