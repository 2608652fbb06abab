/*
 * Builds the save-success screen's binding: it inflates the layout, looks up each required child
 * by ID in a fixed order and wraps them in a ToolbarBinding. The lookups are nested, so the first
 * missing view stops the chain, and id still holds that view's ID for the error message.
 * SaveSuccessActivity uses this as its lazy binding initializer, so it runs once, on first access.
 */
package com.pelvivel.app.cylador.ui.video.result;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.widget.AppToolBar;

import app.ui2.ToolbarBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class SaveSuccessBindingInitializer extends Lambda implements Function0 {
    public final Activity activity;

    public SaveSuccessBindingInitializer(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // Inflated with no parent and not attached, so the caller attaches the root itself through
        // setContentView.
        View rootView = layoutInflater.inflate(R.layout.fragment_suceess, null, false);
        // id is reassigned before each lookup and must stay in step with the view being checked,
        // or the error would name the wrong view.
        int id = R.id.cl_save_no_water;
        ConstraintLayout clSaveNoWater = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clSaveNoWater != null) {
            // The root must be a ConstraintLayout or this cast throws ClassCastException. It is
            // passed as both the first and third binding argument.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.iv_save_no_water;
            AppCompatImageView ivSaveNoWater = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSaveNoWater != null) {
                id = R.id.iv_saved;
                AppCompatImageView ivSaved = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivSaved != null) {
                    id = R.id.toolbar;
                    AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.tv_save_no_water;
                        AppCompatTextView tvSaveNoWater = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvSaveNoWater != null) {
                            id = R.id.tv_saved;
                            AppCompatTextView tvSaved = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvSaved != null) {
                                id = R.id.tv_saved_tip;
                                AppCompatTextView tvSavedTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvSavedTip != null) {
                                    return new ToolbarBinding(rootLayout, clSaveNoWater, rootLayout, ivSaveNoWater, ivSaved, toolbar, tvSaveNoWater, tvSaved, tvSavedTip);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if iv_saved is absent, id still equals R.id.iv_saved here, so the exception
        // names that resource; getResourceName itself throws if the ID has no resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
