/*
 * Inflates the main screen layout into a TabPagerBinding. MainActivity passes it to LazyKt.lazy,
 * so inflation runs once, on the first getBinding call. Each required child is looked up in turn,
 * and a missing one stops the build with an exception that names it.
 */
package com.pelvivel.app.cylador.ui.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvora.funcutout.R;
import com.google.android.material.tabs.TabLayout;

import app.ui2.TabPagerBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityBindingFactory extends Lambda implements Function0 {
    public final Activity activity;


    public ActivityBindingFactory(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final TabPagerBinding invoke() {
        LayoutInflater inflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "this.layoutInflater");
        // The layout is inflated with no parent, because the caller attaches the root later
        // through setContentView.
        View rootView = inflater.inflate(R.layout.activity_main, null, false);

        // id always holds the id being looked up. When a lookup returns null, the message after
        // the ifs names that view: if only the pager is absent, it names view_pager.
        int id = R.id.bottom_layout;
        TabLayout bottomLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 != null) {
                return new TabPagerBinding((ConstraintLayout) rootView, bottomLayout, viewPager2);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
