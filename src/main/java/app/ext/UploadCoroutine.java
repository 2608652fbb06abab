package app.ext;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

@mg.e_2(c = "com.pelvivel.app.cylador.core.ext.OssExtKt$upload$2", f = "OssExt.kt", l = {}, m = "invokeSuspend")
public final class UploadCoroutine extends mg.h_2 implements rg.p_2 {
    public final OSS oss;
    public final PutObjectRequest request;

    public UploadCoroutine(OSS oss, PutObjectRequest putObjectRequest, kg.d_2<? super UploadCoroutine> completion) {
        super(2, (kg.d_2) completion);
        this.oss = oss;
        this.request = putObjectRequest;
    }

    @Override
    public final kg.d_2<hg.k_2> m(Object value, kg.d_2<?> completion) {
        return (kg.d_2<hg.k_2>) (kg.d_2) new UploadCoroutine(this.oss, this.request, (kg.d_2) completion);
    }

    @Override
    public Object i(Object scope, Object completion) {
        // The value from o is ignored; i always answers with the unit value.
        UploadCoroutine uploadCoroutine = (UploadCoroutine) m(scope, (kg.d_2) completion);
        hg.k_2 unit = hg.k_2.a;
        uploadCoroutine.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        try {
            hg.g_2.m(result);
            // Uses the blocking putObject call, so this returns only after the upload ends; any
            // exception it throws reaches the caller through rethrow.
            this.oss.putObject(this.request);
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
