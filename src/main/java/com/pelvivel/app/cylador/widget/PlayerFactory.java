package com.pelvivel.app.cylador.widget;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call to invoke() builds a new ExoPlayer from a new builder.
 */
public final class PlayerFactory extends Lambda implements Function0 {

    public final Context context;

    public PlayerFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        return builder.build();
    }
}
