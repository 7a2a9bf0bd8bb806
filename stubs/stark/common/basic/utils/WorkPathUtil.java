// Stand-in for the stark basic library's work path helper (not served by any registry): output
// paths of editing jobs, under "work" in the app's private store (util.PrivateFileStore).
package stark.common.basic.utils;

import java.io.File;

import util.PrivateFileStore;

public class WorkPathUtil {

    /**
     * work/audio/NAME; the folder is created.
     */
    public static String generateAudioFilePathByName(String name) {
        return workFile("audio", name).getPath();
    }

    /**
     * A new path in work/video keeping the source's extension (".mp4" when it has none).
     */
    public static String generateVideoFilePath(String srcPath) {
        String srcName = new File(srcPath).getName();
        int dot = srcName.lastIndexOf('.');
        String suffix = dot > 0 ? srcName.substring(dot) : ".mp4";
        return workFile("video", System.currentTimeMillis() + suffix).getPath();
    }

    private static File workFile(String kind, String name) {
        File dir = new File(PrivateFileStore.getRootPath(), "work/" + kind);
        dir.mkdirs();
        return new File(dir, name);
    }
}
