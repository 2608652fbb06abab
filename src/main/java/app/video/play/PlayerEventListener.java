package app.video.play;

import android.view.View;

import com.google.android.exoplayer2.metadata.Metadata;

import j8.o0_2;

import java.util.List;

import m7.a1_2;
import m7.b1_2;
import m7.m0_2;
import m7.n0_2;
import m7.o_2;
import m7.p1_2;
import m7.q1_2;
import m7.w0_2;
import m7.y0_2;
import m7.z0_2;

import v8.j_2;

import z8.k_2;

/**
 * Added to the holder's player on every bind. Only J and c0 touch the holder. Every other callback
 * passes this listener and its arguments unchanged to a static method of b1_2 or a1_2.
 */
public class PlayerEventListener implements z0_2.e_2 {

    public final VideoPlayFragment.VideoPagerAdapter.VideoViewHolder holder;

    public PlayerEventListener(VideoPlayFragment.VideoPagerAdapter pagerAdapter, VideoPlayFragment.VideoPagerAdapter.VideoViewHolder viewHolder) {
        holder = viewHolder;
    }

    /**
     * Only state 3 hides the cover and calls e(); other states leave the cover as it is.
     */
    @Override
    public void J(int state) {
        if (state == 3) {
            // 视频加载完成，隐藏封面图
            holder.thumbnail.setVisibility(View.GONE);
            holder.playerView.getPlayer().e();
        }
    }

    /**
     * Multiplies by 100 before dividing so integer division keeps the percentage. For example, V()
     * 2500 and I() 10000 give 25, where dividing first would give 0. The result is cast to int for
     * setProgress.
     */
    @Override
    public void c0(z0_2 player, z0_2.d_2 events) {
        // 更新进度条
        holder.progressBar.setProgress((int) ((player.V() * 100) / player.I()));
    }

    @Override
    public void A(p1_2 timeline, int reason) {
        b1_2.w(this, timeline, reason);
    }

    @Override
    public void D(n0_2 error) {
        b1_2.i(this, error);
    }

    @Override
    public void E(z0_2.f_2 oldPosition, z0_2.f_2 newPosition, int reason) {
        b1_2.q(this, oldPosition, newPosition, reason);
    }

    @Override
    public void F(w0_2 mediaMetadata) {
        b1_2.p(this, mediaMetadata);
    }

    @Override
    public void H(o0_2 trackGroups, j_2 trackSelections) {
        a1_2.r(this, trackGroups, trackSelections);
    }

    @Override
    public void K(boolean playWhenReady, int reason) {
        b1_2.k(this, playWhenReady, reason);
    }

    @Override
    public void O(m0_2 mediaItem, int reason) {
        b1_2.h(this, mediaItem, reason);
    }

    @Override
    public void S(boolean isLoading) {
        b1_2.t(this, isLoading);
    }

    @Override
    public void T(y0_2 playbackParameters) {
        b1_2.l(this, playbackParameters);
    }

    @Override
    public void U(int index, int count) {
        b1_2.v(this, index, count);
    }

    @Override
    public void a() {
        b1_2.r(this);
    }

    @Override
    public void a0(z0_2.b_2 commands) {
        b1_2.a(this, commands);
    }

    @Override
    public void b() {
        a1_2.o(this);
    }

    @Override
    public void c(boolean isPlaying) {
        b1_2.u(this, isPlaying);
    }

    @Override
    public void d(List cues) {
        b1_2.b(this, cues);
    }

    @Override
    public void e(k_2 value) {
        b1_2.y(this, value);
    }

    @Override
    public void f(Metadata metadata) {
        b1_2.j(this, metadata);
    }

    @Override
    public void g(int repeatMode) {
        b1_2.n(this, repeatMode);
    }

    @Override
    public void h(boolean playWhenReady, int playbackState) {
        a1_2.k(this, playWhenReady, playbackState);
    }

    @Override
    public void h0(int index, boolean reason) {
        b1_2.d(this, index, reason);
    }

    @Override
    public void i0(boolean shuffleModeEnabled) {
        b1_2.g(this, shuffleModeEnabled);
    }

    @Override
    public void j(boolean enabled) {
        a1_2.d(this, enabled);
    }

    @Override
    public void k(int state) {
        a1_2.l(this, state);
    }

    @Override
    public void o(o_2 deviceInfo) {
        b1_2.c(this, deviceInfo);
    }

    @Override
    public void p(w0_2 mediaMetadata) {
        b1_2.o(this, mediaMetadata);
    }

    @Override
    public void u(int count) {
        b1_2.s(this, count);
    }

    @Override
    public void v(q1_2 videoSize) {
        b1_2.x(this, videoSize);
    }

    @Override
    public void y(boolean enabled) {
        b1_2.f(this, enabled);
    }
}
