package app.resourcemanager;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.viewmodel.CallbackHolder;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Delivers one list value to the holder's success block. Nothing happens if no success block has
 * been stored yet.
 */
@DebugMetadata(c = "com.pelvivel.app.cylador.core.net.ResponseExtKt$observes$2$1", f = "ResponseExt.kt", l = {}, m = "invokeSuspend")
public final class ResponseObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CallbackHolder callbackHolder;
    public final Object data;

    public ResponseObserverJob(CallbackHolder callbackHolder, Object data, Continuation continuation) {
        super(2, continuation);
        this.callbackHolder = callbackHolder;
        this.data = data;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResponseObserverJob(this.callbackHolder, data, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ResponseObserverJob job = new ResponseObserverJob(this.callbackHolder, data, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            Function1 it = (Function1) callbackHolder.successCallback;
            if (it != null) {
                it.invoke(data == null ? List.class.newInstance() : data);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure propagates unchanged instead of being wrapped, including checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
