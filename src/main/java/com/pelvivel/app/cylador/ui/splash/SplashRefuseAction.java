/*
 * Runs when the user refuses the privacy dialog and finishes the splash screen without saving
 * consent, so the dialog appears again on the next launch.
 */
package com.pelvivel.app.cylador.ui.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashRefuseAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public SplashRefuseAction(SplashActivity splashActivity) {
        super(0);
        activity = splashActivity;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
