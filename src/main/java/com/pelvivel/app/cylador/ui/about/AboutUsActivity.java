/*
 * Fills the about screen from code: it styles the status bar, shows the installed version name
 * through the about_version format string, and wires the two document links to AboutClickListener.
 */
package com.pelvivel.app.cylador.ui.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvora.funcutout.R;

import app.annotation.UseImmersionBar;
import app.ui.BaseActivity;
import app.ui.about.AboutClickListener;
import util.PathUtils;

/**
 * About us: the app's version and its two documents, the privacy policy and the user agreement.
 */
@UseImmersionBar
public final class AboutUsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        PathUtils.setStatusBar(this, true, false, 2);
        String versionName;
        try {
            // Reads the version name from this app's own PackageInfo. If the lookup fails, the
            // version is left empty so that the label can still be formatted.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, versionName));
        // The two listeners differ only in the number passed: 0 for the privacy-policy text and 1
        // for the user-agreement text.
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new AboutClickListener(this, 0));
        findViewById(R.id.tv_user_agreement).setOnClickListener(new AboutClickListener(this, 1));
    }
}
