/*
 * Inflates the resource manager layout into a TabBinding for ResourceManagerActivity's lazy
 * binding. Eight child views are looked up in a fixed order through nested null checks. Only when
 * all eight are found is the binding built, with the root cast to ConstraintLayout. Otherwise
 * control falls out of the nesting, and an exception names the view that was missing.
 */
package com.pelvivel.app.cylador.ui.resourcemanager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvora.funcutout.R;
import com.google.android.material.tabs.TabLayout;

import app.ui2.TabBinding;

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
    public final TabBinding invoke() {
        LayoutInflater inflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "this.layoutInflater");
        // The layout is inflated without a parent so that setContentView can attach the root
        // later.
        View rootView = inflater.inflate(R.layout.activity_resource_manager, null, false);

        // id is reassigned before each lookup, so it always holds the id of the last view tried,
        // and a null result skips to the throw with that id. If back_btn through toolbar exist but
        // view_pager is absent, the message ends with view_pager's resource name in
        // package:id/entry form.
        int id = R.id.back_btn;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (backBtn != null) {
            id = R.id.member_layout;
            LinearLayout memberLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (memberLayout != null) {
                id = R.id.open_member;
                TextView tvOpenMember = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvOpenMember != null) {
                    id = R.id.state_text;
                    TextView stateText = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (stateText != null) {
                        id = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, id);
                        if (tabLayout != null) {
                            id = R.id.tip;
                            TextView tvTip = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (tvTip != null) {
                                id = R.id.toolbar;
                                ConstraintLayout toolbar = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.view_pager;
                                    // No cast is needed here, because the generic lookup infers
                                    // ViewPager2 from the assignment.
                                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        return new TabBinding((ConstraintLayout)rootView, backBtn, memberLayout, tvOpenMember, stateText, tabLayout, tvTip, toolbar, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the saved id into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
