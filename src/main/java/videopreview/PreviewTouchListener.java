package videopreview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A touch on the first-run guide stops its animation and hides it; the touch goes no further.
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final LottieAnimationView lottieView;
    public final View overlay;

    public PreviewTouchListener(LottieAnimationView lottieView, View overlay) {
        this.lottieView = lottieView;
        this.overlay = overlay;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        lottieView.cancelAnimation();
        overlay.setVisibility(View.GONE);
        return true;
    }
}
