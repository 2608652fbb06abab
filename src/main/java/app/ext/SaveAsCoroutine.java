package app.ext;

import ah.x_2;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@mg.e_2(c = "com.pelvivel.app.cylador.core.ext.BitmapExtKt$saveAs$2", f = "BitmapExt.kt", l = {}, m = "invokeSuspend")
public final class SaveAsCoroutine extends mg.h_2 implements rg.p_2 {
    public Object scope;
    public final Bitmap bitmap;
    public final String path;

    public SaveAsCoroutine(Bitmap bitmap, String path, kg.d_2<? super SaveAsCoroutine> completion) {
        super(2, (kg.d_2) completion);
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public final kg.d_2<hg.k_2> m(Object value, kg.d_2<?> completion) {
        SaveAsCoroutine saveAsCoroutine = new SaveAsCoroutine(this.bitmap, this.path, (kg.d_2) completion);
        saveAsCoroutine.scope = value;
        return (kg.d_2<hg.k_2>) (kg.d_2) saveAsCoroutine;
    }

    @Override
    public Object i(Object scope, Object completion) {
        SaveAsCoroutine saveAsCoroutine = (SaveAsCoroutine) m(scope, (kg.d_2) completion);
        saveAsCoroutine.scope = scope;
        return saveAsCoroutine.o(hg.k_2.a);
    }

    // Saves as JPEG quality 80 under path, so identical images map to one file.
    @Override
    public final Object o(Object result) {
        try {
            hg.g_2.m(result);
            x_2 scope = (x_2) this.scope;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            wa.e_2.f(bytes, "bos.toByteArray()");
            // the file is named after a hash of the encoded bytes
            String hash = uh.i_2.a_2.c(uh.i_2.j, bytes, 0, 0, 3).n().j();
            byteArrayOutputStream.close();
            // The directory at path must already exist; otherwise FileOutputStream throws and the
            // exception reaches the caller.
            File file = new File(this.path, hash + ".jpg");
            // An existing file with the same name is returned without rewriting, so saving the
            // same image again costs only the in-memory encode.
            if (file.exists()) {
                wa.e_2.n("bitmap save file exists path is ", file.getPath());
                scope.getClass();
                return file;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            wa.e_2.n("bitmap save file path is ", file.getPath());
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
