/*
 * Debounced click handler for a face thumbnail at a fixed position: while the fragment's
 * isModifying flag is set it shows a "processing, please wait" toast and does nothing else,
 * otherwise it calls ModifyAgeFragment.launchFaceAction with that position.
 */
package app.fenvanix;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;

import com.google.android.material.imageview.ShapeableImageView;

import app.ext.ContextExtKt;
import app.ext.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class FaceItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = ViewExtKt.getLastClickTime(view);
        // Strict comparison: with an interval of 500 ms a click exactly 500 ms after the last one
        // is dropped; Checkable views skip the check.
        if (currentTimeMillis - lastClickTime > intervalMillis || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, currentTimeMillis);
        } else {
            return;
        }
        // The view must be a ShapeableImageView or this cast throws ClassCastException.
        final ShapeableImageView shapeableImageView = (ShapeableImageView) view;
        if (fragment.isModifying) {
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ContextExtKt.showToast(requireContext, "正在处理,请稍候...");
            return;
        }
        ModifyAgeFragment.launchFaceAction(fragment, position);
    }

    public FaceItemClickListener(View view, long intervalMillis, ModifyAgeFragment fragment, int position) {
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.fragment = fragment;
        this.position = position;
    }

    public final long intervalMillis;
    public final View view;
    public final ModifyAgeFragment fragment;
    public final int position;
}
