/*
 * Holds a ComponentActivity and, each time it is invoked, returns the result of activity.p(), so
 * the call is deferred until the value is needed.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import androidx.activity.ComponentActivity;

import rg.Function0;

import sg.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.p();
    }

    public final ComponentActivity activity;

}
