/*
 * Builds the view binding for the video-making screen the first time the activity's binding lazy
 * asks for it. It inflates activity_video_make with no parent, looks up six required child views
 * in a fixed order and wraps them with the root in a ToolbarProgressBinding. A lookup that returns
 * null stops the chain, and the method throws an exception that names the missing view.
 */
package com.pelvivel.app.cylador.ui.video.make;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.app.cylador.widget.AppToolBar;

import app.ui2.ToolbarProgressBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BindingFactory extends Lambda implements Function0 {
    private final Activity activity;

    public BindingFactory(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ToolbarProgressBinding invoke() {
        LayoutInflater inflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "this.layoutInflater");
        // The layout is inflated without a parent and without attaching, so the caller decides
        // where the root goes; DrabeRiaActivity passes it to setContentView.
        View root = inflater.inflate(com.pelvora.funcutout.R.layout.activity_video_make, null, false);
        // i always holds the id of the view being looked up, so after a failed lookup it names
        // that view. For example, if fl_video is missing, i is R.id.fl_video when the chain falls
        // through, and the message ends with that id's resource name.
        int i = com.pelvora.funcutout.R.id.cv_content;
        CardView cvContent = (CardView) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.cv_content);
        if (cvContent != null) {
            i = com.pelvora.funcutout.R.id.fl_video;
            FrameLayout flVideo = (FrameLayout) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.fl_video);
            if (flVideo != null) {
                i = com.pelvora.funcutout.R.id.iv_face;
                LottieAnimationView ivFace = (LottieAnimationView) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.iv_face);
                if (ivFace != null) {
                    i = com.pelvora.funcutout.R.id.progress;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.progress);
                    if (progress != null) {
                        i = com.pelvora.funcutout.R.id.toolbar;
                        AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.toolbar);
                        if (toolbar != null) {
                            i = com.pelvora.funcutout.R.id.tv_detecting;
                            TextView tvDetecting = (TextView) ViewBindings.findChildViewById(root, com.pelvora.funcutout.R.id.tv_detecting);
                            if (tvDetecting != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one or this cast throws.
                                return new ToolbarProgressBinding((ConstraintLayout) root, cvContent, flVideo,
                                        ivFace, progress, toolbar, tvDetecting);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed, and i still holds the id that was not found.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
