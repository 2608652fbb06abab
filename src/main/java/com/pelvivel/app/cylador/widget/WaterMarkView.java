/*
 * FrameLayout that inflates a watermark layout holding a space and two image views, binds them,
 * and sets the watermark image from the XML attribute. Callers configure either image by passing a
 * block to setClose or setWaterMark, and getWaterMark returns the drawable while it is shown. A
 * click on the iv_close view goes to a ClickDispatcher built with this view.
 */
package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.action.ClickDispatcher;
import app.ui2.SpaceImageBinding;

import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WaterMarkView extends FrameLayout {

    public final SpaceImageBinding binding;

    public final SpaceImageBinding getBinding() {
        return binding;
    }

    public final Drawable getWaterMark() {
        SpaceImageBinding binding = this.binding;
        Intrinsics.checkNotNullExpressionValue(binding.imageRight, "binding.ivWaterMark");
        // Visibility 0 is View.VISIBLE; when the image is invisible or gone, this returns null
        // even if a drawable is set.
        if ((binding.imageRight.getVisibility() == 0 ? 1 : 0) != 0) {
            return binding.imageRight.getDrawable();
        } else {
            return null;
        }
    }

    /**
     * The block receives the bound ImageView itself, so any changes it makes apply to the view
     * directly.
     */
    public final void setClose(Function1<? super ImageView, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        ImageView ivClose = binding.imageLeft;
        Intrinsics.checkNotNullExpressionValue(ivClose, "binding.ivClose");
        block.invoke(ivClose);
    }

    public final void setWaterMark(Function1<? super ImageView, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        ImageView ivWaterMark = binding.imageRight;
        Intrinsics.checkNotNullExpressionValue(ivWaterMark, "binding.ivWaterMark");
        block.invoke(ivWaterMark);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // Inflating with this as parent, but without attaching, applies the FrameLayout layout
        // params from the XML root; addView then attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_water_mark, this, false);
        addView(view);
        // missingId follows each lookup, so the exception at the end names the first view the
        // layout lacks.
        int missingId = com.youth.banner.R.id.center;
        Space space = (Space) ViewBindings.findChildViewById(view, com.youth.banner.R.id.center);
        if (space != null) {
            missingId = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (ivClose != null) {
                missingId = R.id.iv_water_mark;
                ImageView ivWaterMark = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_water_mark);
                if (ivWaterMark != null) {
                    // The binding field is assigned only on this path; any absent view makes the
                    // constructor throw instead.
                    this.binding = new SpaceImageBinding((ConstraintLayout) view, space, ivClose, ivWaterMark);

                    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaterMarkView);
                    // Index 0 is the first attribute in R.styleable.WaterMarkView. If unset,
                    // resourceId is 0 and setImageResource(0) leaves the image empty.
                    int resourceId = ta.getResourceId(0, DEFAULT_VALUE);
                    // The TypedArray is recycled as soon as its one attribute is read.
                    ta.recycle();
                    ivWaterMark.setImageResource(resourceId);
                    ivClose.setOnClickListener(new ClickDispatcher(this));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    public static final int DEFAULT_VALUE = 0;
}
