/*
 * Bitmap helpers for JPEG encoding to bytes, rotation with optional mirroring, bounded downscaling
 * and a suspending save on the IO dispatcher. The transforms hand back their result rather than
 * changing the bitmap passed in.
 */
package app.ext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class BitmapExtKt {
    public static final byte[] toJpegBytes(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes;
        try {
            // Quality 80 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            bytes = byteArrayOutputStream.toByteArray();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(byteArrayOutputStream, e);
            }
        }
        // On success the stream is closed with no pending error; on failure the catch block closes
        // it and the original error propagates.
        CloseableKt.closeFinally(byteArrayOutputStream, null);
        return bytes;
    }

    public static final Bitmap rotate(Bitmap bitmap, int i2, boolean z2) {
        Matrix matrix = new Matrix();
        // Rotation by i2 degrees comes first, so when z2 is set the mirror flips the
        // already-rotated image.
        matrix.postRotate(i2);
        if (z2) {
            // mirror horizontally
            matrix.postScale(-1.0F, 1.0F);
        }
        // Filter true smooths pixels when the matrix rotates or scales.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static final Bitmap scaleDown(Bitmap bitmap, int i2) {
        // Returns the same instance when both sides already fit within i2, so callers cannot count
        // on a copy.
        if (bitmap.getWidth() <= i2 && bitmap.getHeight() <= i2) {
            return bitmap;
        }
        // The larger ratio keeps the aspect and fits both sides. For 4000x3000 with i2 1000, max
        // is 4, which gives 1000x750.
        float max = Math.max(((float) bitmap.getWidth()) / ((float) i2), ((float) bitmap.getHeight()) / ((float) i2));
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (((float) bitmap.getWidth()) / max), (int) (((float) bitmap.getHeight()) / max), true);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "");
        bitmap.getWidth();
        bitmap.getHeight();
        createScaledBitmap.getWidth();
        createScaledBitmap.getHeight();
        return createScaledBitmap;
    }

    public static final Object saveAs(Bitmap bitmap, String str, Continuation<? super File> completion) {
        // withContext runs SaveAsCoroutine with the bitmap and str on the IO dispatcher and
        // resumes completion with its result.
        return BuildersKt.withContext(Dispatchers.getIO(), new SaveAsCoroutine(bitmap, str, null), completion);
    }
}
