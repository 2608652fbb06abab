/*
 * Runs the app's entry screen: a duplicate launcher start on top of an existing task finishes
 * straight away. Otherwise the screen either continues after a delay or asks for privacy consent.
 * Whether consent has been given is read from AppSettings.privacyPref, the flag that
 * SplashAgreeAction writes. The consent dialog is built lazily, so it only exists on the path that
 * shows it. Its agree callback saves consent, opens MainActivity and closes this screen; its
 * refuse callback only closes this screen.
 */
package com.pelvivel.app.cylador.ui.splash;

import android.os.Bundle;

import androidx.activity.d_2;

import app.annotation.UseImmersionBar;
import app.ui.BaseActivity;
import app.ui2.OverlayBinding;
import privacy.PrivacyDialog;
import app.common.AppSettings;
import util.PathUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@UseImmersionBar
public final class SplashActivity extends BaseActivity {
    public static final int MODE_DEFAULT = 0;
    public final Lazy binding = LazyKt.lazy(new SplashBindingInitializer(this));
    /**
     * Built by PrivacyDialogProvider on first access, which only happens when consent is still
     * missing.
     */
    public final Lazy privacyDialog;

    public SplashActivity() {
        this.privacyDialog = LazyKt.lazy(new PrivacyDialogProvider());
    }

    final class PrivacyDialogProvider extends Lambda implements Function0 {
        PrivacyDialogProvider() {
            super(0);
        }

        @Override
        public PrivacyDialog invoke() {
            // The dialog gets its callbacks before it is returned, so both are in place before
            // show() runs in onCreate.
            PrivacyDialog privacyDialog = new PrivacyDialog();
            SplashActivity activity = SplashActivity.this;
            SplashAgreeAction agreeAction = new SplashAgreeAction(privacyDialog, activity);
            Intrinsics.checkNotNullParameter(agreeAction, "onAgree");
            privacyDialog.onAgree = agreeAction;
            SplashRefuseAction refuseAction = new SplashRefuseAction(activity);
            Intrinsics.checkNotNullParameter(refuseAction, "onRefused");
            privacyDialog.onRefused = refuseAction;
            return privacyDialog;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Lets onCreate stop after finish() without running the layout and consent steps below.
        boolean shouldContinue = true;
        super.onCreate(bundle);
        // When the splash screen is started by a launcher MAIN intent but is not the root of its
        // task, the app is already running in that task, so this copy finishes instead of starting
        // the flow again.
        if (!isTaskRoot() && getIntent() != null && getIntent().hasCategory("android.intent.category.LAUNCHER") && Intrinsics.areEqual("android.intent.action.MAIN", getIntent().getAction())) {
            finish();
            shouldContinue = false;
        }
        if (!shouldContinue) {
            return;
        }
        // The first access to binding here inflates the layout through SplashBindingInitializer.
        setContentView(((OverlayBinding) binding.getValue()).root);
        PathUtils.setStatusBar(SplashActivity.this, false, false, 3);
        // skip the privacy dialog once the user has agreed
        if ((Boolean) AppSettings.privacyPref.getValue(AppSettings.properties[1])) {
            ((OverlayBinding) binding.getValue()).divider.postDelayed(new d_2(SplashActivity.this), 500);
        } else {
            ((PrivacyDialog) privacyDialog.getValue()).show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
        }
    }
}
