/*
 * PlayerView that owns an ExoPlayer built by PlayerFactory through a Kotlin lazy, so the player is
 * created once, on first use.
 */
package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExoPlayerView extends PlayerView {

    public final Lazy exoPlayer;

    private ExoPlayer getExoPlayer() {
        return (ExoPlayer) exoPlayer.getValue();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only after XML inflation, so an instance built in code gets no
        // player attached here.
        setPlayer(getExoPlayer());
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        this.exoPlayer = LazyKt.lazy(new PlayerFactory(context));
    }
}
