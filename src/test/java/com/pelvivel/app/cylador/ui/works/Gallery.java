package com.pelvivel.app.cylador.ui.works;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the device's gallery (the media provider): keeps each row the app inserts and the bytes it
 * writes into it.
 */
public final class Gallery extends ContentProvider {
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
            return values.getAsString("mime_type");
        }

        public byte[] bytes() throws IOException {
            return Files.readAllBytes(file.toPath());
        }
    }

    public final List<Row> rows = new ArrayList<>();

    /** The gallery, installed under the media authority. */
    public static Gallery install() {
        return Robolectric.buildContentProvider(Gallery.class).create("media").get();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery/" + (rows.size() + 1));
        file.getParentFile().mkdirs();
        rows.add(new Row(row, new ContentValues(values), file));
        return row;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        for (Row row : rows) {
            if (row.uri.equals(uri)) {
                return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode));
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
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
