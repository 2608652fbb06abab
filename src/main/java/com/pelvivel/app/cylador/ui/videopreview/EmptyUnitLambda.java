/*
 * A no-op singleton with the same shape as EmptyUnitCallback, built on the rg.Function0 and
 * sg.Lambda types; invoke returns hg.Unit.a.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import hg.Unit;

import rg.Function0;

import sg.Lambda;

// 只返回 Unit 的空回调
public final class EmptyUnitLambda extends Lambda implements Function0 {
    public static final EmptyUnitLambda INSTANCE = new EmptyUnitLambda();

    public EmptyUnitLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.a;
    }
}
