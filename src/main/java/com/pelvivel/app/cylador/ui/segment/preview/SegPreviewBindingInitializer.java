/*
 * Inflates the preview layout and looks up each required child view by id in a fixed order,
 * returning a SegPreviewBinding made from the root and those children. The lookups are nested, so
 * the first view that is missing stops the chain. The method then throws a NullPointerException
 * naming that view's resource id, so a layout edit that removes or renames a view fails at the
 * first binding access rather than later. SegPreviewActivity runs it lazily through its binding
 * field.
 */
package com.pelvivel.app.cylador.ui.segment.preview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import databinding.SegPreviewBinding;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.widget.AppToolBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SegPreviewBindingInitializer extends Lambda implements Function0 {
    /**
     * The activity whose layout inflater is used; the inflated root is not attached to it here.
     */
    public final Activity activity;

    public SegPreviewBindingInitializer(Activity activity2) {
        super(0);
        activity = activity2;
    }

    @Override
    public SegPreviewBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "this.layoutInflater");
        // Passing a null parent and false means the root is returned unattached; the activity adds
        // it later through setContentView.
        View inflate = layoutInflater.inflate(R.layout.activity_seg_preview, null, false);
        // i always holds the id currently being looked up, so when a lookup fails the error names
        // that view; for example, a missing iv_add leaves i at R.id.iv_add when control falls
        // through to the throw.
        int i = R.id.btn_making;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_making);
        if (textView != null) {
            i = R.id.cv_content;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cv_content);
            if (cardView != null) {
                i = R.id.fl_content;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_content);
                if (frameLayout != null) {
                    i = R.id.iv_add;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_add);
                    if (imageView != null) {
                        i = R.id.iv_preview;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_preview);
                        if (imageView2 != null) {
                            i = R.id.iv_vip_level;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_vip_level);
                            if (imageView3 != null) {
                                i = R.id.ll_bottom;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_bottom);
                                if (linearLayout != null) {
                                    i = R.id.rv_head_list;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_head_list);
                                    if (recyclerView != null) {
                                        i = R.id.toolbar;
                                        AppToolBar appToolBar = (AppToolBar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                        if (appToolBar != null) {
                                            i = R.id.tv_last_chartlet;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_last_chartlet);
                                            if (textView2 != null) {
                                                // The root must be a FrameLayout or this cast throws
                                                // ClassCastException, and the arguments must follow
                                                // the order of SegPreviewBinding's constructor.
                                                return new SegPreviewBinding((FrameLayout) inflate, textView, cardView, frameLayout, imageView, imageView2, imageView3, linearLayout, recyclerView, appToolBar, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
