/*
 * Supplies the activity's default ViewModel factory on demand, acting as the factory producer for
 * a lazily created ViewModel.
 */
package com.pelvivel.app.cylador.ui.video.result;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        // Read when invoke runs, not at construction, so the factory comes from the activity as it
        // is when the ViewModel is first requested.
        return this.activity.getDefaultViewModelProviderFactory();
    }
    public final ComponentActivity activity;


    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
