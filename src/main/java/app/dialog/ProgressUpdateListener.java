package app.dialog;

import android.animation.ValueAnimator;

/** Turns SegDetectDialog's progress ring to the animator's angle, one full turn a cycle. */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SegDetectDialog dialog;

    public ProgressUpdateListener(SegDetectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (dialog.binding != null && dialog.binding.spinner != null) {
            dialog.binding.spinner.setRotation((Float) animation.getAnimatedValue());
        }
    }
}
