package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The same bottom sheet as HomeSheetBehavior, under the name the symmetric sheet's listeners use.
 */
public class SymmetryBottomSheetBehavior<V extends View> extends HomeSheetBehavior<V> {

    public SymmetryBottomSheetBehavior() {
        super();
    }

    public SymmetryBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
