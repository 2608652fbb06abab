package app.action;

import ah.CoroutineScope;
import androidx.lifecycle.Observer;
import app.viewmodel.CallbackHolder;
import yg.BuildersKt;

/**
 * Each change launches a LiveDataDispatch in $this_apply, which carries that value to the holder's
 * callback.
 */
public final class LiveDataObserver<T> implements Observer {

    final /* synthetic */ CallbackHolder $callback;
    final /* synthetic */ CoroutineScope $this_apply;

    public LiveDataObserver(CoroutineScope coroutineScope, CallbackHolder holder) {
        $this_apply = coroutineScope;
        $callback = holder;
    }

    @Override
    public final void onChanged(Object value) {
        BuildersKt.f($this_apply, null, 0, new LiveDataDispatch($callback, value, null), 3, null);
    }
}
