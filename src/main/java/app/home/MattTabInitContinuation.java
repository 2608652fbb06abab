/*
 * Coroutine body that installs the tag-list success callback. MattTabFragment.onFirstLoad launches
 * it once; when it runs, it stores a TabListCallback bound to that fragment in the shared
 * CallbackHolder. MattTabResponseContinuation reads that holder field for every later emission.
 * create and invoke rebuild the instance with the same holder and fragment for the coroutine
 * machinery.
 */
package app.home;

import app.viewmodel.CallbackHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.main.fragment.MattTabFragment$initData$$inlined$observes$1", f = "MattTabFragment.kt", l = {}, m = "invokeSuspend")
public final class MattTabInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private final CallbackHolder holder;
    private MattTabFragment fragment;

    public MattTabInitContinuation(CallbackHolder holder, Continuation completion, MattTabFragment fragment2) {
        super(2, completion);
        this.holder = holder;
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MattTabInitContinuation) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation2) {
        return new MattTabInitContinuation(this.holder, continuation2, this.fragment);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resume value carries a failure. There are no suspension points, so the
        // callback is installed in one step.
        ResultKt.throwOnFailure(object);
        TabListCallback tabListCallback = new TabListCallback(this.fragment);
        this.holder.onSuccess((Function1) tabListCallback);
        return Unit.INSTANCE;
    }
}
