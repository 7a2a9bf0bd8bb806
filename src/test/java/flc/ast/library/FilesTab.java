/*
 * Sets up the Video or Audio tab of MainActivity over n real media files and gives the tests
 * helpers to reach its views. The constructor grants the media read permissions and generates each
 * file with ffmpeg under Music in external storage. It registers every file with the test media
 * store and with Robolectric's metadata retriever, then starts MainActivity, opens the tab and
 * waits until all n rows are listed. view, list, rv and click look up views inside the open tab's
 * fragment. clickRow and shown are static, so they also work on lists inside dialogs.
 */
package flc.ast.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.TestMediaStore;
import flc.ast.Wait;
import flc.ast.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import yueyin.bofang.qwe.R;

/** The Video or Audio tab opened from the launcher over media files made with ffmpeg. */
final class FilesTab {
    final boolean video;
    final File[] files;
    final FragmentActivity ac;

    /** Makes n files (a.*, b.*, ...) in public storage, registers them and opens the tab. */
    FilesTab(boolean video, int n) throws Exception {
        this.video = video;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        TestMediaStore store = TestMediaStore.install();
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        files = new File[n];
        for (int i = 0; i < n; i++) {
            // The names come from character arithmetic, so files[i] is the i-th letter: a, b, c
            // and so on.
            File f = files[i] = new File(dir, (char) ('a' + i) + (video ? ".mp4" : ".mp3"));
            // Both sources last two seconds, matching the 2000 ms duration registered below; the
            // video is a 64x48 clip at 10 frames per second.
            String src = video ? "-f lavfi -i testsrc=d=2:s=64x48:r=10 -pix_fmt yuv420p" : "-f lavfi -i sine=d=2";
            // The command is split on spaces, so the file path must contain none.
            String cmd = "ffmpeg -nostdin -v error -y " + src + " " + f.getPath();
            // ffmpeg must exit with 0, so a failed encode stops the test here rather than as a
            // missing file later.
            assertEquals(0, new ProcessBuilder(cmd.split(" ")).inheritIO().start().waitFor());
            // Durations read through MediaMetadataRetriever for this path come from this
            // registration: 2000 ms.
            ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            // Each file goes into its type's collection and into the generic Files collection; the
            // last argument is 1000 + i, so a gets 1000 and b gets 1001.
            store.add(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    f, video ? "video/mp4" : "audio/mpeg", 2000, 1000 + i);
            store.add(MediaStore.Files.getContentUri("external"), f, video ? "video/mp4" : "audio/mpeg", 2000, 1000 + i);
        }
        ac = Robolectric.buildActivity(MainActivity.class).setup().get();
        ac.findViewById(video ? R.id.tvTabVideo : R.id.tvTabAudio).performClick();
        // The list fills after the tab click, so the constructor returns only once all n rows are
        // in the adapter.
        Wait.until(() -> list().getAdapter().getItemCount() == n);
    }

    /** All-files access to the device's (here missing) primary volume, as settings grant it. */
    static void grantManageStorage() {
        // Adds an external directory named sdcard and grants MANAGE_EXTERNAL_STORAGE; the tests
        // that rename or delete files call this first.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    RecyclerView list() {
        return rv(video ? R.id.rvVideo : R.id.rvAudio);
    }

    <T extends View> T view(int id) {
        // Fragment 0 is taken as the video tab and fragment 1 as the audio tab, so this relies on
        // the order in which MainActivity adds them.
        return ac.getSupportFragmentManager().getFragments().get(video ? 0 : 1).requireView().findViewById(id);
    }

    RecyclerView rv(int id) {
        return view(id);
    }

    void click(int id) {
        view(id).performClick();
        Wait.until(() -> true);
    }

    /** Clicks the view childId (or the row itself when 0) of row pos, after laying the list out. */
    static void clickRow(RecyclerView rv, int pos, int childId) {
        // An exact 1080x4000 measure and layout make the RecyclerView bind view holders without a
        // window; a position outside the laid-out area has no holder, and reading itemView then
        // throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        Wait.until(() -> true);
    }

    /** Paths the list shows, in order. */
    static java.util.List<?> shown(RecyclerView rv) {
        // Casts the adapter to BaseQuickAdapter; in these tabs the items are file path strings.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }
}
