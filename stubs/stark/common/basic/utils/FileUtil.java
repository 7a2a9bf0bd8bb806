// Stand-in for the stark basic library's file helper (not served by any registry): new file paths
// in the app's private store (util.PrivateFileStore).
package stark.common.basic.utils;

import java.io.File;

import util.PrivateFileStore;

public class FileUtil {
    /**
     * A path for a file not yet existing in folder dirName (e.g. "/encryptionAudio") of the private
     * store, named after the current time and ending with suffix (e.g. ".mp3"). The folder is
     * created.
     */
    public static String generateFilePath(String dirName, String suffix) {
        File dir = new File(PrivateFileStore.getRootPath() + dirName);
        dir.mkdirs();
        String name = String.valueOf(System.currentTimeMillis());
        File file = new File(dir, name + suffix);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name + "_" + i + suffix);
        }
        return file.getPath();
    }
}
