package com.pelvivel.app.cylador.widget;

import android.content.Context;

import m7.l1_2;
import m7.s_2;

import rg.a_2;

import sg.j_2;

/**
 * Each call to a() builds a new l1_2 from a new builder.
 */
public final class PlayerFactory extends j_2 implements a_2 {

    public final Context context;

    public PlayerFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object a() {
        s_2.b_2 builder = new s_2.b_2(context);
        y8.a_2.d(!builder.r);
        // builder.r is set only after the check above has read it.
        builder.r = true;
        return new l1_2(builder);
    }
}
