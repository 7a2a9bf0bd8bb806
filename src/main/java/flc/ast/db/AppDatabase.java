package flc.ast.db;

import database.FolderDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import flc.ast.bean.FolderBean;

/**
 * 文件夹路径实体类数据库
 */
@Database(entities = {FolderBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Schema version 1 with export off. Changing FolderBean's columns means raising the version
    // and giving Room a migration.
    public abstract FolderDao folderDao();
}
