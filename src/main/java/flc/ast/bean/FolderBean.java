/*
 * Room entity for the folder table. The DAO's queries split rows by whether path is null and by
 * isVideo, while the move dialog uses the select flag only in memory.
 */
package flc.ast.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One row of the folder table. A row with a null path defines a folder; a row with a path puts
 * that file into the folder named folderName. isVideo tells the video tab's rows from the audio
 * tab's.
 */
@Entity(tableName = "folder")
public class FolderBean {
    /**
     * Zero on a new bean lets Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    private String folderName;
    private String path;
    public boolean isVideo;
    /**
     * Marks the chosen row in the move dialog; not stored.
     */
    @Ignore
    private boolean select;

    /**
     * id and isVideo are not set here; isVideo stays false, which marks an audio row, until
     * FolderDao.insert sets it.
     */
    public FolderBean(String folderName, String path) {
        this.folderName = folderName;
        this.path = path;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
