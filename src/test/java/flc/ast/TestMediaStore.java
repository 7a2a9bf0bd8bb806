/*
 * Registers itself with Robolectric under MediaStore.AUTHORITY and backs every call with SQLite:
 * table picks or creates a table from the Uri, ensure adds missing untyped columns once each, and
 * id reads a trailing numeric id. Queries without an id first drop rows whose file is gone, and
 * openFile reads a row's path through the same query.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The test's own MediaStore: a provider on the "media" authority over an in-memory SQLite
 * database, one table a media type (audio, video, images, file, downloads). Columns are added
 * as rows and queries name them. Files inserted without a path get one in public storage.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * In-memory, created in onCreate, so all rows vanish with the provider.
     */
    private SQLiteDatabase db;
    /**
     * Entries are "table.column", e.g. "t_audio._data", so a name is added once per table.
     */
    private final Set<String> columns = new HashSet<>();

    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Writes nothing: registers an existing file as a device media row. */
    public Uri add(Uri table, File file, String mime, long durationMs, long dateAddedSec) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // Strips the last extension: "song.mp3" gives "song", "a.b.mp4" gives "a.b".
        v.put(MediaStore.MediaColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
        v.put(MediaStore.MediaColumns.SIZE, file.length());
        v.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        v.put(MediaStore.MediaColumns.DATE_ADDED, dateAddedSec);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, dateAddedSec);
        v.put(MediaStore.MediaColumns.DURATION, durationMs);
        return insert(table, v);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    private String table(Uri uri) {
        // content://media/<volume>/<type>[/media][/<id>]
        String type = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "file";
        String name = "t_" + type;
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        return name;
    }

    private void ensure(String table, Iterable<String> names) {
        for (String c : names) {
            // Skips _id, which the table already has, expressions such as "count(*)", and columns
            // already in the set.
            if (c == null || c.equals("_id") || c.contains("(") || !columns.add(table + "." + c)) continue;
            // No type is given, so SQLite stores whatever values arrive.
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + c);
        }
    }

    private static Long id(Uri uri) {
        String last = uri.getLastPathSegment();
        // ".../audio/media/7" gives 7; ".../audio/media" gives null.
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String table = table(uri);
        // Standard columns are created up front so projections and the cleanup below can read
        // _data even on a fresh table.
        ensure(table, Arrays.asList("_data", "_display_name", "title", "_size", "mime_type",
                "date_added", "date_modified", "duration", "relative_path", "is_pending"));
        // Requested columns that no row has set yet are created and read back as null instead of
        // failing the query.
        if (projection != null) ensure(table, Arrays.asList(projection));
        Long id = id(uri);
        if (id != null) {
            // e.g. id 7 with "mime_type=?" becomes "_id=7 AND (mime_type=?)".
            selection = "_id=" + id + (selection == null ? "" : " AND (" + selection + ")");
        } else {
            // As the device's MediaProvider does, rows of files deleted through the file system go.
            try (Cursor c = db.query(table, new String[]{"_id", "_data"}, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    if (!new File(c.getString(1)).exists()) db.delete(table, "_id=" + c.getLong(0), null);
                }
            }
        }
        return db.query(table, projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        // Works on a copy so the caller's values are not changed.
        ContentValues v = new ContentValues(values);
        if (!v.containsKey(MediaStore.MediaColumns.DATA)) {
            String dir = v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            // With RELATIVE_PATH "Music/" and name "x.mp3" the path is Music//x.mp3 under external
            // storage, which java.io.File normalises to a single slash.
            File f = new File(Environment.getExternalStorageDirectory(), (dir == null ? "" : dir)
                    + "/" + v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            v.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        }
        ensure(table, v.keySet());
        long id = db.insert(table, null, v);
        // The returned Uri ends in the new row id, which id() later reads, e.g. .../audio/media/3.
        return uri.buildUpon().appendPath(String.valueOf(id)).build();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        String table = table(uri);
        ensure(table, values.keySet());
        Long id = id(uri);
        // An id in the Uri overrides the selection and its arguments.
        return db.update(table, values, id != null ? "_id=" + id : selection, id != null ? null : args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        Long id = id(uri);
        return db.delete(table(uri), id != null ? "_id=" + id : selection, id != null ? null : args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // No row for the Uri is reported as FileNotFoundException.
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File f = new File(c.getString(0));
            if (mode.contains("w")) {
                f.getParentFile().mkdirs();
                try {
                    // Append mode creates the file if needed without truncating existing content.
                    new FileOutputStream(f, true).close();
                } catch (IOException e) {
                    throw new FileNotFoundException(e.getMessage());
                }
            }
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
