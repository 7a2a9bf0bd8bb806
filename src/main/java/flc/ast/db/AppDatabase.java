package flc.ast.db;

import database.FolderDao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

import flc.ast.bean.FolderBean;

/**
 * 文件夹路径实体类数据库
 */
@Database(entities = {FolderBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Schema version 1 with export off. Changing FolderBean's columns means raising the version
    // and giving Room a migration.
    public abstract FolderDao folderDao();

    private static AppDatabase sInstance;
    private static Context sContext;

    /**
     * One instance per application; a new application (as each Robolectric test has) opens its own.
     * Main-thread queries are allowed because the dialogs and fragments query as they are shown.
     */
    public static synchronized AppDatabase getInstance() {
        if (sInstance == null || sContext != Utils.getApp()) {
            sContext = Utils.getApp();
            sInstance = Room.databaseBuilder(Utils.getApp(), AppDatabase.class, "folder.db").allowMainThreadQueries().build();
        }
        return sInstance;
    }
}
