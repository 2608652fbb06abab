/*
 * LiveData observer that, on each change, launches a DeliverResultJob in the given scope. The
 * value therefore reaches the holder's success callback when that scope's dispatcher runs the job,
 * not inside onChanged itself.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.Observer;

import app.viewmodel.CallbackHolder;

public final class LiveDataObserver<T> implements Observer {
    public final CoroutineScope scope;
    public final CallbackHolder holder;

    public LiveDataObserver(CoroutineScope scope, CallbackHolder holder) {
        this.scope = scope;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object value) {
        // Each change gets its own job, so rapid updates are delivered one after another in launch
        // order.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeliverResultJob(this.holder, value, null));
    }
}
