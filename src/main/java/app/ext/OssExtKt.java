package app.ext;

import ah.g0_2;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public final class OssExtKt {
    public static final Object upload(OSS oss, PutObjectRequest putObjectRequest, kg.d_2<? super hg.k_2> completion) {
        Object j = yg.f_2.j(g0_2.b, new UploadCoroutine(oss, putObjectRequest, null), completion);
        // A suspended marker is passed through; any finished result is replaced by the unit value.
        if (j == lg.a_2.COROUTINE_SUSPENDED) {
            return j;
        }
        return hg.k_2.a;
    }
}
