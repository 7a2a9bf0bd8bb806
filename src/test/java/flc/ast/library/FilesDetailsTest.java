/*
 * Drives the per-file details sheet of the Video and Audio tabs end to end, over four generated
 * two-second files named a, b, c and d. One flow walks through info, play, copy into the private
 * space, move to a folder, rename and delete, and checks the file system, the started intent or
 * the Room folder rows after each step. The boolean picks the extension, the private subfolder and
 * the DAO query, so both media kinds share one body. The steps share one FilesTab and the first
 * sheet d, so they must run in this order: the copy step expects an empty private folder, and
 * later steps use b, c and d untouched.
 */
package flc.ast.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import database.FolderDao;
import flc.ast.Wait;
import flc.ast.activity.PlayActivity;
import flc.ast.bean.FolderBean;
import flc.ast.db.AppDatabase;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.DetailsDialog;
import flc.ast.dialog.InfoDialog;
import flc.ast.dialog.MoveDialog;
import flc.ast.dialog.RenameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import util.PrivateFileStore;
import yueyin.bofang.qwe.R;

/** The details sheet of a file: info, play, copy to the private space, move, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class FilesDetailsTest {

    @Test
    public void videoDetails() throws Exception {
        details(true);
    }

    @Test
    public void audioDetails() throws Exception {
        details(false);
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** Waits for cond while the sheet's 300 ms follow-ups pass. */
    static void later(BooleanSupplier cond) {
        // Each poll first advances the main looper's clock by 300 ms, so delayed posts such as the
        // sheet closing run before cond is read; Wait.until decides how often to poll.
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return cond.getAsBoolean();
        });
    }

    /** Opens the sheet of the row showing f. */
    private static DetailsDialog open(FilesTab t, File f) {
        RecyclerView list = t.list();
        // The row is found by path, not by index in files[], because the tab's sort decides the
        // list order; if the path isn't shown, indexOf gives -1, no view holder exists there and
        // the click fails.
        FilesTab.clickRow(list, FilesTab.shown(list).indexOf(f.getPath()), R.id.ivMore);
        return (DetailsDialog) ShadowDialog.getLatestDialog();
    }

    private void details(boolean video) throws Exception {
        // All-files access is granted before the tab is built, so it is already in place when the
        // later rename and delete steps run.
        FilesTab.grantManageStorage();
        FilesTab t = new FilesTab(video, 4);
        String ext = video ? ".mp4" : ".mp3";
        File a = t.files[0];
        DetailsDialog d = open(t, a);
        assertEquals("a", text(d.mDataBinding.tvName));
        // The sheet shows the name without extension and the 2000 ms duration that FilesTab
        // registered, formatted as 00:02.
        assertEquals("00:02", text(d.mDataBinding.tvDuration));
        d.findViewById(R.id.tvInfo).performClick();
        InfoDialog info = (InfoDialog) ShadowDialog.getLatestDialog();
        assertEquals("a" + ext, text(info.mDataBinding.tvName));
        // The expected size is computed with the same ConvertUtils call at two decimals, so the
        // test matches its formatting exactly.
        assertEquals(ConvertUtils.byte2FitMemorySize(a.length(), 2), text(info.mDataBinding.tvFileSize));
        assertEquals("00:02", text(info.mDataBinding.tvDuration));
        assertEquals(a.getPath(), text(info.mDataBinding.tvPath));
        // Both the created and the modified line show lastModified in this pattern, so one
        // formatted string checks both.
        String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(a.lastModified());
        assertEquals(time, text(info.mDataBinding.tvCreateTime));
        assertEquals(time, text(info.mDataBinding.tvModifyTime));
        info.dismiss();

        d.findViewById(R.id.ivPlay).performClick();
        // Play hands the file to PlayActivity through the path extra.
        Intent play = shadowOf(t.ac).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(a.getPath(), play.getStringExtra("path"));

        d.findViewById(R.id.tvAddPrivateVideo).performClick();
        // The copy finishes later: right after the click there is no toast, and the success toast
        // appears once the copy is done.
        assertNull(Wait.toast());
        Wait.until(() -> "Added to the private space".equals(Wait.toast()));
        // The copy lands in encryptionVideo or encryptionAudio under the private store's root:
        // exactly one file, with the same extension and identical bytes. The source still exists,
        // so adding copies rather than moves.
        File[] copies = new File(PrivateFileStore.getRootPath(), video ? "encryptionVideo" : "encryptionAudio").listFiles();
        assertEquals(1, copies.length);
        assertTrue(copies[0].getName().endsWith(ext));
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(copies[0].toPath()));
        assertTrue(a.exists());

        FolderDao dao = AppDatabase.getInstance().folderDao();
        // A FolderBean with a null path stands for the folder itself; rows that carry a path
        // record which files belong to it.
        dao.insert(video, new FolderBean("Trips", null));
        open(t, t.files[3]);
        d.findViewById(R.id.tvMove).performClick();
        MoveDialog move = (MoveDialog) ShadowDialog.getLatestDialog();
        // Trips is the only folder, so it is row 0 of the move dialog; confirming stores
        // files[3]'s path under it.
        FilesTab.clickRow(move.mDataBinding.rvFolder, 0, 0);
        move.mDataBinding.tvConfirm.performClick();
        assertEquals(t.files[3].getPath(), (video ? dao.getFolderVideos("Trips") : dao.getFolderAudios("Trips")).get(0));
        // The sheet closes through a delayed post, so later() advances the clock until it is gone.
        later(() -> !d.isShowing());

        File b = t.files[1];
        // b joins Trips before the rename, so the test can check that its membership row follows
        // the new path.
        dao.insert(video, new FolderBean("Trips", b.getPath()));
        open(t, b);
        d.findViewById(R.id.tvRename).performClick();
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        rename.mDataBinding.etName.setText("trip");
        rename.mDataBinding.tvConfirm.performClick();
        // Only the base name is typed; the rename keeps the original extension.
        File renamed = new File(b.getParent(), "trip" + ext);
        later(() -> !d.isShowing());
        assertTrue(renamed.exists() && !b.exists());
        assertEquals("Trips", dao.queryByPath(renamed.getPath()).getFolderName());

        File c = t.files[2];
        open(t, c);
        d.findViewById(R.id.tvDelete).performClick();
        ((DeleteDialog) ShadowDialog.getLatestDialog()).mDataBinding.tvConfirm.performClick();
        // Delete removes both the file and its list row after the delayed follow-ups, so the check
        // polls for both.
        later(() -> !c.exists() && !FilesTab.shown(t.list()).contains(c.getPath()));
    }
}
