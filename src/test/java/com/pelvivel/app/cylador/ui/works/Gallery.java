/*
 * Serves MediaStore-style rows from memory as a ContentProvider that install() registers under the
 * media authority. insert appends a Row with a numbered Uri and a file in the cache directory;
 * openFile opens that file; query picks rows by Uri, sorts them by a numeric column and projects
 * their values. addPicture goes through insert and then copies a picture's bytes into the row's
 * file, so code reading the resolver sees real image data. Rows stay in the public list for the
 * life of the provider; delete and update change nothing.
 */
package com.pelvivel.app.cylador.ui.works;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Plays the device's gallery (the media provider): keeps each row the app inserts and the bytes it
 * writes into it, and the pictures a test puts there as the user's own; answers queries with them.
 */
public final class Gallery extends ContentProvider {
    /**
     * One inserted item: its Uri, a copy of the values it was inserted with, and the file holding
     * its content.
     */
    public static final class Row {
        public final Uri uri;
        public final ContentValues values;
        public final File file;

        Row(Uri uri, ContentValues values, File file) {
            this.uri = uri;
            this.values = values;
            this.file = file;
        }

        public String mimeType() {
            // Reads the "mime_type" key, the same column name MediaStore uses for MIME_TYPE.
            return values.getAsString("mime_type");
        }

        public byte[] bytes() throws IOException {
            return Files.readAllBytes(file.toPath());
        }
    }

    /**
     * Row i has id i + 1; ids are never reused, since nothing is ever removed.
     */
    public final List<Row> rows = new ArrayList<>();

    /** The gallery, installed under the media authority. */
    public static Gallery install() {
        // "media" is the MediaStore authority, so resolver calls on MediaStore Uris reach this
        // provider.
        return Robolectric.buildContentProvider(Gallery.class).create("media").get();
    }

    /** A picture of the user's own: a MediaStore.Images row holding the bytes of picture, added at dateAdded (seconds). */
    public Row addPicture(File picture, long dateAdded) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, picture.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert always appends, so the last row is the one just added.
        Row row = rows.get(rows.size() - 1);
        Files.copy(picture.toPath(), row.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return row;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The id is the list size plus one: the first row is …/1, the second …/2.
        Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
        // The content file is named by the same number under cache/gallery.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery/" + (rows.size() + 1));
        file.getParentFile().mkdirs();
        // The values are copied, so later changes by the caller do not reach the stored row.
        rows.add(new Row(row, new ContentValues(values), file));
        return row;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        for (Row row : rows) {
            if (row.uri.equals(uri)) {
                // parseMode turns a mode string such as "r" into flags; an unknown Uri falls
                // through to FileNotFoundException.
                return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode));
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    /**
     * The rows under uri (a collection, or one row's Uri) with the projection's columns, in sortOrder
     * ("column" or "column DESC", a numeric column); the selection is not read.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<Row> found = new ArrayList<>();
        for (Row row : rows) {
            // The trailing "/" keeps a collection Uri from matching a longer sibling path; an
            // exact match lets one row's Uri be queried.
            if (row.uri.equals(uri) || row.uri.toString().startsWith(uri + "/")) {
                found.add(row);
            }
        }
        if (sortOrder != null) {
            // For "date_added DESC", order[0] is the column and order[1] reverses the sort.
            String[] order = sortOrder.trim().split("\\s+");
            // getAsLong gives null for a missing column, and those rows sort first.
            Comparator<Row> by = Comparator.comparing((Row row) -> row.values.getAsLong(order[0]),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Row row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // _ID comes from the Uri's last segment, not from the stored values.
                values[i] = projection[i].equals(BaseColumns._ID) ? ContentUris.parseId(row.uri) : row.values.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        for (Row row : rows) {
            if (row.uri.equals(uri)) {
                return row.mimeType();
            }
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
