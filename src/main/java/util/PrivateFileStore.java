/*
 * Roots the private store at the app's files directory and lists its contents recursively through
 * blankj FileUtils.
 */
package util;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's private store: every generated work file and every private-space file lives under
 * its root, the app's files directory.
 */
public class PrivateFileStore {

    public static String getRootPath() {
        return Utils.getApp().getFilesDir().getPath();
    }

    /**
     * Paths of all files under the root, in all subfolders.
     */
    public static List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        for (File file : FileUtils.listFilesInDir(getRootPath(), true)) {
            // The recursive listing includes folders; only regular files are kept, so an empty
            // subfolder adds nothing.
            if (file.isFile()) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }
}
