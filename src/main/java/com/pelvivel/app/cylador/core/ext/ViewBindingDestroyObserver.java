/*
 * Lifecycle observer with onDestroyView registered, by annotation, as the handler called when an
 * observed lifecycle reaches ON_DESTROY.
 */
package com.pelvivel.app.cylador.core.ext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class ViewBindingDestroyObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyView() {
        throw null;
    }
}
