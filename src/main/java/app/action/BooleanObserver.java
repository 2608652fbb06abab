package app.action;

import ah.CoroutineScope;
import androidx.lifecycle.Observer;
import app.viewmodel.CallbackHolder;
import yg.BuildersKt;

/**
 * Each change launches a BooleanDispatch in $this_apply, which carries that value to the result
 * callback.
 */
public final class BooleanObserver<T> implements Observer {

    final /* synthetic */ CallbackHolder $callback;
    final /* synthetic */ CoroutineScope $this_apply;

    public BooleanObserver(CoroutineScope coroutineScope, CallbackHolder holder) {
        $this_apply = coroutineScope;
        $callback = holder;
    }

    @Override
    public final void onChanged(Object value) {
        BuildersKt.f($this_apply, null, 0, new BooleanDispatch($callback, value, null), 3, null);
    }
}
