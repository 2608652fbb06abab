package com.pelvivel.app.cylador.ui.video.preview;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Factory source for ViewModelLazy. It returns whatever the activity's p() gives.
 */
public final class FactoryProvider extends Lambda implements Function0 {
    private final ComponentActivity activity;

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
