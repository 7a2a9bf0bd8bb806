package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.MediaScanUtil;
import util.FileDeleteUtil;

import stark.common.basic.utils.RxUtil;

public class ShareCallback implements RxUtil.Callback<ArrayList<Uri>> {
    public final List uris;
    public final Intent shareIntent;
    public final Context context;

    @Override
    public void accept(ArrayList<Uri> uri) {
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }

    public ShareCallback(List uris, Intent shareIntent, Context context) {
        this.uris = uris;
        this.shareIntent = shareIntent;
        this.context = context;
    }

    @Override
    public void doBackground(@NonNull ObservableEmitter<ArrayList<Uri>> emitter) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (Object uri : uris) {
            File file = FileDeleteUtil.getFileByPath((String) uri);
            Uri uri1 = MediaScanUtil.fileToUri(file);
            imageUris.add(uri1);
        }
        emitter.onNext(imageUris);
    }
}
