/*
 * When a() is called, fetches the wrapped activity's ViewModelStore, passes it with the label
 * viewModelStore to e_2.f, and then returns it.
 */
package com.pelvivel.app.cylador.ui.video.preview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import rg.a_2;

import sg.j_2;

import wa.e_2;

public final class StoreProvider extends j_2 implements a_2 {
    private final ComponentActivity activity;

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelStore a() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        e_2.f(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
