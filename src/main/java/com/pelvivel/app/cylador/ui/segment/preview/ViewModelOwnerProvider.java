/*
 * Returns the wrapped activity's default view model factory when invoked; SegPreviewActivity
 * passes it to ViewModelLazy as the factory producer.
 */
package com.pelvivel.app.cylador.ui.segment.preview;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelOwnerProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
