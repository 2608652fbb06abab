package com.pelvivel.app.cylador.core;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import app.common.GlideRequestManager;

/**
 * Entry point for image loads: Glide.with(..) typed as the app's GlideRequestManager, whose
 * builders are CylaDorRequestBuilder.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequestManager with(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager with(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager with(View view) {
        return (GlideRequestManager) Glide.with(view);
    }
}
