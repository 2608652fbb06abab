package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

import hg.c_2;

import m7.s_2;

import wa.e_2;

public final class ExoPlayerView extends PlayerView {

    public final c_2 exoPlayer;

    private s_2 getExoPlayer() {
        return (s_2) exoPlayer.getValue();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for views inflated from XML, so a view built in code never
        // gets a player attached here.
        setPlayer(getExoPlayer());
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        e_2.g(context, "context");

        // The player is built from the constructor's context.
        this.exoPlayer = qe.d_2.q(new PlayerFactory(context));
    }
}
