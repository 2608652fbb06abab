/*
 * Turns each LiveData change into a coroutine. Every onChanged call launches a separate coroutine
 * in the stored scope, with the default context and start mode, running a BooleanDispatch that
 * hands the new value to the holder's success callback.
 */
package app.action;

import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.Observer;
import app.viewmodel.CallbackHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BooleanObserver<T> implements Observer {

    final /* synthetic */ CallbackHolder $callback;
    final /* synthetic */ CoroutineScope $this_apply;

    public BooleanObserver(CoroutineScope coroutineScope, CallbackHolder holder) {
        $this_apply = coroutineScope;
        $callback = holder;
    }

    @Override
    public final void onChanged(Object value) {
        BuildersKt.launch($this_apply, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BooleanDispatch($callback, value, null));
    }
}
