/*
 * Publishes a local video file to the MediaStore video collection. insertVideo builds the row with
 * buildVideoValues and inserts it. On Android 10 and later, for apps targeting that level, it
 * streams the file's bytes into the new row with copyFileTo, then sends a media-scanner broadcast
 * for the row's URI. Failures are logged and reported as false rather than thrown.
 */
package app.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSaver {
    /**
     * Returns false if the file is missing or any read, write or close throws. A null outputStream
     * still reads the whole file and returns true.
     */
    public static final boolean copyFileTo(String filePath, OutputStream outputStream) {
        try {
            if (new File(filePath).exists()) {
                InputStream fileInputStream = new FileInputStream(filePath);
                try {
                    byte[] buffer = new byte[1444];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        if (outputStream != null) {
                            outputStream.write(buffer, 0, read);
                        }
                    }
                } finally {
                    // The nested finally closes outputStream even when closing the input stream
                    // throws.
                    try {
                        fileInputStream.close();
                    } finally {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The same time value fills all three date columns.
     */
    public static final ContentValues buildVideoValues(File file, long time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", file.getName());
        contentValues.put("_display_name", file.getName());
        contentValues.put("mime_type", "video/mp4");
        contentValues.put("datetaken", Long.valueOf(time));
        contentValues.put("date_modified", Long.valueOf(time));
        contentValues.put("date_added", Long.valueOf(time));
        // Since Android 10 the gallery keeps its own file; only older versions take the path.
        if (Build.VERSION.SDK_INT < 29) {
            contentValues.put("_data", file.getAbsolutePath());
        }
        // File.length() gives 0 for a missing file, so the row is still built.
        contentValues.put("_size", Long.valueOf(file.length()));
        return contentValues;
    }

    /**
     * Returns true once the broadcast is sent. A copy that returns false removes the new entry and
     * gives false, as does an exception from insert or the broadcast.
     */
    public static final boolean insertVideo(String videoFile, Context context) {
        // These checks run before the try, so a null argument throws instead of returning false.
        Intrinsics.checkNotNullParameter(videoFile, "videoFile");
        Intrinsics.checkNotNullParameter(context, "context");
        boolean success = false;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
            Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, buildVideoValues(new File(videoFile), System.currentTimeMillis()));
            // With scoped storage the file content has to be written into the new media entry
            if (Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29) {
                try {
                    ContentResolver outputResolver = context.getContentResolver();
                    // A null uri throws here, and because that is not an IOException, the outer
                    // catch returns false without deleting anything.
                    Intrinsics.checkNotNull(uri);
                    // The stream is opened on the new row, and copyFileTo closes it.
                    if (!copyFileTo(videoFile, outputResolver.openOutputStream(uri))) { contentResolver.delete(uri, null, null); return false; }
                } catch (IOException e) {
                    e.printStackTrace();
                    contentResolver.delete(uri, null, null);
                    return false;
                }
            }
            // On older levels the row already points at the file through _data.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
}
