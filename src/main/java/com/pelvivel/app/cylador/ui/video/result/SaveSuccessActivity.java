/*
 * Shows the save-success screen. The layout is inflated lazily through
 * SaveSuccessBindingInitializer on first access in onCreate, then the status bar is configured and
 * the binding's panel view is hidden.
 */
package com.pelvivel.app.cylador.ui.video.result;

import android.os.Bundle;
import android.view.View;

import app.ui.BaseActivity;
import app.ui2.ToolbarBinding;
import app.annotation.UseImmersionBar;
import util.PathUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

@UseImmersionBar
public final class SaveSuccessActivity extends BaseActivity {

    /**
     * Inflation runs once, on the first getValue, and both accesses in onCreate reuse that
     * binding.
     */
    public final Lazy binding = LazyKt.lazy(new SaveSuccessBindingInitializer(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ToolbarBinding) binding.getValue()).rootView);
        PathUtils.setStatusBar(this, true, false, 2);
        View panel = ((ToolbarBinding) binding.getValue()).panel;
        panel.setVisibility(View.GONE);
    }
}
