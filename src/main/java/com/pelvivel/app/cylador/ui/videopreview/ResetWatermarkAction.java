/*
 * Used as the follow-up after a login check (see ShowDeleteDialogAction). Besides clearing the
 * callback and hiding the watermark view, it sets watermarkEnabled to false, so the activity's
 * flag matches the hidden view.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import com.pelvivel.app.cylador.widget.WaterMarkView;

import app.ext.ViewExtKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

// 将登录回调设置为空函数并隐藏水印
public final class ResetWatermarkAction extends Lambda implements Function0 {
    public final VideoManagerActivity activity;

    public ResetWatermarkAction(VideoManagerActivity videoManagerActivity) {
        super(0);
        this.activity = videoManagerActivity;
    }

    @Override
    public Object invoke() {
        activity.loginCallback = EmptyUnitCallback.INSTANCE;
        activity.watermarkEnabled = false;
        WaterMarkView wmView = activity.getBinding().wmvWaterMark;
        // Throws NullPointerException if the binding holds no watermark view.
        Intrinsics.checkNotNullExpressionValue(wmView, "binding.wmvWaterMark");
        ViewExtKt.setVisible(wmView, false);
        return Unit.INSTANCE;
    }
}
