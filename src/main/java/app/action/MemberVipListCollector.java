/*
 * Coroutine body that configures a CallbackHolder for the membership plan list on MemberActivity.
 * It registers a new VipListHandler, bound to the activity, through onSuccess and registers
 * nothing else. create and invoke each rebuild the instance with the same holder and activity, for
 * coroutine start-up and for a direct call. The body has no suspension points.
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

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.member.MemberActivity$initData$$inlined$observes$1", f = "MemberActivity.kt", l = {},  m = "invokeSuspend")
public final class MemberVipListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    final /*synthetic*/ MemberActivity activity;
    final /* synthetic */ CallbackHolder this_observes;

    public MemberVipListCollector(CallbackHolder holder, Continuation continuation, MemberActivity activity) {
        super(2, continuation);
        this_observes = holder;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MemberVipListCollector(this_observes, completion, activity);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return new MemberVipListCollector(this_observes, continuation, activity).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws on a failed prior result, before the handler is registered.
        ResultKt.throwOnFailure(obj);
        // The handler fills the plan views later, once the holder passes it a list.
        this_observes.onSuccess(new VipListHandler(activity));
        return Unit.INSTANCE;
    }
}
