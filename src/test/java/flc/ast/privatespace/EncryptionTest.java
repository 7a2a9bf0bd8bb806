/*
 * Tests the private space: copying files in from the Audio and Video tabs, and
 * EncryptionActivity's search, sort, playback, move, share and delete. The static Space helpers
 * provide the fixture steps: making files, launching the app, unlocking the private screen and
 * clicking. folder(video) gives the private folder where copies live, and items() reads the
 * screen's list as file paths. Each test builds its own files and launches afresh. Within a test,
 * the steps run in order on shared selection and list state.
 */
package flc.ast.privatespace;

import static flc.ast.privatespace.Space.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import database.FolderDao;

import flc.ast.TestMediaStore;
import flc.ast.Wait;
import flc.ast.activity.EncryptionActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.bean.FolderBean;
import flc.ast.db.AppDatabase;
import flc.ast.fragment.AudioFragment;
import flc.ast.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import yueyin.bofang.qwe.R;

/** The private space: files added from the tabs, and the private screens' jobs. */
@RunWith(RobolectricTestRunner.class)
public class EncryptionTest {
    /** Files selected in the Audio and Video tabs are copied in and listed privately. */
    @Test
    public void addFromTabs() throws Exception {
        File dir = Files.createTempDirectory("media").toFile();
        // The sources sit in a temporary directory, apart from the private folders checked below.
        File a = make(dir, "a.mp3", "sine=d=1"), v = make(dir, "v.mp4", "testsrc=d=1:s=64x48");
        TestMediaStore store = store();
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, a, "audio/mpeg", 1000, 1_700_000_000);
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v, "video/mp4", 1000, 1_700_000_000);
        launch();
        // Audio is added first, then video; each add selects the tab's only row and taps the
        // encryption action.
        add(AudioFragment.class, R.id.tvTabAudio, R.id.rvAudio);
        add(HomeFragment.class, R.id.tvTabVideo, R.id.rvVideo);
        for (File f : new File[]{a, v}) {
            boolean video = f == v;
            File[] copies = folder(video).listFiles();
            assertEquals(1, copies.length);
            assertTrue(copies[0].getName().endsWith(video ? ".mp4" : ".mp3"));
            // Files.mismatch returns -1 when both files have identical contents.
            assertEquals(-1, Files.mismatch(f.toPath(), copies[0].toPath()));
            EncryptionActivity e = unlock(video);
            // The private screen lists exactly the one copy's path.
            assertEquals(List.of(copies[0].getPath()), items(e));
        }
    }

    /** Audio: empty search toasts; search before any sort; grid by size; play with previous/next; closing stops it. */
    @Test
    public void searchSortPlay() throws Exception {
        String[] names = {"jazz.mp3", "rap.mp3", "rock.mp3"};
        // The durations are 1, 2 and 3 s, and the modified times fall as i rises: jazz 3_000_000
        // ms, rap 2_000_000, rock 1_000_000.
        for (int i = 0; i < 3; i++) make(folder(false), names[i], "sine=d=" + (i + 1)).setLastModified(1_000_000L * (3 - i));
        // Every data source reports 1000 ms to the MediaPlayer shadow, so playback can start for
        // any file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        store();
        launch();
        EncryptionActivity e = unlock(false);
        click(e, R.id.ivSearch);
        assertEquals(str(R.string.please_enter_search_content), Wait.toast());
        type(e, R.id.etSearch, "r");
        click(e, R.id.ivSearch);
        // The keyword r matches rap and rock but not jazz; this result is asserted before any sort
        // is chosen.
        Wait.until(() -> items(e).size() == 2);
        assertEquals(List.of("rap.mp3", "rock.mp3"), names(e));
        click(e, R.id.ivRight);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Grid, sort by size and select mode are all picked in one popup.
        for (int id : new int[]{R.id.tvGrid, R.id.tvSortSize, R.id.tvSelect}) popup.findViewById(id).performClick();
        // Sorting by size puts rock first, the longest of the two results.
        Wait.until(() -> names(e).get(0).equals("rock.mp3"));
        assertEquals(2, ((GridLayoutManager) e.mDataBinding.rvList.getLayoutManager()).getSpanCount());

        // Playing row 0 starts rock in the audio play bar.
        row(e.mDataBinding.rvList, 0, R.id.ivPlay);
        assertEquals(View.VISIBLE, e.mDataBinding.audioPlayBar.getVisibility());
        assertEquals("rock.mp3", text(e, R.id.tvPlayTitle));
        // rock is first, so previous has nothing to go to; next reaches rap, the last of the two
        // results, and one more next only toasts.
        click(e, R.id.ivPrevious);
        assertEquals(str(R.string.there_is_no_previous_one), Wait.toast());
        click(e, R.id.ivNext);
        assertEquals("rap.mp3", text(e, R.id.tvPlayTitle));
        click(e, R.id.ivNext);
        assertEquals(str(R.string.there_is_no_next_song), Wait.toast());
        // ivAudioPlay is selected while playing; tearing the activity down must stop playback and
        // clear that state.
        assertTrue(e.mDataBinding.ivAudioPlay.isSelected());
        controller.pause().stop().destroy();
        assertFalse(e.mDataBinding.ivAudioPlay.isSelected());
    }

    /** Video: play in PlayActivity; select, move to a folder, share, delete (files and rows go). */
    @Test
    public void moveShareDelete() throws Exception {
        for (String n : new String[]{"one.mp4", "two.mp4"}) make(folder(true), n, "testsrc=d=1:s=64x48");
        launch();
        FolderDao dao = AppDatabase.getInstance().folderDao();
        dao.insert(true, new FolderBean("Trips", null));
        EncryptionActivity e = unlock(true);
        RecyclerView rv = e.mDataBinding.rvList;
        // A snapshot of the paths is taken, because the list's contents change as files are moved
        // and deleted.
        List<String> paths = List.copyOf(items(e));
        row(rv, 1, R.id.ivPlay);
        // next() gives the started activity, whose intent must carry the played row's path.
        assertEquals(paths.get(1), ((PlayActivity) next()).getIntent().getStringExtra("path"));

        // Clicking a row enters select mode, which shows selectFlow.
        row(rv, 0, 0);
        assertEquals(View.VISIBLE, e.mDataBinding.selectFlow.getVisibility());
        click(e, R.id.tvMove);
        Dialog d = ShadowDialog.getLatestDialog();
        row(d.findViewById(R.id.rvFolder), 0, 0);
        click(d, R.id.tvConfirm);
        assertEquals(str(R.string.move_successfully), Wait.toast());
        // The move is stored as a Trips row for paths[0], and select mode ends after it.
        assertEquals("Trips", dao.queryByPath(paths.get(0)).getFolderName());
        assertEquals(View.GONE, e.mDataBinding.selectFlow.getVisibility());

        // Row 0 is selected again for sharing.
        row(rv, 0, 0);
        click(e, R.id.tvShare);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The test polls for the chooser start; its EXTRA_INTENT holds the send intent with the
        // stream URIs.
        Wait.until(() -> app.peekNextStartedActivity() != null);
        Intent share = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uris.get(0).getScheme());
        // The content URI must open to the same bytes as the private file.
        try (InputStream in = e.getContentResolver().openInputStream(uris.get(0))) {
            assertArrayEquals(Files.readAllBytes(new File(paths.get(0)).toPath()), in.readAllBytes());
        }
        assertEquals(1, uris.size());

        // Row 1 joins the selection. The list ends empty, so row 0 is still selected from the
        // share step and both files are deleted.
        row(rv, 1, 0);
        click(e, R.id.tvDelete);
        click(ShadowDialog.getLatestDialog(), R.id.tvConfirm);
        Wait.until(() -> items(e).isEmpty());
        assertEquals(str(R.string.delete_success), Wait.toast());
        // Deletion empties the private video folder and removes the Trips row for paths[0].
        assertEquals(0, folder(true).list().length);
        assertNull(dao.queryByPath(paths.get(0)));
    }

    private static List<String> names(EncryptionActivity e) {
        return items(e).stream().map(p -> new File(p).getName()).toList();
    }

    /**
     * Opens a tab on the main activity, finds its fragment by class, selects the only listed row
     * and taps the encryption action. The toast count is taken before the tap, so the wait ends
     * only when a new toast appears after the copy.
     */
    private static void add(Class<? extends Fragment> cls, int tab, int list) {
        click(main, tab);
        View root = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(cls::isInstance).findFirst().get().requireView();
        RecyclerView rv = root.findViewById(list);
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0, 0);
        int toasts = ShadowToast.shownToastCount();
        root.findViewById(R.id.tvEncryption).performClick();
        Wait.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(str(R.string.add_suc), Wait.toast());
    }

    private static List<String> items(EncryptionActivity e) {
        // The items are file paths inside the private folders.
        return ((BaseQuickAdapter<String, ?>) e.mDataBinding.rvList.getAdapter()).getData();
    }
}
