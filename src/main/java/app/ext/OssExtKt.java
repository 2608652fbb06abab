/*
 * Suspends the caller while UploadCoroutine performs an object upload on the IO dispatcher.
 */
package app.ext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class OssExtKt {
    public static final Object upload(OSS oss, PutObjectRequest putObjectRequest, Continuation<? super Unit> completion) {
        Object j = BuildersKt.withContext(Dispatchers.getIO(), new UploadCoroutine(oss, putObjectRequest, null), completion);
        // If withContext suspends, its marker must be passed up unchanged. Otherwise the upload
        // has already finished and the unit value is returned.
        if (j == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return j;
        }
        return Unit.INSTANCE;
    }
}
