/*
 * Delivers one observed value to a CallbackHolder's success callback inside a coroutine.
 * BooleanObserver builds an instance for each change with a null continuation and launches it, and
 * coroutine start-up calls create to get the copy that runs. That copy's invokeSuspend casts
 * successCallback to a one-argument function and calls it with the value, substituting false for
 * null. The body has no suspension points, so it finishes in one step.
 */
package app.action;

import kotlinx.coroutines.CoroutineScope;
import app.viewmodel.CallbackHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pelvivel.app.cylador.core.net.ResponseExtKt$observes$2$1", f = "ResponseExt.kt", l = {},  m = "invokeSuspend")
public final class BooleanDispatch extends SuspendLambda implements Function2<Object, Object, Object> {
    final /* synthetic */ CallbackHolder $callback;
    final /* synthetic */ Object $it;

    public BooleanDispatch(CallbackHolder holder, Object obj, Continuation continuation) {
        super(2, continuation);
        $callback = holder;
        $it = obj;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies the captured holder and value onto a new instance bound to the given completion;
        // the receiver argument is not kept.
        return (Continuation<Unit>) (Continuation) new BooleanDispatch($callback, $it, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // For a direct call, this builds a fresh instance on the passed continuation and runs its
        // body at once with Unit as the prior result.
        return new BooleanDispatch($callback, $it, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Throws if the prior result carries a failure, before any callback runs.
            ResultKt.throwOnFailure(obj);

            // The field is read when the body runs, not when the instance is built, so a callback
            // set or cleared in between is the one used.
            Function1 callback = (Function1) $callback.successCallback;
            if (callback != null) {
                // A null value is replaced by false. Anything the callback throws propagates
                // unchanged.
                callback.invoke($it == null ? Boolean.FALSE : $it);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
