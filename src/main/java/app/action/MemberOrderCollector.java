/*
 * Coroutine body that configures a CallbackHolder for the order request of MemberActivity. It
 * registers a new PayOrderHandler, bound to the activity, through onSuccess, and the shared
 * TrackingResetHandler through onFinally. It only registers them and never calls either one.
 * create and invoke each build a new instance carrying the same holder and activity: the first is
 * used for coroutine start-up, the second for a direct call.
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

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.member.MemberActivity$initData$$inlined$observes$3", f = "MemberActivity.kt", l = {},  m = "invokeSuspend")
public final class MemberOrderCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    final /*synthetic*/ MemberActivity activity;
    final /* synthetic */ CallbackHolder this_observes;

    public MemberOrderCollector(CallbackHolder holder, Continuation continuation, MemberActivity activity) {
        super(2, continuation);
        this_observes = holder;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MemberOrderCollector(this_observes, completion, activity);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return new MemberOrderCollector(this_observes, continuation, activity).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws on a failed prior result, before anything is registered.
        ResultKt.throwOnFailure(obj);

        // 订单接口请求
        CallbackHolder holder = this_observes;
        // Each run makes its own handler, tied to the stored activity.
        holder.onSuccess(new PayOrderHandler(activity));
        // The singleton is passed here; it holds no state, so every holder can share it.
        holder.onFinally(TrackingResetHandler.INSTANCE);

        return Unit.INSTANCE;
    }
}
