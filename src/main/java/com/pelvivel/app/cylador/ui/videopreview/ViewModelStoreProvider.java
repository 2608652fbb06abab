/*
 * Defers reading the activity's ViewModelStore until invoke. ComponentActivity throws
 * IllegalStateException if the store is requested before the activity is attached to its
 * application.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import rg.Function0;

import sg.Lambda;

import wa.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.f(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public final ComponentActivity activity;

}
