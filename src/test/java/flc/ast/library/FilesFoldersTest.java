/*
 * Checks the folder flow on either tab with three generated files. An empty name is refused with a
 * toast, and a named folder is stored in Room and listed in rvFolder. Two selected files are moved
 * into the folder, and confirming the move before a folder is picked only toasts. Opening the
 * folder then lists exactly those two files in rvSearchResult.
 */
package flc.ast.library;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import database.FolderDao;
import flc.ast.Wait;
import flc.ast.db.AppDatabase;
import flc.ast.dialog.AddFolderDialog;
import flc.ast.dialog.MoveDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

import yueyin.bofang.qwe.R;

/** Folders: add a folder, move selected files into it, open it; rows live in Room. */
@RunWith(RobolectricTestRunner.class)
public class FilesFoldersTest {

    @Test
    public void videoFolders() throws Exception {
        folders(true);
    }

    @Test
    public void audioFolders() throws Exception {
        folders(false);
    }

    private void folders(boolean video) throws Exception {
        FilesTab t = new FilesTab(video, 3);
        t.click(R.id.ivAddFolder);
        AddFolderDialog add = (AddFolderDialog) ShadowDialog.getLatestDialog();
        // Confirming with the name field empty must not create a folder.
        add.mDataBinding.btnConfirm.performClick();
        assertEquals("Please enter a folder name", Wait.toast());
        add.mDataBinding.etFolderName.setText("Trips");
        add.mDataBinding.btnConfirm.performClick();
        FolderDao dao = AppDatabase.getInstance().folderDao();
        assertEquals("Trips", (video ? dao.getVideoFolders() : dao.getAudioFolders()).get(0).getFolderName());
        RecyclerView folders = t.rv(R.id.rvFolder);
        assertEquals(1, folders.getAdapter().getItemCount());

        RecyclerView list = t.list();
        // The paths are read before the clicks, so they name what the list shows at positions 0
        // and 1.
        Object a = FilesTab.shown(list).get(0), b = FilesTab.shown(list).get(1);
        // Clicking the row itself (child 0) selects it for the bulk move.
        FilesTab.clickRow(list, 0, 0);
        FilesTab.clickRow(list, 1, 0);
        t.click(R.id.tvMove);
        MoveDialog move = (MoveDialog) ShadowDialog.getLatestDialog();
        move.mDataBinding.tvConfirm.performClick();
        assertEquals("Please select a folder to move to", Wait.toast());
        FilesTab.clickRow(move.mDataBinding.rvFolder, 0, 0);
        move.mDataBinding.tvConfirm.performClick();
        // The sets are compared because the DAO's order isn't checked, only that both selected
        // paths landed in Trips.
        assertEquals(new HashSet<>(Arrays.asList(a, b)),
                new HashSet<>(video ? dao.getFolderVideos("Trips") : dao.getFolderAudios("Trips")));

        FilesTab.clickRow(folders, 0, 0);
        RecyclerView result = t.rv(R.id.rvSearchResult);
        // The folder's contents arrive in rvSearchResult after the click, so the count is polled
        // before the set comparison.
        Wait.until(() -> result.getAdapter().getItemCount() == 2);
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(FilesTab.shown(result)));
    }
}
