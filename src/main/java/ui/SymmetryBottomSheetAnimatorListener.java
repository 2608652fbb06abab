/*
 * Drives the symmetry bottom sheet's shape from an animator by passing each animated float to the
 * behavior's shape drawable as its interpolation.
 */
package ui;

import android.animation.ValueAnimator;

import com.pelvivel.app.cylador.widget.SymmetryBottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

public class SymmetryBottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SymmetryBottomSheetBehavior behavior;

    public SymmetryBottomSheetAnimatorListener(SymmetryBottomSheetBehavior symmetryBottomSheetBehavior) {
        this.behavior = symmetryBottomSheetBehavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Requires the animator to produce Float values, or the cast fails.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Fetched anew on each frame; when the behavior has no drawable the frame is skipped.
        MaterialShapeDrawable shapeDrawable = this.behavior.shapeDrawable;
        if (shapeDrawable != null) {
            shapeDrawable.setInterpolation(floatValue);
        }
    }
}
