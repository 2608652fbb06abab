/*
 * Carries a SymmetryBottomSheetBehavior so SymmetryInsetsListener can reach it by casting the
 * callback.
 */
package com.pelvivel.app.cylador.widget;

public class SymmetryCallback implements SymmetryBottomSheetBehavior.InsetsCallback {
    public final SymmetryBottomSheetBehavior behavior;
    public SymmetryCallback(SymmetryBottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
