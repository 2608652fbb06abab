package app.member;

import androidx.lifecycle.Observer;

import app.viewmodel.CallbackHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PayOrderResponseObserver<T> implements Observer {
    public final CoroutineScope $this_observes;
    public final CallbackHolder $callback;

    public PayOrderResponseObserver(CoroutineScope $this_observes, CallbackHolder callbackHolder) {
        this.$this_observes = $this_observes;
        this.$callback = callbackHolder;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        BuildersKt.launch(this.$this_observes, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PayOrderResponseDeliver(this.$callback, it, null));
    }
}
