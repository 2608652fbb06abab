package app.ext;

import ah.x_2;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@mg.e_2(c = "com.pelvivel.app.cylador.core.ext.BitmapExtKt$savePngAs$2", f = "BitmapExt.kt", l = {}, m = "invokeSuspend")
public final class SavePngCoroutine extends mg.h_2 implements rg.p_2 {

    public Object scope;
    public final Bitmap bitmap;
    public final String path;

    public SavePngCoroutine(Bitmap bitmap, String path, kg.d_2<? super SavePngCoroutine> completion) {
        super(2, (kg.d_2) completion);
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public final kg.d_2<hg.k_2> m(Object value, kg.d_2<?> completion) {
        SavePngCoroutine savePngCoroutine = new SavePngCoroutine(this.bitmap, this.path, (kg.d_2) completion);
        savePngCoroutine.scope = value;
        return (kg.d_2<hg.k_2>) (kg.d_2) savePngCoroutine;
    }

    @Override
    public Object i(Object scope, Object completion) {
        SavePngCoroutine savePngCoroutine = (SavePngCoroutine) m(scope, (kg.d_2) completion);
        savePngCoroutine.scope = scope;
        return savePngCoroutine.o(hg.k_2.a);
    }

    // Same as SaveAsCoroutine but PNG; PNG is lossless, so the quality value 80 has no effect on
    // the output.
    @Override
    public final Object o(Object result) {
        try {
            hg.g_2.m(result);
            x_2 scope = (x_2) this.scope;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            wa.e_2.f(bytes, "bos.toByteArray()");
            // the file is named after a hash of the encoded bytes
            String hash = uh.i_2.a_2.c(uh.i_2.j, bytes, 0, 0, 3).n().j();
            byteArrayOutputStream.close();
            // The .png extension keeps these names apart from JPEG files hashed the same way in
            // one folder.
            File file = new File(this.path, hash + ".png");
            // An existing file with that name is returned untouched, so identical images are
            // written only once.
            if (file.exists()) {
                wa.e_2.n("bitmap save file exists path is ", file.getPath());
                scope.getClass();
                return file;
            }
            // The directory must already exist; a missing one makes FileOutputStream throw, which
            // reaches the caller.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            wa.e_2.n("bitmap save file path is ", file.getPath());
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
