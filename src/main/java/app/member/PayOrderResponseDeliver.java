package app.member;

import app.viewmodel.CallbackHolder;

import com.pelvivel.app.cylador.data.bean.PayOrderBean;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: ResponseExt.kt */
@DebugMetadata(c = "com.pelvivel.app.cylador.core.net.ResponseExtKt$observes$2$1", f = "ResponseExt.kt", l = {}, m = "invokeSuspend")
public final class PayOrderResponseDeliver extends SuspendLambda implements Function2 {
    public final CallbackHolder callback;
    public final Object data;

    public PayOrderResponseDeliver(CallbackHolder callbackHolder, Object obj, Continuation continuation) {
        super(2, continuation);
        this.callback = callbackHolder;
        this.data = obj;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PayOrderResponseDeliver(this.callback, this.data, completion);
    }

    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        PayOrderResponseDeliver deliver = new PayOrderResponseDeliver(this.callback, this.data, continuation);
        Unit unit = Unit.INSTANCE;
        deliver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            Function1 function1 = (Function1) this.callback.successCallback;
            // With no success callback set, the order is dropped and the block still completes.
            if (function1 != null) {
                Object p0 = this.data;
                // A null value becomes a PayOrderBean from its no-arg constructor, so the callback
                // never sees null. That constructor must exist and be accessible.
                function1.invoke(p0 == null ? PayOrderBean.class.newInstance() : p0);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from newInstance() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
