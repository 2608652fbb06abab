/*
 * Builds the detect screen's CardFrameBinding when invoked as a no-argument Kotlin function, which
 * lets it back a lazy property. It inflates the layout and then looks up four required child views
 * in a fixed order. The first one that is missing stops the chain and is named in the thrown
 * exception.
 */
package com.pelvivel.app.cylador.ui.segment.detect;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.widget.AppToolBar;

import app.ui2.CardFrameBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class BindingInflater extends Lambda<CardFrameBinding> implements Function0<CardFrameBinding> {
    /**
     * Supplies the layout inflater, so inflation is put off until invoke runs.
     */
    public final Activity activity;

    public BindingInflater(Activity activity) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public CardFrameBinding invoke() {
        LayoutInflater layoutInflaterUse = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflaterUse, "this.layoutInflater");
        // With a null parent and attachToRoot false, the layout's own root comes back, and the
        // activity later sets it as the content view.
        View view = layoutInflaterUse.inflate(R.layout.activity_seg_detect, null, false);
        // id always holds the ID currently being looked up. For example, if cv_content is found
        // but fl_content is not, id is fl_content when control falls through to the throw.
        int id = R.id.cv_content;
        CardView cvContent = (CardView) ViewBindings.findChildViewById(view, R.id.cv_content);
        if (cvContent != null) {
            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_content);
            if (flContent != null) {
                id = R.id.iv_image;
                ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
                if (ivImage != null) {
                    id = R.id.toolbar;
                    AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        return new CardFrameBinding((FrameLayout) view, cvContent, flContent, ivImage, toolbar);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer ID into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
