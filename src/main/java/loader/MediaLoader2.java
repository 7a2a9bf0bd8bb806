/*
 * Queries MediaStore's external images or videos table for path, display name, date added and
 * duration, sorted by date added descending, and turns each row into a SelectMediaEntity; the
 * result is empty when the resolver returns no cursor.
 */
package loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's images or videos from MediaStore, newest first.
 */
public class MediaLoader2 {

    /**
     * @param type 1 for images, 2 for videos
     */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        Uri uri = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Column order here fixes the indexes 0 to 3 read below.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DURATION};
        List<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
            MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor yields the empty list; try-with-resources closes a non-null one on
            // every exit.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(cursor.getString(0));
                entity.setMediaName(cursor.getString(1));
                // DATE_ADDED is in seconds since the epoch.
                entity.setDateAdded(cursor.getLong(2));
                entity.setDuration(cursor.getLong(3));
                list.add(entity);
            }
        }
        return list;
    }
}
