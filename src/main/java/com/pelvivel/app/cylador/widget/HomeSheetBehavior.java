package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * The home screen's bottom sheet: a BottomSheetBehavior whose peek height is the one asked for
 * plus the bottom gesture inset (insetBottom, kept by HomeSheetInsetsListener).
 */
public class HomeSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public int insetBottom;
    /** The sheet's background, whose corners HomeSheetAnimatorListener interpolates. */
    public MaterialShapeDrawable shapeDrawable;
    /** The part of insetBottom already added to the peek height. */
    private int appliedInset;

    public HomeSheetBehavior() {
        super();
    }

    public HomeSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the peek height again after insetBottom changed, the inset counted once. */
    public void updateInsets(boolean animate) {
        if (getPeekHeight() != PEEK_HEIGHT_AUTO) {
            setPeekHeight(getPeekHeight() - appliedInset + insetBottom, animate);
            appliedInset = insetBottom;
        }
    }

    /** Called with the window insets of the sheet. */
    public interface InsetsCallback {
    }

    /** The sheet's padding when its insets listener was set. */
    public static class Padding {
        public int start;

        public Padding(int start) {
            this.start = start;
        }
    }
}
