package com.pelvivel.app.cylador.ui.videopreview;

import hg.Unit;

import rg.Function0;

import sg.Lambda;

// 将登录回调置为空，然后在生命周期协程中执行 SaveToAlbum
public final class InitWatermarkAction extends Lambda implements Function0 {
    public final VideoManagerActivity activity;

    public InitWatermarkAction(VideoManagerActivity videoManagerActivity) {
        super(0);
        this.activity = videoManagerActivity;
    }

    @Override
    public Object invoke() {

        // The callback is reset to a no-op before SaveToAlbum is launched.
        activity.loginCallback = EmptyUnitCallback.INSTANCE;

        yg.f_2.f(c.f_2.u(activity), null, 0, new SaveToAlbum(this.activity, null), 3, null);
        return Unit.a;
    }
}
