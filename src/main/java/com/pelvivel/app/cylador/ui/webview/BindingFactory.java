/*
 * Builds the view binding for the web-view screen. invoke inflates activity_web_view, looks up the
 * back button, title and toolbar by ID, and wraps them with the root in a LinearTextBinding.
 * WebViewActivity passes an instance to a Kotlin lazy, so this runs once, on the first getBinding
 * call in onCreate.
 */
package com.pelvivel.app.cylador.ui.webview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui2.LinearTextBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function0 {

    public final Activity activity;

    public BindingFactory(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater2 = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater2, "this.layoutInflater");
        // The layout is inflated with no parent, so nothing is attached here; the activity
        // attaches the root later through setContentView.
        View inflate = layoutInflater2.inflate(com.pelvora.funcutout.R.layout.activity_web_view, null, false);
        // missingId is updated before each lookup, so if a view is absent the exception below
        // names the first absent ID.
        int missingId = com.pelvora.funcutout.R.id.back_btn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.pelvora.funcutout.R.id.back_btn);
        if (imageView != null) {
            missingId = com.youth.banner.R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.youth.banner.R.id.title);
            if (textView != null) {
                missingId = com.pelvora.funcutout.R.id.toolbar;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.pelvora.funcutout.R.id.toolbar);
                if (constraintLayout != null) {
                    // The layout's root must be a LinearLayout, or this cast fails.
                    return new LinearTextBinding((LinearLayout) inflate, imageView, textView, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
