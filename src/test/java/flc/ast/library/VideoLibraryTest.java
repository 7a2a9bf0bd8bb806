/*
 * Runs LibraryBase's shared tests on the Video tab and adds one flow. Without media permission the
 * tab shows a permissions prompt and no rows; after the permissions are granted, tapping the
 * prompt loads b, c, a. Playing a row starts PlayActivity on that file's path and records it in
 * the play history, and the history row plays it again.
 */
package flc.ast.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import flc.ast.activity.PlayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import yueyin.bofang.qwe.R;

/** The Video tab: list, play and history, with its search, layout and sort. */
public class VideoLibraryTest extends LibraryBase {
    public VideoLibraryTest() {
        super(true);
    }

    @Test
    public void listAndPlay() throws Exception {
        start();
        assertEquals(View.VISIBLE, view(R.id.tvPermissions).getVisibility());
        assertTrue(names(list).isEmpty());
        grant();
        click(R.id.tvPermissions);
        shows(list, "b", "c", "a");
        assertEquals(View.VISIBLE, view(R.id.tvHistoryEmpty).getVisibility());

        // Row 1 of the newest-first list is c.
        clickRow(list, 1, R.id.ivPlay);
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is built into a real PlayActivity, to check that its VideoView
        // receives c's path.
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        assertEquals(paths.get("c"), shadowOf((VideoView) play.findViewById(R.id.videoView)).getVideoPath());
        shows(R.id.rvHistory, "c");
        assertEquals(View.GONE, view(R.id.tvHistoryEmpty).getVisibility());
        clickRow(R.id.rvHistory, 0, R.id.ivPlay);
        assertEquals(paths.get("c"), shadowOf(act).getNextStartedActivity().getStringExtra("path"));
    }
}
