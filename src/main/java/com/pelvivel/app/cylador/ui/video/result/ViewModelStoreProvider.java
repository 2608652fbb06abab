/*
 * Hands out the activity's ViewModelStore on demand, acting as the store producer for a lazily
 * created ViewModel.
 */
package com.pelvivel.app.cylador.ui.video.result;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        // Fetched on each call rather than cached, so it comes from the activity as it is when the
        // ViewModel is first requested.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }


    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
