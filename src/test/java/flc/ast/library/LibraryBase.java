/*
 * Shared fixture and tests for one library tab; subclasses run them once per media kind by passing
 * true or false. Before each test, three files are generated with distinct durations and modified
 * times, so every sort order gives a different result. Tests grant permissions, call start() to
 * launch the app's launcher activity on the tab, and then drive search, the folder list and the
 * layout/sort popup through small helpers. shows() is the central check: it polls the names a list
 * displays until they match. The view helpers read from tabFragment, so start() must run before
 * any of them.
 */
package flc.ast.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import database.FolderDao;
import flc.ast.TestMediaStore;
import flc.ast.Wait;
import flc.ast.bean.FolderBean;
import flc.ast.db.AppDatabase;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yueyin.bofang.qwe.R;

/** Search, layout and sort on one tab, and the shared steps: three media files, the launcher, the tab's views. */
@RunWith(RobolectricTestRunner.class)
public abstract class LibraryBase {
    final boolean video;
    /**
     * tab is the bottom tab to click and list is the tab's main RecyclerView, both chosen by
     * video.
     */
    final int tab, list;
    /**
     * Maps each file's one-letter name to its absolute path; files() fills it.
     */
    final Map<String, String> paths = new HashMap<>();
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<? extends FragmentActivity> controller;
    FragmentActivity act;
    Fragment tabFragment;

    LibraryBase(boolean video) {
        this.video = video;
        tab = video ? R.id.tvTabVideo : R.id.tvTabAudio;
        list = video ? R.id.rvVideo : R.id.rvAudio;
    }

