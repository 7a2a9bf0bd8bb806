/*
 * Tells the media scanner about files by broadcast and turns files into content Uris, preferring a
 * MediaStore row over the app's FileProvider.
 */
package util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import app.util.MediaUriResolver;

public class MediaScanUtil {

    /**
     * Asks the media scanner to pick up a received file.
     */
    public static void notifyMediaScan(Uri uri) {
        Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * The file's MediaStore content Uri; the app's FileProvider Uri when MediaStore has no row for
     * it (e.g. files in the private store).
     */
    public static Uri fileToUri(File file) {
        Uri uri = MediaUriResolver.getMediaUriForPath(Utils.getApp(), MediaStore.Files.getContentUri("external"), file.getPath());
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared in the manifest; FileProvider throws for a file outside its configured paths.
        return uri != null ? uri : FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".fileprovider", file);
    }
}
