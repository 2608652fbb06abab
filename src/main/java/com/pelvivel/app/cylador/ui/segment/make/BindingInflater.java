/*
 * Builds the make screen's ProgressCardBinding when invoked as a no-argument Kotlin function, for
 * use behind a lazy property. It inflates the layout without a parent and then checks seven
 * required child views in a fixed order: card, Lottie view, image, guideline, progress bar,
 * toolbar and status text. At each step the ID being sought is recorded, so the first missing view
 * ends the chain and is named in the thrown exception. Only when all seven are found is the
 * binding returned, with the root cast to ConstraintLayout.
 */
package com.pelvivel.app.cylador.ui.segment.make;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.widget.AppToolBar;

import app.ui2.ProgressCardBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class BindingInflater extends Lambda<ProgressCardBinding> implements Function0<ProgressCardBinding> {
    /**
     * Supplies the layout inflater, so inflation waits until invoke is called.
     */
    public final Activity activity;

    public BindingInflater(Activity activity) {
        // Arity 0 marks invoke as taking no arguments for the Kotlin Lambda base.
        super(0);
        this.activity = activity;
    }

    @Override
    public ProgressCardBinding invoke() {
        LayoutInflater layoutInflaterUse = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflaterUse, "this.layoutInflater");
        // A null parent with attachToRoot false returns the layout root itself, which the activity
        // then passes to setContentView.
        View view = layoutInflaterUse.inflate(R.layout.activity_seg_make, null, false);
        // id tracks the lookup in progress. For example, if the card, Lottie view and image are
        // found but the guideline is not, id is line when control reaches the throw.
        int id = R.id.cv_content;
        CardView cvContent = (CardView) ViewBindings.findChildViewById(view, R.id.cv_content);
        if (cvContent != null) {
            id = R.id.iv_face;
            LottieAnimationView ivFace = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_face);
            if (ivFace != null) {
                id = R.id.iv_image;
                ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
                if (ivImage != null) {
                    id = R.id.line;
                    // The guideline is required even though it only positions other views; if it
                    // is absent, binding creation fails like any other missing view.
                    Guideline line = (Guideline) ViewBindings.findChildViewById(view, R.id.line);
                    if (line != null) {
                        id = R.id.progress;
                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                        if (progress != null) {
                            id = R.id.toolbar;
                            AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.tv_detecting;
                                TextView tvDetecting = (TextView) ViewBindings.findChildViewById(view, R.id.tv_detecting);
                                if (tvDetecting != null) {
                                    // The cast to ConstraintLayout is correct only if the layout's
                                    // root is that type; any other root type throws
                                    // ClassCastException.
                                    return new ProgressCardBinding((ConstraintLayout) view, cvContent, ivFace, ivImage, line, progress,
                                            toolbar, tvDetecting);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the resource name identifies which of the
        // seven views was missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
