/*
 * Exercises the bulk actions on the first two selected rows of a three-file tab. Delete must
 * remove the files, their list rows and their Room folder membership, leaving one row and a
 * Deleted toast. Share must open a chooser around one ACTION_SEND_MULTIPLE intent with the tab's
 * MIME type. Its content URIs must resolve, through the media store's _data column, back to
 * exactly the selected paths.
 */
package flc.ast.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import database.FolderDao;
import flc.ast.Wait;
import flc.ast.bean.FolderBean;
import flc.ast.db.AppDatabase;
import flc.ast.dialog.DeleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import yueyin.bofang.qwe.R;

/** Delete and share of the files selected in the list. */
@RunWith(RobolectricTestRunner.class)
public class FilesSelectedTest {

    @Test
    public void videoDelete() throws Exception {
        delete(true);
    }

    @Test
    public void audioDelete() throws Exception {
        delete(false);
    }

    @Test
    public void videoShare() throws Exception {
        share(true);
    }

    @Test
    public void audioShare() throws Exception {
        share(false);
    }

    /** Selects the list's first two rows; returns their paths. */
    private static List<String> select(FilesTab t) {
        RecyclerView list = t.list();
        List<String> paths = new ArrayList<>();
        // Each path is read before its row is clicked, so it names the row shown at that position;
        // clicking the row itself selects it.
        for (int i = 0; i < 2; i++) {
            paths.add((String) FilesTab.shown(list).get(i));
            FilesTab.clickRow(list, i, 0);
        }
        return paths;
    }

    private void delete(boolean video) throws Exception {
        FilesTab.grantManageStorage();
        FilesTab t = new FilesTab(video, 3);
        FolderDao dao = AppDatabase.getInstance().folderDao();
        List<String> paths = select(t);
        // Folder rows for the selected paths let the test prove that delete also clears their Room
        // membership.
        for (String p : paths) dao.insert(video, new FolderBean("Trips", p));
        t.click(R.id.tvDelete);
        ((DeleteDialog) ShadowDialog.getLatestDialog()).mDataBinding.tvConfirm.performClick();
        // Deleting two of the three rows leaves one; the count is polled because the list updates
        // after the confirm returns.
        Wait.until(() -> t.list().getAdapter().getItemCount() == 1);
        assertEquals("Deleted", Wait.toast());
        for (String p : paths) {
            assertFalse(new File(p).exists());
            assertNull(dao.queryByPath(p));
        }
    }

    private void share(boolean video) throws Exception {
        FilesTab t = new FilesTab(video, 3);
        List<String> paths = select(t);
        t.click(R.id.tvShare);
        // A one-element array lets the lambda keep the intent it found, since a local variable
        // captured by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the poll stores the first
        // non-null one instead of calling it again.
        Wait.until(() -> (next[0] = shadowOf(t.ac).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, next[0].getAction());
        Intent send = next[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(video ? "video/*" : "audio/*", send.getType());
        List<String> shared = new ArrayList<>();
        for (Uri uri : send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            assertEquals("content", uri.getScheme());
            // Each content URI is mapped back to a file path by querying its _data column.
            try (Cursor c = t.ac.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                c.moveToFirst();
                shared.add(c.getString(0));
            }
        }
        // The sets are compared because the order of the shared streams isn't checked.
        assertEquals(new HashSet<>(paths), new HashSet<>(shared));
    }
}
