/*
 * Fills the callback holder shared by the fragment's resource-list observers. Each loaded list
 * goes to ResourceListUpdateAction, and completion runs EmptyUnitCallback. Unlike the delete
 * setup, it sets no loading or finally block, so list loads open no progress dialog from here. The
 * fragment launches it once in onFirstLoad on its own main scope. create and invoke only copy it
 * around the same holder and fragment, and invoke runs the body at once with Unit.
 */
package app.resourcemanager;

import com.pelvivel.app.cylador.ui.videopreview.EmptyUnitCallback;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.viewmodel.CallbackHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerFragment$initData$$inlined$observes$1", f = "ResourceManagerFragment.kt", l = {}, m = "invokeSuspend")
public final class InitDataCollectJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CallbackHolder callbackHolder;
    public final ResourceManagerFragment fragment;

    public InitDataCollectJob(CallbackHolder callbackHolder, Continuation continuation, ResourceManagerFragment fragment) {
        super(2, continuation);
        this.callbackHolder = callbackHolder;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitDataCollectJob(this.callbackHolder, continuation, fragment);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        InitDataCollectJob job = new InitDataCollectJob(this.callbackHolder, (Continuation) continuation, fragment);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is thrown here, before the holder is touched.
        ResultKt.throwOnFailure(result);
        final CallbackHolder receiver = this.callbackHolder;
        receiver.onSuccess(new ResourceListUpdateAction(fragment));
        receiver.completeBlock = EmptyUnitCallback.INSTANCE;
        return Unit.INSTANCE;
    }
}
