/*
 * Inflates the splash layout and looks up its app-name image and toolbar by id, returning them
 * with the root as an OverlayBinding. If either view is missing, it throws a NullPointerException
 * that names the missing view's resource.
 */
package com.pelvivel.app.cylador.ui.splash;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.ui2.OverlayBinding;

import com.pelvora.funcutout.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashBindingInitializer extends Lambda implements Function0 {
    public final Activity activity;

    public SplashBindingInitializer(Activity activity2) {
        super(0);
        activity = activity2;
    }

    @Override
    public OverlayBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "this.layoutInflater");
        View inflate = layoutInflater.inflate(R.layout.activity_splash, null, false);
        // i follows the id being looked up, so the thrown message names the first missing view.
        int i = R.id.app_name;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.app_name);
        if (imageView != null) {
            i = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(inflate, R.id.toolbar);
            if (toolbar != null) {
                // The root must be a ConstraintLayout for this cast to succeed; the toolbar is
                // kept as a plain View.
                return new OverlayBinding((ConstraintLayout) inflate, imageView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
