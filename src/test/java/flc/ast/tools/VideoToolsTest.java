/*
 * Runs each video tool on real ffmpeg output and checks the saved result. edit() opens a tool,
 * makes a two-second video with a space in its name and picks it. saveChecked() confirms, waits
 * for the output under the private files directory and lets the save finish. It then checks that
 * the public copy under Movies has a video and an audio stream, that the work file is gone after
 * destroy, and that the input remains. reverse() also compares frames with ffmpeg's psnr filter.
 * The last test uses an unreadable file to check that failed edits leave the main path and input
 * unchanged.
 */
package flc.ast.tools;

import static flc.ast.tools.Tools.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.banshengyanyu.bottomtrackviewlib.BottomTrackView;

import flc.ast.Wait;
import flc.ast.activity.AudioEditingActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.adapter.SpliceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import yueyin.bofang.qwe.R;

/** The Tools tab's video edits write real files and save them to public storage. */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    /**
     * Set by edit() so the test can hand the picked file to saveChecked().
     */
    private File in;

    /** Opens the tool on the Tools tab and picks the newest video, whose name holds a space. */
    private ActivityController<VideoEditingActivity> edit(int tool) throws Exception {
        Activity main = tools();
        in = video("sea breeze.mp4", 2, 1_700_000_000);
        main.findViewById(tool).performClick();
        ActivityController<SelectActivity> sel = next();
        // One video plus its day header.
        Wait.until(() -> sel.get().selAdapter.getItemCount() == 2);
        // Row 1 is the video; row 0 is its header.
        clickRow(sel.get().findViewById(R.id.rvMedia), 1, 0);
        right(sel.get());
        return next();
    }

    /** Applies the edit, saves it and checks the public copy, the deleted work file and the kept input. */
    private static File saveChecked(ActivityController<VideoEditingActivity> ed, File in) throws Exception {
        right(ed.get());
        File out = output(ed.get()::getMainPath);
        saved(() -> ed.get().isFinishing());
        // No dialog may still be showing once saving is done.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        File pub = new File(Environment.getExternalStorageDirectory(), "Movies/" + out.getName());
        // ffprobe prints one line per stream, so "video,audio" requires exactly those two streams
        // in that order.
        assertEquals("video,audio", String.join(",", probe(pub, "stream=codec_type").split("\n")));
        ed.pause().stop().destroy();
        assertFalse(out.exists());
        assertTrue(in.exists());
        return pub;
    }

    /** Reverse: the saved copy matches the input played backwards; after pause and play the progress moves. */
    @Test
    public void reverse() throws Exception {
        ActivityController<VideoEditingActivity> ed = edit(R.id.tvVideoUpsideDown);
        // The first click pauses and the second resumes from the seek. After 600 ms of looper time
        // the seek bar must read 1500.
        ed.get().findViewById(R.id.ivPlayStart).performClick();
        ((VideoView) ed.get().findViewById(R.id.videoView)).seekTo(1500);
        ed.get().findViewById(R.id.ivPlayStart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1500, ((SeekBar) ed.get().findViewById(R.id.sbProgress)).getProgress());
        File pub = saveChecked(ed, in);
        // Reversing keeps the length, so the output stays near 2000 ms.
        assertEquals(2000, ms(pub), 150);
        // Reverses the input's video and measures PSNR against the saved copy; an average above 30
        // dB means the frames match. ffmpeg logs to stderr, which is merged into stdout so it can
        // be read here.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-i", pub.getPath(), "-i", in.getPath(), "-lavfi",
                "[1:v]reverse[r];[0:v][r]psnr", "-f", "null", "-").redirectErrorStream(true).start();
        Matcher m = Pattern.compile("average:([0-9.]+)").matcher(new String(p.getInputStream().readAllBytes()));
        assertTrue(m.find() && Double.parseDouble(m.group(1)) > 30);
    }

    /** Speed: the tapped label's speed. */
    @Test
    public void speed() throws Exception {
        ActivityController<VideoEditingActivity> ed = edit(R.id.tvVideoVariableSpeed);
        ViewGroup labels = ed.get().findViewById(R.id.invertedModeLayout);
        for (int i = 0; i < labels.getChildCount(); i++) {
            // Labels are matched by text, so their order in the layout does not matter.
            if (((TextView) labels.getChildAt(i)).getText().toString().equals("2.0x")) labels.getChildAt(i).performClick();
        }
        // At 2.0x the two-second video lasts about 1000 ms.
        assertEquals(1000, ms(saveChecked(ed, in)), 150);
    }

    /** Cropping to the dragged range; no range gives its toast. */
    @Test
    public void cropping() throws Exception {
        ActivityController<VideoEditingActivity> ed = edit(R.id.tvVideoCropping);
        right(ed.get());
        // Confirming before any drag only shows a toast.
        assertEquals(str(R.string.cut_tip), toast());
        // The drag goes to the clip track inside BottomTrackView, which holds the handles.
        View track = ((BottomTrackView) ed.get().findViewById(R.id.bottomTrackView)).getClipVideoTrackView();
        drag(track, 0, 0.25f);
        drag(track, 1, 0.75f);
        // A quarter to three quarters of two seconds is about 1000 ms.
        assertEquals(1000, ms(saveChecked(ed, in)), 150);
    }

    /** Stitching with delete (keeps one), too few, add, swap and replace through the picker. */
    @Test
    public void stitching() throws Exception {
        Activity main = tools();
        // Dates make a the newest. With one header per day, the grid holds a at row 1, b at row 3
        // and c at row 5.
        File a = video("a.mp4", 1, 3 * DAY), b = video("b.mp4", 2, 2 * DAY), c = video("c.mp4", 3, DAY);
        main.findViewById(R.id.tvVideoStitching).performClick();
        ActivityController<SelectActivity> sel = next();
        Wait.until(() -> sel.get().selAdapter.getItemCount() == 6);
        clickRow(sel.get().findViewById(R.id.rvMedia), 1, 0);
        // Picks a and b.
        clickRow(sel.get().findViewById(R.id.rvMedia), 3, 0);
        right(sel.get());
        ActivityController<VideoEditingActivity> ed = next();
        RecyclerView list = ed.get().findViewById(R.id.spliceList);
        // Deleting a leaves [b], and the second delete is refused because one clip must remain.
        clickRow(list, 0, R.id.ivSpliceItemImg);
        ed.get().findViewById(R.id.tvDelete).performClick();
        clickRow(list, 0, R.id.ivSpliceItemImg);
        ed.get().findViewById(R.id.tvDelete).performClick();
        assertEquals(str(R.string.just_have_one), toast());
        right(ed.get());
        assertEquals(str(R.string.stitching_requires_at_least_two_videos), toast());
        // Row 5 adds c, giving [b, c]. Exchange on row 0 gives [c, b], and replacing selected row
        // 1 with picker row 1 (a) gives [c, a].
        pick(ed.get(), R.id.ivVideoSpliceAdd, 5);
        clickRow(list, 0, R.id.ivSpliceItemExchange);
        clickRow(list, 1, R.id.ivSpliceItemImg);
        pick(ed.get(), R.id.tvReplace, 1);
        assertEquals(Arrays.asList(c.getPath(), a.getPath()), ((SpliceAdapter) list.getAdapter()).getData());
        // c and a make 3 plus 1 seconds. b is passed as the input that must survive, since it was
        // dropped from the list rather than deleted from disk.
        assertEquals(4000, ms(saveChecked(ed, b)), 200);
    }

    /** Clicks button, picks row pos in the video picker it opens and hands the pick back. */
    private static void pick(Activity ed, int button, int pos) throws Exception {
        ed.findViewById(button).performClick();
        ActivityController<SelectActivity> sel = next();
        Wait.until(() -> sel.get().selAdapter.getItemCount() == 6);
        clickRow(sel.get().findViewById(R.id.rvMedia), pos, 0);
        right(sel.get());
        reply(ed, sel);
    }

    /** Audio extraction mode opens the audio screen, which extracts MP3 and saves it. */
    @Test
    public void extraction() throws Exception {
        ActivityController<VideoEditingActivity> ed = edit(R.id.tvAudioExtraction);
        // In extraction mode the editor's confirm label reads extract.
        assertEquals(str(R.string.extract), ((TextView) ed.get().findViewById(R.id.tvRightTitle)).getText().toString());
        right(ed.get());
        ActivityController<AudioEditingActivity> au = next();
        ed.pause().stop().destroy();
        // The audio screen extracts on its own, and its main path moves under the private files
        // directory when that is done.
        File out = output(au.get()::getMainPath);
        assertEquals(str(R.string.extract_suc), toast());
        right(au.get());
        saved(() -> au.get().isFinishing());
        File pub = new File(Environment.getExternalStorageDirectory(), "Music/" + out.getName());
        // ffprobe must name the stream codec mp3.
        assertEquals("mp3", probe(pub, "stream=codec_name"));
        assertEquals(2000, ms(pub), 150);
        au.pause().stop().destroy();
        assertFalse(out.exists());
    }

    /**
     * A failed command gives its toast and leaves the input and main path alone; so does a join
     * whose second file cannot be read.
     */
    @Test
    public void failedReverseAndJoin() throws Exception {
        Activity main = tools();
        File bad = new File(dir, "bad.mp4");
        // Three bytes that the edit cannot decode, registered as a two-second video so the picker
        // lists it.
        Files.write(bad.toPath(), new byte[]{1, 2, 3});
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bad, "video/mp4", 2000, 1_700_000_000);
        File good = video("good.mp4", 1, DAY);
        main.findViewById(R.id.tvVideoUpsideDown).performClick();
        ActivityController<SelectActivity> sel = next();
        // bad's date is far later than good's, so bad is at row 1 and good at row 3, each under
        // its own header.
        Wait.until(() -> sel.get().selAdapter.getItemCount() == 4);
        clickRow(sel.get().findViewById(R.id.rvMedia), 1, 0);
        right(sel.get());
        ActivityController<VideoEditingActivity> ed = next();
        right(ed.get());
        // Retries until the latest toast is the reverse failure, since other toasts may appear
        // first.
        Wait.until(() -> str(R.string.failed_to_reverse).equals(toast()));
        assertEquals(bad.getPath(), ed.get().getMainPath());
        // The input is untouched and still holds the three written bytes.
        assertEquals(3, bad.length());
        File work = new File(RuntimeEnvironment.getApplication().getFilesDir(), "work/video");
        // No work files are left; the directory may not even exist.
        assertTrue(work.list() == null || work.list().length == 0);

        main.findViewById(R.id.tvVideoStitching).performClick();
        ActivityController<SelectActivity> join = next();
        Wait.until(() -> join.get().selAdapter.getItemCount() == 4);
        // Picking good first and then bad sets the join order, so the second file is the
        // unreadable one.
        clickRow(join.get().findViewById(R.id.rvMedia), 3, 0);
        clickRow(join.get().findViewById(R.id.rvMedia), 1, 0);
        right(join.get());
        ActivityController<VideoEditingActivity> joined = next();
        assertEquals(Arrays.asList(good.getPath(), bad.getPath()), VideoEditingActivity.sEditVideoPaths);
        right(joined.get());
        // The failed join leaves the main path on bad's path and writes no work file.
        Wait.until(() -> str(R.string.split_def).equals(toast()));
        assertEquals(bad.getPath(), joined.get().getMainPath());
        assertTrue(work.list() == null || work.list().length == 0);
    }
}
