/*
 * Coroutine body that configures a CallbackHolder for the payment result on MemberActivity. It
 * registers a new PaymentResultHandler, bound to the activity, through onSuccess and calls nothing
 * else. create and invoke each build a new instance that carries the same holder and activity, the
 * first for coroutine start-up and the second for a direct call. The body has no suspension
 * points.
 */
package app.action;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.viewmodel.CallbackHolder;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.member.MemberActivity$initData$$inlined$observes$5", f = "MemberActivity.kt", l = {},  m = "invokeSuspend")
public final class MemberPayResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    final /*synthetic*/ MemberActivity activity;
    final /* synthetic */ CallbackHolder this_observes;

    public MemberPayResultCollector(CallbackHolder holder, Continuation continuation, MemberActivity activity) {
        super(2, continuation);
        this_observes = holder;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MemberPayResultCollector(this_observes, completion, activity);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return new MemberPayResultCollector(this_observes, continuation, activity).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws on a failed prior result, before the handler is registered.
        ResultKt.throwOnFailure(obj);

        CallbackHolder holder = this_observes;
        // No finally step is registered here, unlike the order collector. PaymentResultHandler
        // dismisses the progress dialog itself when it runs.
        holder.onSuccess(new PaymentResultHandler(activity));
        return Unit.INSTANCE;
    }
}
