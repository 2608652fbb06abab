package app.resourcemanager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.Observer;

import app.viewmodel.CallbackHolder;

/**
 * Passes each delete result to a DeleteResultObserverJob, which hands it to the delete holder's
 * success block.
 */
public final class DeleteResultObserver<T> implements Observer<T> {
    public final CoroutineScope scope;
    public final CallbackHolder callbacks;

    public DeleteResultObserver(CoroutineScope scope, CallbackHolder callbacks) {
        this.scope = scope;
        this.callbacks = callbacks;
    }

    @Override
    public final void onChanged(T t) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteResultObserverJob((CallbackHolder) callbacks, (Object) t, null));
    }
}
