/*
 * Matches regular files whose extension, lowercased, is in a fixed audio and video list.
 */
package util;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Accepts audio and video files by their extension.
 */
public class MediaFileFilter implements FileFilter {
    private static final List<String> EXTENSIONS = Arrays.asList("mp3", "wav", "aac", "flac", "m4a", "ogg", "amr",
        "mp4", "3gp", "mkv", "avi", "mov", "webm");

    @Override
    public boolean accept(File file) {
        // Directories fail isFile; "Clip.MOV" becomes "mov" and passes, while a name with no
        // extension gives "" and fails.
        return file.isFile() && EXTENSIONS.contains(FileDeleteUtil.getFileExtension(file.getPath()).toLowerCase(Locale.ROOT));
    }
}
