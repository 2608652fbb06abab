/*
 * Runs AppExtKt.requireLogin with this activity and the value 2, passing ResetWatermarkAction as
 * the action to run after the check, and returns Unit at once.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import app.ext.AppExtKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// 登录校验通过后执行 ResetWatermarkAction
public final class ShowDeleteDialogAction extends Lambda implements Function0 {
    public final VideoManagerActivity activity;

    public ShowDeleteDialogAction(VideoManagerActivity videoManagerActivity) {
        super(0);
        this.activity = videoManagerActivity;
    }

    @Override
    public Object invoke() {
        AppExtKt.requireLogin(activity, 2, new ResetWatermarkAction(activity));
        return Unit.INSTANCE;
    }
}
