/*
 * Delivers one observed value to the success callback stored in a CallbackHolder, inside the
 * coroutine scope it was launched in. LiveDataObserver creates one job per change. A null value is
 * replaced with an empty ArrayList before delivery, so a list consumer such as ListUpdateAction
 * shows its empty state instead of failing its non-null check.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.viewmodel.CallbackHolder;

@DebugMetadata(c = "com.pelvivel.app.cylador.core.net.ResponseExtKt$observes$2$1", f = "ResponseExt.kt", l = {}, m = "invokeSuspend")
public final class DeliverResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallbackHolder holder;
    public final Object value;

    public DeliverResultJob(CallbackHolder holder, Object value, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeliverResultJob(this.holder, this.value, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeliverResultJob deliverResultJob = new DeliverResultJob(this.holder, this.value, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deliverResultJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the result this body resumed with is a failure; invoke passes Unit,
            // which never fails.
            ResultKt.throwOnFailure(obj);
            Object obj2 = this.holder.successCallback;
            // If no callback has been stored yet, the value is dropped and nothing is retried.
            if (obj2 != null) {
                Function1 function1 = (Function1) obj2;
                Object obj3 = this.value;
                // For example, a null value becomes a new empty list, so ListUpdateAction hides
                // the recycler and shows the empty text.
                function1.invoke(obj3 == null ? new ArrayList<>() : obj3);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, this cast is unchecked, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
