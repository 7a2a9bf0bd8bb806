/*
 * Finds the MediaStore row whose DATA column equals the file path and returns baseUri with that
 * row's id appended, or null when the query yields no cursor, no rows or no _ID column.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

public class MediaUriResolver {
    public static Uri getMediaUriForPath(Context context, Uri baseUri, String filePath) {
        String[] projection = {MediaStore.MediaColumns._ID};
        String selection = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = {filePath};
        Cursor cursor = context.getContentResolver().query(baseUri, projection, selection, selectionArgs, null);
        // Only the first matching row is used.
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            if (columnIndex != -1) {
                // The id is read as an int, then appended as text; an id of 42 becomes the final
                // path segment "42".
                int id = cursor.getInt(columnIndex);
                // The cursor is closed on every path that obtained one, before returning.
                cursor.close();
                return Uri.withAppendedPath(baseUri, String.valueOf(id));
            } else {
                Log.e("Media URI", "Column _ID not found");
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return null;
    }
}
