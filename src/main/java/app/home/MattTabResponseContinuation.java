/*
 * Coroutine body that relays one emission of the tag-list ResourceUiState to the success callback
 * the shared CallbackHolder holds when it runs. MattTabFragment launches one instance per LiveData
 * change. A value that arrives before the callback is installed is dropped, not queued. create and
 * invoke rebuild the instance with the same holder and value.
 */
package app.home;

import app.viewmodel.CallbackHolder;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelvivel.app.cylador.core.net.ResponseExtKt$observes$2$1", f = "ResponseExt.kt", l = {}, m = "invokeSuspend")
public final class MattTabResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private final CallbackHolder holder;
    private final Object object;

    public MattTabResponseContinuation(CallbackHolder holder, Object object2, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.object = object2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MattTabResponseContinuation) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation2) {
        return new MattTabResponseContinuation(this.holder, this.object, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Looked up at run time, so the callback installed by MattTabInitContinuation is used if
        // it ran first on the main queue.
        Function1 function12 = (Function1) this.holder.successCallback;
        if (function12 != null) {
            Object data = this.object;
            // A missing payload is delivered as an empty list.
            function12.invoke(data == null ? new ArrayList<>() : data);
        }
        return Unit.INSTANCE;
    }
}
