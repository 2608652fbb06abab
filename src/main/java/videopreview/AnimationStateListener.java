package videopreview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Ends the first-run guide: when its animation has played, the overlay that holds it goes away.
 */
public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final LottieAnimationView lottieView;
    public final View overlay;

    public AnimationStateListener(LottieAnimationView lottieView, View overlay) {
        this.lottieView = lottieView;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        lottieView.removeAnimatorListener(this);
        overlay.setVisibility(View.GONE);
    }
}
