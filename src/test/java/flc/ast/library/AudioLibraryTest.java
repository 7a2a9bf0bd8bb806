/*
 * Drives the Audio tab through LibraryBase's helpers: permission prompt, list order, play bar
 * navigation with end-of-list toasts, pause and resume, play history, closing the bar, and a
 * restart after one file is deleted.
 */
package flc.ast.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.util.AudioHistoryManager;
import flc.ast.Wait;

import org.junit.Test;

import java.io.File;

import yueyin.bofang.qwe.R;

/** The Audio tab: list, play bar and history, with its search, layout and sort. */
public class AudioLibraryTest extends LibraryBase {
    public AudioLibraryTest() {
        super(false);
    }

    private void playing(String name, boolean playing) {
        assertEquals(name, ((TextView) view(R.id.tvPlayName)).getText().toString());
        // The play button's selected state is the playing flag.
        assertEquals(playing, view(R.id.ivAudioPlay).isSelected());
    }

    private void clickGivesToast(int id, int toast) {
        click(id);
        assertEquals(app.getString(toast), Wait.toast());
    }

    @Test
    public void listAndPlayInBottomBar() throws Exception {
        start();
        assertEquals(View.VISIBLE, view(R.id.tvPermissions).getVisibility());
        assertTrue(names(list).isEmpty());
        grant();
        click(R.id.tvPermissions);
        // The list order b, c, a is what the rest of the test navigates by.
        shows(list, "b", "c", "a");

        clickRow(list, 0, R.id.ivPlay);
        assertEquals(View.VISIBLE, view(R.id.layoutPlay).getVisibility());
        playing("b.mp3", true);
        // b is the first row, so previous has nothing to go to and b keeps playing.
        clickGivesToast(R.id.ivPrevious, R.string.there_is_no_previous_one);
        playing("b.mp3", true);
        click(R.id.ivNext);
        click(R.id.ivNext);
        // Two nexts step from b to c to a, the last row.
        playing("a.mp3", true);
        clickGivesToast(R.id.ivNext, R.string.there_is_no_next_song);
        playing("a.mp3", true);
        click(R.id.ivAudioPlay);
        playing("a.mp3", false);
        click(R.id.ivAudioPlay);
        playing("a.mp3", true);
        // History lists the most recent play first: a, then c, then b.
        shows(R.id.rvHistory, "a", "c", "b");
        assertEquals(View.GONE, view(R.id.tvHistoryEmpty).getVisibility());
        // Row 2 of the history is b.
        clickRow(R.id.rvHistory, 2, R.id.ivPlay);
        playing("b.mp3", true);

        click(R.id.ivTurnOffPlayback);
        assertEquals(View.GONE, view(R.id.layoutPlay).getVisibility());
        assertFalse(view(R.id.ivAudioPlay).isSelected());

        // Closing the screen stops the player. A restart shows the saved plays and the newest-first
        // list; a deleted file leaves both.
        clickRow(list, 2, R.id.ivPlay);
        // The button is fetched before destruction so its state can still be read afterwards.
        View button = view(R.id.ivAudioPlay);
        controller.pause().stop().destroy();
        assertFalse(button.isSelected());
        new File(paths.get("a")).delete();
        start();
        shows(R.id.rvHistory, "c", "b");
        shows(list, "b", "c");
        assertFalse(AudioHistoryManager.getInstance().getCollectList().contains(paths.get("a")));
    }
}
