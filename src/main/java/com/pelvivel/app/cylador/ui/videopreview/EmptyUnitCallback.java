/*
 * A shared no-op singleton; ResetWatermarkAction and InitWatermarkAction assign it to
 * VideoManagerActivity.loginCallback to clear it.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// 只返回 Unit 的空回调
public final class EmptyUnitCallback extends Lambda implements Function0 {
    public static final EmptyUnitCallback INSTANCE = new EmptyUnitCallback();

    public EmptyUnitCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
