/*
 * Forwards each new delete-result value as a DeleteResultObserverJob to yg.f_2.f, together with
 * the stored scope and the shared callback holder.
 */
package app.resourcemanager;

import ah.x_2;

import androidx.lifecycle.Observer;

import app.viewmodel.CallbackHolder;

public final class DeleteResultObserver<T> implements Observer<T> {
    public final x_2 scope;
    public final CallbackHolder callbacks;

    public DeleteResultObserver(x_2 scope, CallbackHolder callbacks) {
        this.scope = scope;
        this.callbacks = callbacks;
    }

    @Override
    public final void onChanged(T t) {
        yg.f_2.f(scope, null, 0, new DeleteResultObserverJob((CallbackHolder) callbacks, (Object) t, null), 3, null);
    }
}
