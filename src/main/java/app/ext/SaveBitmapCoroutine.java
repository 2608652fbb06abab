/*
 * Writes a bitmap to a file as JPEG at quality 80 inside a coroutine body and returns the unit
 * value. create copies the file and bitmap into a new instance for each continuation, and invoke
 * runs it at once. Open and write errors are printed and swallowed, so the caller sees normal
 * completion even when the file was not written.
 */
package app.ext;

import com.google.common.io.Closeables;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@DebugMetadata(c = "com.pelvivel.app.cylador.core.ext.BitmapExtKt$saveAs$4", f = "BitmapExt.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final Bitmap bitmap;

    public SaveBitmapCoroutine(File file, Bitmap bitmap, Continuation<? super SaveBitmapCoroutine> completion) {
        super(2, (Continuation) completion);
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveBitmapCoroutine(this.file, this.bitmap, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The result of invokeSuspend is discarded; invoke always answers with the unit value.
        SaveBitmapCoroutine saveBitmapCoroutine = (SaveBitmapCoroutine) (Continuation) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        saveBitmapCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Placed inside the outer try so a failed resume is rethrown unchanged through
            // rethrow.
            ResultKt.throwOnFailure(result);
            BufferedOutputStream bufferedOutputStream = null;
            try {
                // Opening creates or truncates the file. If opening fails, the stream stays null
                // and the catch below handles it.
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(this.file));
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
                bufferedOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // With the flag true, Guava logs and suppresses an IOException on close. A null
                // stream is ignored, which covers a failed open.
                Closeables.close(bufferedOutputStream, true);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
