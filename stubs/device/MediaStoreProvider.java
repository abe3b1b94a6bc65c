// Stand-in for the device's media store (android.provider.MediaStore, authority "media"): the pictures and videos
// of the folder the setting media.dir names, with the columns, selections and pages the picture picker asks for,
// each opened for reading by its content uri.
package device;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    /** Indexes the folder's files once, in name order (the first file gets _id 1), as the media scanner would. */
    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER)");
        File dir = new File(System.getProperty("media.dir", ""));
        // Files added to or removed from the folder later are not seen, whereas the platform's
        // store is kept up to date by its scanner.
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return true;
        }
        Arrays.sort(files);
        for (File f : files) {
            String name = f.getName();
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
            if (mime == null || !(mime.startsWith("image/") || mime.startsWith("video/"))) {
                continue;
            }
            ContentValues row = new ContentValues();
            row.put("_data", f.getAbsolutePath());
            row.put("_display_name", name);
            row.put("mime_type", mime);
            row.put("_size", f.length());
            row.put("bucket_id", dir.getAbsolutePath().toLowerCase().hashCode());
            row.put("bucket_display_name", dir.getName());
            row.put("date_added", f.lastModified() / 1000);
            row.put("date_modified", f.lastModified() / 1000);
            if (mime.startsWith("image/")) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = new FileInputStream(f)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                } catch (IOException e) {
                    // not a picture it can read: no size
                }
                row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                row.put("width", Math.max(bounds.outWidth, 0));
                row.put("height", Math.max(bounds.outHeight, 0));
                row.put("duration", 0);
            } else {
                row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
                // Videos get no size here; the platform's store records their width and height.
                row.put("width", 0);
                row.put("height", 0);
                row.put("duration", durationMs(f));
            }
            db.insert("files", null, row);
        }
        return true;
    }

    /** An mp4's length from its movie header box ('mvhd': version, flags, times, timescale, duration), in ms; 0 if none. */
    private static long durationMs(File f) {
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            byte[] bytes = new byte[(int) Math.min(in.length(), 1 << 20)];
            in.readFully(bytes);
            // Only a file with an mp4 'mvhd' box among the bytes read gets a length; other videos
            // get 0, though the platform's scanner records theirs.
            int at = new String(bytes, StandardCharsets.ISO_8859_1).indexOf("mvhd");
            if (at < 0) {
                return 0;
            }
            ByteBuffer box = ByteBuffer.wrap(bytes, at + 4, bytes.length - at - 4);
            boolean v1 = box.get() == 1;
            box.position(box.position() + 3 + (v1 ? 16 : 8));
            long scale = box.getInt() & 0xffffffffL;
            long duration = v1 ? box.getLong() : box.getInt() & 0xffffffffL;
            return scale == 0 ? 0 : duration * 1000 / scale;
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** The files (.../file), images (.../images/media) or videos (.../video/media) of the external volume, one by its id. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        args = args == null ? Bundle.EMPTY : args;
        String where = where(uri, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION));
        if (where == null) {
            return null;
        }
        String sort = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        String sql = "SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM files WHERE " + where
                + (sort == null ? "" : " ORDER BY " + sort) + (limit == null ? "" : " LIMIT " + limit);
        String[] given = args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
        List<String> bound = new ArrayList<>();
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) { // the item's id, bound first
            bound.add(uri.getLastPathSegment());
        }
        bound.addAll(given == null ? List.of() : Arrays.asList(given));
        return db.rawQuery(sql, bound.toArray(new String[0]));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Bundle args = new Bundle();
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        return query(uri, projection, args, null);
    }

    /** The uri's rows as a condition, and the caller's selection; null for a table this store does not keep. */
    private static String where(Uri uri, String selection) {
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("/\\d+$", "");
        String where;
        if (path.equals("/external/file")) {
            where = "1";
        } else if (path.equals("/external/images/media")) {
            where = "media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (path.equals("/external/video/media")) {
            where = "media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else {
            // Other volumes such as external_primary, and the audio and downloads tables, give
            // null here, where the platform's store answers them.
            return null;
        }
        String id = uri.getLastPathSegment();
        if (id != null && id.matches("\\d+")) {
            where += " AND _id = ?";
        }
        return selection == null || selection.isEmpty() ? where : where + " AND (" + selection + ")";
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The file behind one item's uri, for reading. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (c == null || !c.moveToFirst() || !uri.getLastPathSegment().matches("\\d+")) {
                throw new FileNotFoundException(uri.toString());
            }
            // Opened read-only whatever the mode asks; the platform's store also opens items for
            // writing.
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is written here: insert gives null, and delete and update change no rows, while
        // the platform's store adds, removes and edits media rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
