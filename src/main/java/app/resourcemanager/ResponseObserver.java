package app.resourcemanager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.Observer;

import app.viewmodel.CallbackHolder;

/**
 * Passes each new list value to a ResponseObserverJob, which hands it to the success block in the
 * shared holder.
 */
public final class ResponseObserver<T> implements Observer<T> {
    public final CoroutineScope scope;
    public final CallbackHolder callbacks;

    public ResponseObserver(CoroutineScope scope, CallbackHolder callbacks) {
        this.scope = scope;
        this.callbacks = callbacks;
    }

    @Override
    public final void onChanged(T t) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResponseObserverJob((CallbackHolder) callbacks, (Object) t, null));
    }
}
