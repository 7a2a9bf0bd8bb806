/*
 * Exercises the Tools tab's audio conversion, clipping and stitching end to end. Tools.tools()
 * opens the tab, audio() makes real sine-tone files with ffmpeg and registers them in the test
 * MediaStore, and next() follows each screen the app starts. Each test moves from the launcher to
 * AudioSelectionActivity and then AudioEditingActivity. It checks the output with ffprobe, waits
 * out the save with saved(), and confirms the copy under public Music storage. Destroying the
 * editor afterward must delete its work file while the picked source stays.
 */
package flc.ast.tools;

import static flc.ast.tools.Tools.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.Wait;
import flc.ast.activity.AudioEditingActivity;
import flc.ast.activity.AudioSelectionActivity;
import flc.ast.adapter.SpliceAudioAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import yueyin.bofang.qwe.R;

/** The Tools tab's audio edits write real files and save them to public storage. */
@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {
    /** Conversion to WAV; nothing selected gives its toast. */
    @Test
    public void conversion() throws Exception {
        Activity main = tools();
        // A two-second tone, the only file in the store, so the picker shows exactly one row.
        audio("song.mp3", 2, 1_700_000_000);
        main.findViewById(R.id.tvAudioConversion).performClick();
        ActivityController<AudioSelectionActivity> sel = next();
        Wait.until(() -> sel.get().mAudioSelectAdapter.getItemCount() == 1);
        // Confirming before any row is selected must only show a toast.
        right(sel.get());
        assertEquals(str(R.string.please_select_audio), toast());
        clickRow(sel.get().mDataBinding.rvAudioSel, 0, 0);
        right(sel.get());
        // Confirm opens the format dialog; choosing WAV closes the picker and starts the editor on
        // the converted file.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMusicFormatWav).performClick();
        Wait.until(() -> sel.get().isFinishing());
        ActivityController<AudioEditingActivity> ed = next();
        File out = new File(ed.get().getMainPath());
        assertEquals("song.wav", out.getName());
        // pcm_s16le is the codec ffmpeg writes by default for .wav, so this shows the file was
        // really re-encoded rather than renamed.
        assertEquals("pcm_s16le", probe(out, "stream=codec_name"));
        assertTrue(ed.get().mAudioPlayer.isPlaying());
        right(ed.get());
        saved(() -> ed.get().isFinishing());
        File pub = new File(Environment.getExternalStorageDirectory(), "Music/song.wav");
        // The 100 ms tolerance allows for encoder padding around the 2000 ms source.
        assertEquals(2000, ms(pub), 100);
        // Runs the editor through its remaining lifecycle; its work copy must be gone once it is
        // destroyed.
        ed.pause().stop().destroy();
        assertFalse(out.exists());
    }

    /** Clipping keeps the dragged range; an untouched range gives its toast. */
    @Test
    public void clipping() throws Exception {
        Activity main = tools();
        File song = audio("song.mp3", 2, 1_700_000_000);
        main.findViewById(R.id.tvAudioClipping).performClick();
        ActivityController<AudioSelectionActivity> sel = next();
        Wait.until(() -> sel.get().mAudioSelectAdapter.getItemCount() == 1);
        clickRow(sel.get().mDataBinding.rvAudioSel, 0, 0);
        right(sel.get());
        ActivityController<AudioEditingActivity> ed = next();
        right(ed.get());
        assertEquals(str(R.string.ae_set_crop_range), toast());
        View track = ed.get().findViewById(R.id.trackView);
        // Handle 0 sits at the left edge and handle 1 at the right. Moving them to a quarter and
        // three quarters of the track keeps the middle half, so 2000 ms becomes about 1000 ms.
        drag(track, 0, 0.25f);
        drag(track, 1, 0.75f);
        right(ed.get());
        File out = output(ed.get()::getMainPath);
        assertEquals(1000, ms(out), 100);
        saved(() -> ed.get().isFinishing());
        assertEquals(1000, ms(new File(Environment.getExternalStorageDirectory(), "Music/" + out.getName())), 100);
        ed.pause().stop().destroy();
        assertFalse(out.exists());
        // The clip is written to a new file, and the source keeps existing.
        assertTrue(song.exists());
    }

    /** Stitching with delete (keeps one), too few, add, swap and replace, joined in list order. */
    @Test
    public void stitching() throws Exception {
        Activity main = tools();
        // Dates of three, two and one days make a the newest, so the picker lists a, b and c in
        // rows 0 to 2; the final list assertion relies on that order.
        File a = audio("a.mp3", 1, 3 * DAY), b = audio("b.mp3", 2, 2 * DAY), c = audio("c.mp3", 3, DAY);
        main.findViewById(R.id.tvAudioStitching).performClick();
        ActivityController<AudioSelectionActivity> sel = next();
        Wait.until(() -> sel.get().mAudioSelectAdapter.getItemCount() == 3);
        RecyclerView rv = sel.get().mDataBinding.rvAudioSel;
        clickRow(rv, 0, 0);
        right(sel.get());
        assertEquals(str(R.string.splicing_requires_a_minimum_of_two_audio), toast());
        clickRow(rv, 1, 0);
        right(sel.get());
        ActivityController<AudioEditingActivity> ed = next();
        RecyclerView list = ed.get().findViewById(R.id.spliceList);
        // Tapping a row's image selects it and delete drops it, leaving only b. The second delete
        // is refused because one clip must remain.
        clickRow(list, 0, R.id.ivSpliceItemImg);
        ed.get().findViewById(R.id.tvDelete).performClick();
        clickRow(list, 0, R.id.ivSpliceItemImg);
        ed.get().findViewById(R.id.tvDelete).performClick();
        assertEquals(str(R.string.just_have_one), toast());
        right(ed.get());
        assertEquals(str(R.string.stitching_requires_at_least_two_audios), toast());
        // Adding row 2 (c) gives [b, c]. Exchange on row 0 then gives [c, b], and selecting row 1
        // and replacing it with row 0 (a) gives [c, a].
        pick(ed.get(), R.id.ivVideoSpliceAdd, 2);
        clickRow(list, 0, R.id.ivSpliceItemExchange);
        clickRow(list, 1, R.id.ivSpliceItemImg);
        pick(ed.get(), R.id.tvReplace, 0);
        assertEquals(Arrays.asList(c.getPath(), a.getPath()), ((SpliceAudioAdapter) list.getAdapter()).getData());
        right(ed.get());
        File out = output(ed.get()::getMainPath);
        // c and a last 3 and 1 seconds, so the join is about 4000 ms; the 150 ms tolerance covers
        // padding at the seam.
        assertEquals(4000, ms(out), 150);
        saved(() -> ed.get().isFinishing());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Music/" + out.getName()).exists());
    }

    /** Clicks button, picks row pos in the audio picker it opens and hands the pick back. */
    private static void pick(Activity ed, int button, int pos) throws Exception {
        // The editor opens the picker for a result, so reply() must feed that result back before
        // the list changes.
        ed.findViewById(button).performClick();
        ActivityController<AudioSelectionActivity> sel = next();
        Wait.until(() -> sel.get().mAudioSelectAdapter.getItemCount() == 3);
        clickRow(sel.get().mDataBinding.rvAudioSel, pos, 0);
        right(sel.get());
        reply(ed, sel);
    }
}