    /** Store order c b a; newest first: b c a; by title: a b c (whole paths: Pop/c Rock/a Rock/b); largest first: a c b. */
    @Before
    public void files() throws Exception {
        TestMediaStore store = TestMediaStore.install();
        // Each entry holds a relative path, a duration in seconds, and the seconds subtracted from
        // a fixed base to give the modified time.
        String[][] files = {{"Pop/c", "2", "100"}, {"Rock/b", "1", "0"}, {"Rock/a", "4", "200"}};
        for (String[] f : files) {
            File file = new File(Environment.getExternalStorageDirectory(), f[0] + (video ? ".mp4" : ".mp3"));
            file.getParentFile().mkdirs();
            // Video is a 160x120 test pattern converted to yuv420p below; audio is a sine tone of
            // the given length.
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-y", "-f",
                    "lavfi", "-i", video ? "testsrc=d=" + f[1] + ":s=160x120" : "sine=d=" + f[1]));
            if (video) cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p"));
            cmd.add(file.getPath());
            assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
            // sec is the modified time in seconds: c 1_699_999_900, b 1_700_000_000, a
            // 1_699_999_800, which gives b, c, a when newest comes first.
            long sec = 1_700_000_000L - Long.parseLong(f[2]);
            // The file's modified time is set in milliseconds, while the store gets the same time
            // in seconds.
            file.setLastModified(sec * 1000);
            store.add(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    file, video ? "video/mp4" : "audio/mpeg", Long.parseLong(f[1]) * 1000, sec);
            // Registers the same duration for the path with the MediaPlayer shadow, so a player
            // opened on this file reports it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(f[1]) * 1000, 0));
            // The key is the last character of the relative path, giving c, b and a.
            paths.put(f[0].substring(f[0].length() - 1), file.getPath());
        }
    }

    /**
     * Kept separate from start(), so a test can check the tab before the permissions are granted.
     */
    void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Opens the launcher on this tab. */
    void start() throws Exception {
        // The launcher activity is resolved through the package manager instead of naming a class,
        // and it must be a FragmentActivity.
        Class<?> cls = Class.forName(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .getComponent().getClassName());
        controller = Robolectric.buildActivity(cls.asSubclass(FragmentActivity.class)).setup();
        act = controller.get();
        act.findViewById(tab).performClick();
        // After the tab click, the last fragment that isn't hidden becomes the tab's fragment.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) tabFragment = f;
        }
        Wait.until(() -> true);
    }

    <V extends View> V view(int id) {
        return tabFragment.requireView().findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        Wait.until(() -> true);
    }

    RecyclerView laidOut(int id) {
        RecyclerView rv = view(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The file names (without extension) the list shows, top to bottom. */
    List<String> names(int id) {
        RecyclerView rv = laidOut(id);
        List<String> names = new ArrayList<>();
        // Only children laid out within the 4000 px height are read, in layout order; everything
        // from the first dot is dropped, so a.mp4 reads as a.
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvName)).getText().toString()
                    .replaceFirst("\\..*", ""));
        }
        return names;
    }

    /** Waits until the list shows these names. */
    void shows(int id, String... expected) {
        // If polling gives up, the comparison is made once more with assertEquals, so the failure
        // shows both the expected and the actual list.
        try {
            Wait.until(() -> names(id).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), names(id));
        }
    }

    /** Clicks view childId (0: the row itself) of the list's row at position. */
    void clickRow(int id, int position, int childId) {
        // Throws if no laid-out holder exists at that position.
        View row = laidOut(id).findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        Wait.until(() -> true);
    }

    void search(String keyword) {
        ((EditText) view(R.id.etSearch)).setText(keyword);
        click(R.id.ivSearch);
    }

    /** Picks a layout and an order in the popup, then closes it with a tap outside. */
    void sort(int layout, int order) {
        click(R.id.ivLayout);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The layout and the order are separate choices in one popup, and both clicks happen
        // before it closes.
        popup.getContentView().findViewById(layout).performClick();
        popup.getContentView().findViewById(order).performClick();
        popup.dismiss();
        Wait.until(() -> true);
    }

    @Test
    public void searchByFolderKeyword() throws Exception {
        FolderDao dao = AppDatabase.getInstance().folderDao();
        // Fav with a null path is the folder itself; a and c are its members.
        dao.insert(video, new FolderBean("Fav", null));
        dao.insert(video, new FolderBean("Fav", paths.get("a")));
        dao.insert(video, new FolderBean("Fav", paths.get("c")));
        grant();
        start();
        // The default order is newest first: b, c, a.
        shows(list, "b", "c", "a");
        search("");
        assertEquals(app.getString(R.string.please_enter_search_content), Wait.toast());
        // Rock matches the directory part of the path, so b and a match while c, under Pop, does
        // not; the results keep the newest-first order.
        search("Rock");
        shows(R.id.rvSearchResult, "b", "a");
        assertEquals(View.GONE, view(R.id.layoutContent).getVisibility());
        act.getOnBackPressedDispatcher().onBackPressed();
        // Back closes the search results; the content layout comes back with the full list
        // unchanged.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, view(R.id.layoutContent).getVisibility());
        shows(list, "b", "c", "a");

        // Opening Fav lists its members, c and a, newest first.
        clickRow(R.id.rvFolder, 0, 0);
        shows(R.id.rvSearchResult, "c", "a");
        // A search while the folder is open covers only its members: a is the only file that is
        // both in Fav and under Rock.
        search("Rock");
        shows(R.id.rvSearchResult, "a");
        act.getOnBackPressedDispatcher().onBackPressed();
        Wait.until(() -> true);
        assertEquals(View.VISIBLE, view(R.id.layoutContent).getVisibility());
        shows(list, "b", "c", "a");
    }

    /** Search results after a rename and a delete come from the search run again. */
    @Test
    public void searchAgainAfterRenameAndDelete() throws Exception {
        grant();
        FilesTab.grantManageStorage();
        start();
        shows(list, "b", "c", "a");
        // The storage root is part of every path, so this search matches all three files.
        search(Environment.getExternalStorageDirectory().getPath());
        shows(R.id.rvSearchResult, "b", "c", "a");
        // Row 1 of the results is c; its sheet's rename turns it into d.
        clickRow(R.id.rvSearchResult, 1, R.id.ivMore);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRename).performClick();
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        rename.mDataBinding.etName.setText("d");
        rename.mDataBinding.tvConfirm.performClick();
        // After the rename the results are b and a; later() advances the main clock in 300 ms
        // steps so the sheet's delayed work runs.
        FilesDetailsTest.later(() -> names(R.id.rvSearchResult).equals(Arrays.asList("b", "a")));
        // Clicking row 0, which is b, selects it, so the bulk delete acts on b alone.
        clickRow(R.id.rvSearchResult, 0, 0);
        click(R.id.tvDelete);
        ((DeleteDialog) ShadowDialog.getLatestDialog()).mDataBinding.tvConfirm.performClick();
        shows(R.id.rvSearchResult, "a");
    }

    @Test
    public void layoutAndSortPopup() throws Exception {
        grant();
        start();
        shows(list, "b", "c", "a");
        // Sorting by title gives a, b, c and switches the list to a grid.
        sort(R.id.tvGrid, R.id.tvSortTitle);
        shows(list, "a", "b", "c");
        assertTrue(laidOut(list).getLayoutManager() instanceof GridLayoutManager);
        // Sorting by size, largest first, gives a, c, b in a linear list again.
        sort(R.id.tvList, R.id.tvSortSize);
        shows(list, "a", "c", "b");
        assertTrue(!(laidOut(list).getLayoutManager() instanceof GridLayoutManager));
        // Sorting by time goes back to newest first.
        sort(R.id.tvList, R.id.tvSortTime);
        shows(list, "b", "c", "a");
    }
}
