package app.ext;

import kotlin.ResultKt;
import okio.ByteString;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@DebugMetadata(c = "com.pelvivel.app.cylador.core.ext.BitmapExtKt$saveAs$2", f = "BitmapExt.kt", l = {}, m = "invokeSuspend")
public final class SaveAsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Bitmap bitmap;
    public final String path;

    public SaveAsCoroutine(Bitmap bitmap, String path, Continuation<? super SaveAsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SaveAsCoroutine saveAsCoroutine = new SaveAsCoroutine(this.bitmap, this.path, (Continuation) completion);
        saveAsCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) saveAsCoroutine;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        SaveAsCoroutine saveAsCoroutine = (SaveAsCoroutine) (Continuation) create(scope, (Continuation) completion);
        saveAsCoroutine.scope = scope;
        return saveAsCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    // Saves as JPEG quality 80 under path, so identical images map to one file.
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.scope;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(bytes, "bos.toByteArray()");
            // the file is named after a hash of the encoded bytes
            String hash = ByteString.of(bytes).md5().hex();
            byteArrayOutputStream.close();
            // The directory at path must already exist; otherwise FileOutputStream throws and the
            // exception reaches the caller.
            File file = new File(this.path, hash + ".jpg");
            // An existing file with the same name is returned without rewriting, so saving the
            // same image again costs only the in-memory encode.
            if (file.exists()) {
                Intrinsics.stringPlus("bitmap save file exists path is ", file.getPath());
                scope.getClass();
                return file;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Intrinsics.stringPlus("bitmap save file path is ", file.getPath());
            return file;
        } catch (Throwable thrown) {
            // Every failure, checked or not, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
