/*
 * Performs a blocking putObject on an OSS client for a prepared request as a coroutine body.
 * create copies the client and request into a new instance for each continuation, and invoke runs
 * the body immediately and returns the unit value. Errors from the upload, checked ones included,
 * propagate unchanged through rethrow instead of being swallowed.
 */
package app.ext;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pelvivel.app.cylador.core.ext.OssExtKt$upload$2", f = "OssExt.kt", l = {}, m = "invokeSuspend")
public final class UploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OSS oss;
    public final PutObjectRequest request;

    public UploadCoroutine(OSS oss, PutObjectRequest putObjectRequest, Continuation<? super UploadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.oss = oss;
        this.request = putObjectRequest;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UploadCoroutine(this.oss, this.request, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The value from invokeSuspend is ignored; invoke always answers with the unit value.
        UploadCoroutine uploadCoroutine = (UploadCoroutine) (Continuation) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        uploadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // The call is synchronous and holds the thread until the upload ends, which is why
            // OssExtKt.upload dispatches it to the IO dispatcher.
            this.oss.putObject(this.request);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Nothing is caught here, so client and service exceptions reach whoever awaited the
            // upload.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
