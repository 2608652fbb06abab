/*
 * Supplies the activity's default ViewModelProvider factory on demand, as the factory source for a
 * ViewModelLazy, so SegMakeViewModel is created by the standard factory.
 */
package com.pelvivel.app.cylador.ui.segment.make;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Read on each invoke rather than cached, so the activity's current default factory is
        // used.
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
