package com.pelvivel.app.cylador.widget;

import android.view.View;

import e1.m_2;
import e1.z_2;

/**
 * Stores a value from the insets into the behavior's insetBottom and reapplies insets. The insets
 * are returned unchanged.
 */
public class HomeSheetInsetsListener implements m_2 {
    public final HomeSheetBehavior.InsetsCallback callback;
    public final HomeSheetBehavior.Padding insetsListener;
    public HomeSheetInsetsListener(HomeSheetBehavior.InsetsCallback callback, HomeSheetBehavior.Padding insetsListener) {
        this.callback = callback;
        this.insetsListener = insetsListener;
    }
    @Override
    public z_2 a(View view, z_2 insets) {
        HomeSheetBehavior.InsetsCallback sheetCallback = callback;
        int start = insetsListener.start;
        // callback must be a HomeSheetCallback; any other InsetsCallback throws
        // ClassCastException.
        HomeSheetCallback callback = (HomeSheetCallback) sheetCallback;
        callback.behavior.insetBottom = insets.a().d;
        callback.behavior.updateInsets(false);
        return insets;
    }
}
