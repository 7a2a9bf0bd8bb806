/*
 * Shares a set of files: doBackground turns each path into a Uri through the file and media
 * helpers and emits them as one list, and accept puts a list of Uris into the share intent's
 * EXTRA_STREAM and starts a chooser titled "Share to". The intent and context are captured at
 * construction and reused by accept.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.MediaScanUtil;
import util.FileDeleteUtil;

import stark.common.basic.utils.RxUtil;

public class ShareCallback implements RxUtil.Callback<ArrayList<Uri>> {
    public final List<String> paths;
    public final Intent shareIntent;
    public final Context context;

    @Override
    public void accept(ArrayList<Uri> uris) {
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        context.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }

    public ShareCallback(List<String> paths, Intent shareIntent, Context context) {
        this.paths = paths;
        this.shareIntent = shareIntent;
        this.context = context;
    }

    @Override
    public void doBackground(@NonNull ObservableEmitter<ArrayList<Uri>> emitter) {
        ArrayList<Uri> uris = new ArrayList<>();
        // The Uri list follows the order of paths, one entry per path.
        for (String path : paths) {
            uris.add(MediaScanUtil.fileToUri(FileDeleteUtil.getFileByPath(path)));
        }
        // All Uris are emitted together in a single onNext.
        emitter.onNext(uris);
    }
}
