/*
 * Builds the video result screen's binding: it inflates activity_video_result, finds each required
 * child by ID in a fixed order and wraps them with the root in a VideoResultBinding. Because the
 * lookups are nested, the first missing view ends the chain with an exception naming it.
 * VideoResultActivity uses this as a lazy initializer, so inflation happens once, on the first
 * getBinding call.
 */
package com.pelvivel.app.cylador.ui.video.result;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.widget.AppToolBar;
import com.pelvivel.app.cylador.widget.WaterMarkView;

import databinding.VideoResultBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class VideoResultBindingInitializer extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // No parent and not attached; the activity attaches the root through setContentView.
        View rootView = layoutInflater.inflate(R.layout.activity_video_result, null, false);
        // id tracks the view currently being checked so the failure path can report it, so any
        // added lookup must set it first.
        int id = R.id.btn_save;
        ConstraintLayout btnSave = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (btnSave != null) {
            id = R.id.date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText != null) {
                id = R.id.fl_content;
                FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flContent != null) {
                    id = R.id.iv_back_home;
                    ImageView ivBackHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivBackHome != null) {
                        id = R.id.line;
                        Guideline line = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (line != null) {
                            id = R.id.save_text;
                            TextView saveText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (saveText != null) {
                                id = R.id.toolbar;
                                AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.wmv_water_mark;
                                    WaterMarkView wmvWaterMark = (WaterMarkView) ViewBindings.findChildViewById(rootView, id);
                                    if (wmvWaterMark != null) {
                                        // The root is cast to ConstraintLayout only here, so a
                                        // layout with another root type throws ClassCastException
                                        // after every lookup has succeeded.
                                        return new VideoResultBinding((ConstraintLayout)rootView, btnSave, dateText, flContent, ivBackHome, line, saveText, toolbar, wmvWaterMark);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: with every view present except wmv_water_mark, id equals R.id.wmv_water_mark
        // here and the message ends with that resource's full name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Used only to reach the layout inflater when invoke runs.
     */
    public final Activity activity;

    public VideoResultBindingInitializer(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
