/*
 * Runs when the user agrees in the privacy dialog: it records consent so later launches skip the
 * dialog, opens MainActivity from the dialog's context and finishes the splash screen.
 */
package com.pelvivel.app.cylador.ui.splash;

import android.content.Intent;

import privacy.PrivacyDialog;
import app.common.AppSettings;

import com.pelvivel.app.cylador.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashAgreeAction extends Lambda implements Function0 {
    public final SplashActivity activity;
    public final PrivacyDialog dialog;

    public SplashAgreeAction(PrivacyDialog privacyDialog, SplashActivity splashActivity) {
        super(0);
        dialog = privacyDialog;
        activity = splashActivity;
    }

    @Override
    public Object invoke() {
        // Saving the flag first means SplashActivity reads it as true on the next launch, even if
        // the steps below fail.
        AppSettings.privacyPref.setValue(AppSettings.properties[1], Boolean.TRUE);
        PrivacyDialog privacyDialog = dialog;
        // requireContext throws IllegalStateException if the dialog is no longer attached when the
        // callback runs.
        privacyDialog.startActivity(new Intent(privacyDialog.requireContext(), MainActivity.class));
        activity.finish();
        return Unit.INSTANCE;
    }
}
