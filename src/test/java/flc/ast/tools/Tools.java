/*
 * Shared static helpers for the Tools tab tests. tools() must run first in every test: it grants
 * media permissions, makes the shadow MediaPlayer report 1000 ms, installs a fresh store and sets
 * dir. make(), audio() and video() write into dir, using ffmpeg with lavfi sources. The duration
 * ffprobe measures is registered with Robolectric's metadata shadow, so the app reads the real
 * length. next(), reply() and the row, drag and click helpers move the test through screens, while
 * output() and saved() wait on the app's background edits.
 */
package flc.ast.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.TestMediaStore;
import flc.ast.Wait;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import flc.ast.activity.MainActivity;
import yueyin.bofang.qwe.R;

/** Shared steps of the Tools tab tests: media made with ffmpeg, screens followed as they start. */
final class Tools {
    /**
     * Seconds in a day; the date arguments here are in seconds, as MediaStore's date fields are.
     */
    static final long DAY = 86400;
    /**
     * Replaced by each tools() call, so tests never share one store.
     */
    static TestMediaStore store;
    static File dir;

    /** Grants media access, installs the MediaStore and opens the Tools tab of the launcher. */
    static Activity tools() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        // Every source the shadow player opens reports a 1000 ms duration and no preparation
        // delay, so players start without decoding anything.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        store = TestMediaStore.install();
        // An app-specific external folder, so generated inputs stay apart from the private files
        // directory that output() watches.
        dir = app.getExternalFilesDir("src");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabTools).performClick();
        return main;
    }

    /** Runs ffmpeg with args (lavfi sources) into dir/name and registers the file's duration. */
    static File make(String name, String args) throws Exception {
        File f = new File(dir, name);
        // -y overwrites an existing output, so reusing a name does not make ffmpeg prompt or fail.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-y"));
        // Arguments are split on single spaces, so no argument may contain one. The output path is
        // added whole, which lets file names with spaces work.
        cmd.addAll(Arrays.asList(args.split(" ")));
        cmd.add(f.getPath());
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        // Without this shadow entry, MediaMetadataRetriever would report no duration for the file.
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms(f)));
        return f;
    }

    static File audio(String name, int seconds, long dateSec) throws Exception {
        // The sine source with d gives a tone of that many seconds; ffmpeg picks the codec from
        // the name's extension.
        File f = make(name, "-f lavfi -i sine=d=" + seconds);
        // The store records the requested length, not the measured one.
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, f, "audio/mpeg", seconds * 1000L, dateSec);
        return f;
    }

    static File video(String name, int seconds, long dateSec) throws Exception {
        // testsrc gives a 64 by 48 picture at 25 frames a second and sine gives the sound track.
        // yuv420p sets the pixel format, and -shortest ends the file with the shorter stream.
        File f = make(name, "-f lavfi -i testsrc=d=" + seconds + ":s=64x48:r=25 -f lavfi -i sine=d="
                + seconds + " -pix_fmt yuv420p -shortest");
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, f, "video/mp4", seconds * 1000L, dateSec);
        return f;
    }

    static String probe(File f, String entries) throws Exception {
        // csv=p=0 prints only the values, one per line, so callers can compare strings or parse a
        // number.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "csv=p=0", f.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        // Output is read to the end before waiting, so a full pipe cannot stall the process.
        p.waitFor();
        return out;
    }

    /** Duration in ms as ffprobe reads it. */
    static long ms(File f) throws Exception {
        // ffprobe reports seconds with a fraction, so 2.000000 becomes 2000.
        return Math.round(Double.parseDouble(probe(f, "format=duration")) * 1000);
    }

    /** Starts the activity the app last asked for and returns its controller. */
    static <T extends Activity> ActivityController<T> next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The started Intent is passed in so the activity sees its extras; setup() takes the
        // activity through create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        Wait.until(() -> true);
        return c;
    }

    /** Clicks the view childId (or the row itself when 0) of row pos, after laying the list out. */
    static void clickRow(RecyclerView rv, int pos, int childId) {
        // Laying out on a 2000 by 4000 area creates view holders for the visible rows; a row that
        // is not laid out gives null and the click throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, 4000);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    static String toast() {
        // Lets pending work post its toast before the latest one is read.
        Wait.until(() -> true);
        return Wait.toast();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Drags the handle nearest from (a fraction of the width) to to. */
    static void drag(View v, float from, float to) {
        // Fixed 1000 by 100 bounds turn fractions into pixels: 0.25 becomes x 250, and y 50 is the
        // vertical middle.
        v.layout(0, 0, 1000, 100);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Down at the start, then move and up at the target, all sharing one event time.
        float[] xs = {from * 1000, to * 1000, to * 1000};
        for (int i = 0; i < 3; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], xs[i], 50, 0));
        }
    }

    /** Hands the picker's result back to the screen that asked for it; the picker closes. */
    static void reply(Activity caller, ActivityController<?> picker) {
        Activity p = picker.get();
        // Uses the picker's own start Intent, result code and data, so the caller's result
        // handling runs as if the picker had returned normally.
        shadowOf(caller).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        picker.pause().stop().destroy();
        Wait.until(() -> true);
    }

    /** Waits until the screen's main path is an edit's output in the private store. */
    static File output(Supplier<String> mainPath) {
        // Inputs live in dir while edits write under the private files directory, so a main path
        // under root marks a finished edit.
        String root = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        Wait.until(() -> mainPath.get() != null && mainPath.get().startsWith(root));
        return new File(mainPath.get());
    }

    static void right(Activity a) {
        a.findViewById(R.id.tvRightTitle).performClick();
    }

    /** Lets the one-second save delay pass, then waits for cond. */
    static void saved(BooleanSupplier cond) {
        // Advancing the main looper by one second runs the save work posted there with a delay
        // before cond is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Wait.until(cond);
    }

    private Tools() {
    }
}
