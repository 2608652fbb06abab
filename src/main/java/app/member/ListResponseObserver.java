/*
 * Bridges a LiveData Observer to ListResponseDeliver: each onChanged value is wrapped, together
 * with the stored CallbackHolder, in a new deliver that is passed with $this_observes to yg.f_2.f.
 */
package app.member;

import ah.x_2;

import androidx.lifecycle.Observer;

import app.viewmodel.CallbackHolder;

public final class ListResponseObserver<T> implements Observer {
    public final x_2 $this_observes;
    public final CallbackHolder $callback;

    public ListResponseObserver(x_2 $this_observes, CallbackHolder callbackHolder) {
        this.$this_observes = $this_observes;
        this.$callback = callbackHolder;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        // A new deliver is made per change, with a null continuation.
        yg.f_2.f(this.$this_observes, null, 0, new ListResponseDeliver(this.$callback, it, null), 3, null);
    }
}
