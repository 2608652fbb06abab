/*
 * Registers ListUpdateAction as the CallbackHolder's success callback, tying list updates to
 * AllWorkerActivity. AllWorkerActivity launches it before attaching its LiveData observers. invoke
 * and invokeSuspend register the callback the same way on the shared holder, so the stored
 * callback is the same whichever path runs. Values that DeliverResultJob later delivers reach
 * ListUpdateAction through that holder.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.viewmodel.CallbackHolder;

/**
 * 在协程中为列表数据注册成功回调
 */
@DebugMetadata(c = "com.pelvivel.app.cylador.ui.videopreview.AllWorkerActivity$initData$$inlined$observes$1", f = "AllWorkerActivity.kt", l = {}, m = "invokeSuspend")
public final class WorkerObserveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallbackHolder holder;
    public final AllWorkerActivity activity;

    public WorkerObserveJob(CallbackHolder holder, Continuation continuation, AllWorkerActivity activity) {
        super(2, continuation);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WorkerObserveJob(this.holder, continuation, this.activity);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The registration below uses this.holder, which is the same holder the new instance
        // carries.
        WorkerObserveJob workerObserveJob = new WorkerObserveJob(this.holder, continuation, this.activity);
        Unit unit = Unit.INSTANCE;
        // Checks a Unit result, which never throws here.
        ResultKt.throwOnFailure(unit);
        this.holder.onSuccess(new ListUpdateAction(this.activity));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result; otherwise it registers the callback directly.
        ResultKt.throwOnFailure(obj);
        this.holder.onSuccess(new ListUpdateAction(this.activity));
        return Unit.INSTANCE;
    }
}
