/*
 * Checks SelectActivity, the grid picker the video tools open. It groups media by day under header
 * rows and allows exactly one pick in single-choice mode and two to nine in multiple-choice mode.
 * It mirrors the picks in a selected strip whose rows have delete buttons. The second test
 * launches the picker through its static entry points to check that a launch without a callback
 * returns the pick as an activity result. The files are empty and only registered with dates in
 * the test MediaStore, so no ffmpeg is needed.
 */
package flc.ast.tools;

import static flc.ast.tools.Tools.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.Wait;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.adapter.SelectAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import yueyin.bofang.qwe.R;

/** The media picker groups by day, keeps one or 2 to 9 picks and hands them on. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    @Test
    public void singleAndMultipleChoice() throws Exception {
        Activity main = tools();
        for (int i = 0; i < 10; i++) {
            File f = new File(dir, "v" + i + ".mp4");
            f.createNewFile();
            // The first three files share one date and the other seven are a day later plus i
            // seconds. That gives two day groups: 10 items plus 2 headers make the 12 grid rows.
            store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, f, "video/mp4", 1000, 1_700_000_000L + (i < 3 ? 0 : DAY) + i);
        }
        main.findViewById(R.id.tvVideoUpsideDown).performClick();
        ActivityController<SelectActivity> single = next();
        SelectAdapter grid = single.get().selAdapter;
        Wait.until(() -> grid.getItemCount() == 12);
        // Headers sit at rows 0 and 8. The newer group of seven fills rows 1 to 7, and the older
        // group of three fills rows 9 to 11.
        assertTrue(grid.getItem(0).isHead && grid.getItem(8).isHead && !grid.getItem(9).isHead);
        right(single.get());
        assertEquals(str(R.string.please_sel_vid), toast());
        RecyclerView rv = single.get().findViewById(R.id.rvMedia);
        clickRow(rv, 1, 0);
        // In single choice, picking row 2 replaces row 1, so row 1 ends unchecked.
        clickRow(rv, 2, 0);
        assertFalse(grid.getItem(1).media.isChecked());
        // Removing the only pick from the strip leaves nothing chosen, so confirm must start no
        // editor.
        clickRow(single.get().findViewById(R.id.rvSelected), 0, R.id.ivDelete);
        right(single.get());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        clickRow(rv, 2, 0);
        right(single.get());
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The single-choice path passes the pick to the next screen as the "path" extra.
        assertEquals(grid.getItem(2).media.getPath(), edit.getStringExtra("path"));

        main.findViewById(R.id.tvVideoStitching).performClick();
        ActivityController<SelectActivity> multi = next();
        SelectAdapter grid2 = multi.get().selAdapter;
        Wait.until(() -> grid2.getItemCount() == 12);
        RecyclerView rv2 = multi.get().findViewById(R.id.rvMedia);
        // One pick is below the minimum of two.
        clickRow(rv2, 1, 0);
        right(multi.get());
        assertEquals(str(R.string.please_sel_min_vid), toast());
        // These nine clicks skip header row 8. With row 1 already chosen, row 10 is the ninth
        // pick, and row 11 is refused with a toast and stays unchecked.
        for (int pos : new int[]{2, 3, 4, 5, 6, 7, 9, 10, 11}) {
            clickRow(rv2, pos, 0);
        }
        assertEquals(str(R.string.select_up_to_9_video), toast());
        assertFalse(grid2.getItem(11).media.isChecked());
        // Deleting the first strip entry unchecks its grid row 1 and leaves eight picks.
        clickRow(multi.get().findViewById(R.id.rvSelected), 0, R.id.ivDelete);
        assertFalse(grid2.getItem(1).media.isChecked());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.selected_materials, 8),
                ((TextView) multi.get().findViewById(R.id.tvSelectedCount)).getText().toString());
        right(multi.get());
        edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoEditingActivity.class.getName(), edit.getComponent().getClassName());
        // Multiple choice hands the paths over in a static list in pick order, so with row 1
        // removed the first path is row 2's.
        assertEquals(8, VideoEditingActivity.sEditVideoPaths.size());
        assertEquals(grid2.getItem(2).media.getPath(), VideoEditingActivity.sEditVideoPaths.get(0));
    }

    /** A launch without a callback keeps its type, hands the pick back and calls no earlier caller. */
    @Test
    public void resultWithoutCallback() throws Exception {
        Activity main = tools();
        File f = new File(dir, "v.mp4");
        f.createNewFile();
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, f, "video/mp4", 1000, 1_700_000_000L);
        boolean[] called = {false};
        // This launch registers a callback, but its start request is consumed and never built, so
        // only the second launch runs.
        SelectActivity.goToVideoSingleChoice(main, 32, (media, list, paths, type) -> called[0] = true);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The second launch passes no callback; its pick must come back as the result Intent's
        // videoPath extra, and the earlier callback must not be called.
        SelectActivity.goToVideoSingleChoice(main, -36);
        ActivityController<SelectActivity> sel = next();
        // One video plus its day header.
        Wait.until(() -> sel.get().selAdapter.getItemCount() == 2);
        clickRow(sel.get().findViewById(R.id.rvMedia), 1, 0);
        right(sel.get());
        assertEquals(f.getPath(), shadowOf(sel.get()).getResultIntent().getStringExtra("videoPath"));
        assertFalse(called[0]);
    }
}
