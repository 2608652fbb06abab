/*
 * Carries a HomeSheetBehavior so HomeSheetInsetsListener can reach it by casting the callback.
 */
package com.pelvivel.app.cylador.widget;

public class HomeSheetCallback implements HomeSheetBehavior.InsetsCallback {
    public final HomeSheetBehavior behavior;
    public HomeSheetCallback(HomeSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
