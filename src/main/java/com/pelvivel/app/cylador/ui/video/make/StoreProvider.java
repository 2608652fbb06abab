/*
 * Returns the activity's ViewModelStore when invoked and throws if it is null. ViewModelLazy uses
 * it as the store, so the view models it creates are scoped to that activity.
 */
package com.pelvivel.app.cylador.ui.video.make;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class StoreProvider extends Lambda implements Function0 {
    private final ComponentActivity activity;

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
