// Stand-in for the stark basic library's intent helper (not served by any registry): shares one
// media file through the system chooser.
package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;

import java.io.File;

import util.MediaScanUtil;

public class IntentUtil {

    public static void shareVideo(Context context, String path) {
        share(context, path, "video/*");
    }

    public static void shareAudio(Context context, String path) {
        share(context, path, "audio/*");
    }

    private static void share(Context context, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, MediaScanUtil.fileToUri(new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
