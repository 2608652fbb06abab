package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Two dialogs share this class. For dialog_seg_detect, tvResultTip is the progress text
 * (tv_detecting) and ivLoading the photo being checked; for dialog_face_not_detected, tvResultTip
 * is the retry button (mb_retry) and tvResultTip1 the tip that a caller may replace.
 */
public final class DetectDialogBinding implements ViewBinding {
    public final View root;
    public final ImageView ivLoading;
    public final TextView tvResultTip;
    public final TextView tvResultTip1;
    /** The ring that turns while the check runs; null in dialog_face_not_detected. */
    public final View spinner;

    public DetectDialogBinding(ConstraintLayout root, LottieAnimationView circleProgress, ImageView ivLoading, ImageView ivLoadingSmall, TextView tvDetecting, TextView tvReadyTake) {
        this.root = root;
        this.ivLoading = ivLoading;
        this.tvResultTip = tvDetecting;
        this.tvResultTip1 = tvReadyTake;
        this.spinner = circleProgress;
    }

    public DetectDialogBinding(FrameLayout root, ImageView ivFace, TextView mbRetry, TextView tvResultTip, TextView tvResultTip1, TextView tvResultTip2) {
        this.root = root;
        this.ivLoading = ivFace;
        this.tvResultTip = mbRetry;
        this.tvResultTip1 = tvResultTip1;
        this.spinner = null;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
