/*
 * Wraps path-based file operations: some go straight to java.io.File, the rest delegate to blankj
 * FileUtils, and getSize chains getFileSize into FileSizeUtil for display text.
 */
package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * The app's one file helper: paths in, plain java.io and blankj FileUtils underneath.
 */
public class FileDeleteUtil {

    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static boolean exists(String path) {
        // True for directories as well as files.
        return new File(path).exists();
    }

    /**
     * The extension without its dot, e.g. "mp3"; "" when the name has none.
     */
    public static String getFileExtension(String path) {
        return FileUtils.getFileExtension(path);
    }

    public static long getLastModified(String path) {
        // java.io gives 0 when the file is missing or cannot be read.
        return new File(path).lastModified();
    }

    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    /**
     * Length in bytes, 0 for a missing file.
     */
    public static long getFileSize(String path) {
        return new File(path).length();
    }

    /**
     * The size as display text, e.g. "1.25MB".
     */
    public static String getSize(String path) {
        // A missing file formats as a size of 0 bytes, since getFileSize returns 0 for it.
        return FileSizeUtil.formatFileSize(getFileSize(path));
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static String getFileNameNoExtension(String path) {
        return FileUtils.getFileNameNoExtension(path);
    }

    public static String getParentPath(String path) {
        // Null when the path has no parent, e.g. a bare name such as "a.mp3".
        return new File(path).getParent();
    }

    public static boolean copy(String srcPath, String destPath) {
        return FileUtils.copy(srcPath, destPath);
    }

    /**
     * Adds a file to the private space: the private screens list and play what lies under
     * PrivateFileStore's root, so the file is stored there as a plain copy.
     */
    public static boolean encryptFile(String srcPath, String destPath) {
        // The source file is left in place, so the file then exists in both locations.
        return copy(srcPath, destPath);
    }

    /**
     * Renames within the same folder; newName is the whole new file name.
     */
    public static boolean rename(String path, String newName) {
        return FileUtils.rename(path, newName);
    }

    /**
     * FileUtils does the listing; with recursive set, subfolders are searched too and matches from
     * them are included.
     */
    public static List<File> listFilesWithFilter(File dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }
}
