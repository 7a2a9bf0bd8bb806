/*
 * Room DAO for the folder table. Folder definitions and folder memberships share this one table,
 * told apart by whether path is null, and isVideo splits the audio tab's rows from the video
 * tab's. Rows go in through insert, which stamps the tab flag, and come out through the split
 * queries.
 */
package database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import flc.ast.bean.FolderBean;

import java.util.List;

/**
 * Folder rows: a null path defines a folder, a path puts that file into a folder.
 */
@Dao
public abstract class FolderDao {

    /**
     * Inserts the row as it is (an audio row unless isVideo is set).
     */
    @Insert
    public abstract void addFolder(FolderBean bean);

    /**
     * Overwrites any isVideo already on the bean, so the flag passed here is the one stored.
     */
    public void insert(boolean isVideo, FolderBean bean) {
        bean.isVideo = isVideo;
        addFolder(bean);
    }

    @Update
    public abstract void update(FolderBean bean);

    @Delete
    public abstract void delete(FolderBean bean);

    /**
     * A null argument finds nothing, since SQL '=' never holds against NULL, so only file rows can
     * match; if a path sits in several folders, LIMIT 1 returns just one of those rows.
     */
    @Query("SELECT * FROM folder WHERE path = :path LIMIT 1")
    public abstract FolderBean queryByPath(String path);

    @Query("SELECT * FROM folder WHERE path IS NULL AND isVideo = 0")
    public abstract List<FolderBean> getAudioFolders();

    @Query("SELECT * FROM folder WHERE path IS NULL AND isVideo = 1")
    public abstract List<FolderBean> getVideoFolders();

    @Query("SELECT path FROM folder WHERE folderName = :folderName AND path IS NOT NULL AND isVideo = 0")
    public abstract List<String> getFolderAudios(String folderName);

    @Query("SELECT path FROM folder WHERE folderName = :folderName AND path IS NOT NULL AND isVideo = 1")
    public abstract List<String> getFolderVideos(String folderName);
}
