/*
 * Feeds the bottom mandatory system gesture inset into a SymmetryBottomSheetBehavior. On each
 * insets pass it stores the value in insetBottom and calls updateInsets(false), then returns the
 * insets unchanged so they keep propagating.
 */
package com.pelvivel.app.cylador.widget;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class SymmetryInsetsListener implements OnApplyWindowInsetsListener {
    public final SymmetryBottomSheetBehavior.InsetsCallback callback;
    public final SymmetryBottomSheetBehavior.Padding insetsListener;
    public SymmetryInsetsListener(SymmetryBottomSheetBehavior.InsetsCallback callback, SymmetryBottomSheetBehavior.Padding insetsListener) {
        this.callback = callback;
        this.insetsListener = insetsListener;
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SymmetryBottomSheetBehavior.InsetsCallback sheetCallback = callback;
        int start = insetsListener.start;
        // The callback must be a SymmetryCallback, or this cast throws ClassCastException.
        SymmetryCallback callback = (SymmetryCallback) sheetCallback;
        callback.behavior.insetBottom = insets.getMandatorySystemGestureInsets().bottom;
        callback.behavior.updateInsets(false);
        return insets;
    }
}
