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

@DebugMetadata(c = "com.pelvivel.app.cylador.core.ext.BitmapExtKt$savePngAs$2", f = "BitmapExt.kt", l = {}, m = "invokeSuspend")
public final class SavePngCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final Bitmap bitmap;
    public final String path;

    public SavePngCoroutine(Bitmap bitmap, String path, Continuation<? super SavePngCoroutine> completion) {
        super(2, (Continuation) completion);
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SavePngCoroutine savePngCoroutine = new SavePngCoroutine(this.bitmap, this.path, (Continuation) completion);
        savePngCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) savePngCoroutine;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        SavePngCoroutine savePngCoroutine = (SavePngCoroutine) (Continuation) create(scope, (Continuation) completion);
        savePngCoroutine.scope = scope;
        return savePngCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    // Same as SaveAsCoroutine but PNG; PNG is lossless, so the quality value 80 has no effect on
    // the output.
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.scope;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(bytes, "bos.toByteArray()");
            // the file is named after a hash of the encoded bytes
            String hash = ByteString.of(bytes).md5().hex();
            byteArrayOutputStream.close();
            // The .png extension keeps these names apart from JPEG files hashed the same way in
            // one folder.
            File file = new File(this.path, hash + ".png");
            // An existing file with that name is returned untouched, so identical images are
            // written only once.
            if (file.exists()) {
                Intrinsics.stringPlus("bitmap save file exists path is ", file.getPath());
                scope.getClass();
                return file;
            }
            // The directory must already exist; a missing one makes FileOutputStream throw, which
            // reaches the caller.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Intrinsics.stringPlus("bitmap save file path is ", file.getPath());
            return file;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
