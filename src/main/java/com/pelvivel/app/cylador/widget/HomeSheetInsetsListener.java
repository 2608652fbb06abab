/*
 * Feeds the bottom mandatory system gesture inset into a HomeSheetBehavior. On each insets pass it
 * stores the value in insetBottom and calls updateInsets(false), then returns the insets unchanged
 * so they keep propagating.
 */
package com.pelvivel.app.cylador.widget;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class HomeSheetInsetsListener implements OnApplyWindowInsetsListener {
    public final HomeSheetBehavior.InsetsCallback callback;
    public final HomeSheetBehavior.Padding insetsListener;
    public HomeSheetInsetsListener(HomeSheetBehavior.InsetsCallback callback, HomeSheetBehavior.Padding insetsListener) {
        this.callback = callback;
        this.insetsListener = insetsListener;
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        HomeSheetBehavior.InsetsCallback sheetCallback = callback;
        int start = insetsListener.start;
        // The callback must be a HomeSheetCallback, or this cast throws ClassCastException.
        HomeSheetCallback callback = (HomeSheetCallback) sheetCallback;
        callback.behavior.insetBottom = insets.getMandatorySystemGestureInsets().bottom;
        callback.behavior.updateInsets(false);
        return insets;
    }
}
