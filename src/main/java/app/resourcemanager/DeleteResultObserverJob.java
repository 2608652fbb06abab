package app.resourcemanager;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.viewmodel.CallbackHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Delivers one delete result to the success block, if one has been stored.
 */
@DebugMetadata(c = "com.pelvivel.app.cylador.core.net.ResponseExtKt$observes$2$1", f = "ResponseExt.kt", l = {}, m = "invokeSuspend")
public final class DeleteResultObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CallbackHolder callbackHolder;
    public final Object data;

    public DeleteResultObserverJob(CallbackHolder callbackHolder, Object data, Continuation continuation) {
        super(2, continuation);
        this.callbackHolder = callbackHolder;
        this.data = data;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteResultObserverJob(this.callbackHolder, data, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        DeleteResultObserverJob job = new DeleteResultObserverJob(this.callbackHolder, data, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Function1 it = (Function1) callbackHolder.successCallback;
        if (it != null) {
            // A null result is replaced with a plain Object, so DeleteSuccessAction still runs
            // when the result carries no value.
            it.invoke(data == null ? new Object() : data);
        }
        return Unit.INSTANCE;
    }
}
