/*
 * Wraps a ComponentActivity and, when a() is called, returns whatever the activity's p() returns.
 */
package com.pelvivel.app.cylador.ui.video.preview;

import androidx.activity.ComponentActivity;

import rg.a_2;

import sg.j_2;

public final class FactoryProvider extends j_2 implements a_2 {
    private final ComponentActivity activity;

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object a() {
        return this.activity.p();
    }
}
