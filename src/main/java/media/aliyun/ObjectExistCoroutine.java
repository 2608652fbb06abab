/*
 * A suspend block that asks the OSS client whether an object key exists in the "bucket-cylador"
 * bucket and returns the answer as a Boolean. It makes the blocking call directly in invokeSuspend
 * without suspending, so the dispatcher the caller chooses decides which thread is blocked. Client
 * and service exceptions reach the waiting coroutine unchanged.
 */
package media.aliyun;

import kotlinx.coroutines.CoroutineScope;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.pelvivel.app.cylador.core.media.impl.AliyunControllerKt$exist$2", f = "AliyunController.kt", l = {}, m = "invokeSuspend")
public final class ObjectExistCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final OSS $oss;
    public final String $objectKey;

    public ObjectExistCoroutine(OSS oss, String str, Continuation<? super Boolean> continuation) {
        super(2, (Continuation) continuation);
        this.$oss = oss;
        this.$objectKey = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ObjectExistCoroutine(this.$oss, this.$objectKey, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        // Each call builds a fresh instance, so every run has its own state.
        return new ObjectExistCoroutine(this.$oss, this.$objectKey, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resumption; on a normal first run obj is Unit.
        ResultKt.throwOnFailure(obj);
        try {
            return this.$oss.doesObjectExist("bucket-cylador", this.$objectKey);
        } catch (ClientException | ServiceException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin caller expects.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
