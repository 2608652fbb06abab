package app.ext;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@mg.e_2(c = "com.pelvivel.app.cylador.core.ext.BitmapExtKt$saveAs$4", f = "BitmapExt.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapCoroutine extends mg.h_2 implements rg.p_2 {
    public final File file;
    public final Bitmap bitmap;

    public SaveBitmapCoroutine(File file, Bitmap bitmap, kg.d_2<? super SaveBitmapCoroutine> completion) {
        super(2, (kg.d_2) completion);
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public final kg.d_2<hg.k_2> m(Object value, kg.d_2<?> completion) {
        return (kg.d_2<hg.k_2>) (kg.d_2) new SaveBitmapCoroutine(this.file, this.bitmap, (kg.d_2) completion);
    }

    @Override
    public Object i(Object scope, Object completion) {
        // The result of o is discarded; i always answers with the unit value.
        SaveBitmapCoroutine saveBitmapCoroutine = (SaveBitmapCoroutine) m(scope, (kg.d_2) completion);
        hg.k_2 unit = hg.k_2.a;
        saveBitmapCoroutine.o(unit);
        return unit;
    }

    // Writes the bitmap as JPEG quality 80 to file, replacing any earlier content.
    @Override
    public final Object o(Object result) {
        try {
            hg.g_2.m(result);
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(this.file));
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);
                bufferedOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, also when opening failed and the stream is still null.
                bd.f_2.a(bufferedOutputStream);
            }
            return hg.k_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
