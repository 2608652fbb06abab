package com.pelvivel.app.cylador.ui.videopreview;

import ah.CoroutineScope;

import androidx.lifecycle.Observer;

import app.viewmodel.CallbackHolder;

/**
 * Launches a new DeliverResultJob in scope for every value, so each change reaches the holder's
 * success callback.
 */
public final class LiveDataObserver<T> implements Observer {
    public final CoroutineScope scope;
    public final CallbackHolder holder;

    public LiveDataObserver(CoroutineScope scope, CallbackHolder holder) {
        this.scope = scope;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object value) {
        yg.f_2.f(this.scope, null, 0, new DeliverResultJob(this.holder, value, null), 3, null);
    }
}
