package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of several small layouts of the same shape (a root and five views); each constructor
 * binds one layout and sets the fields that layout has. For dialog_seg_detect, tvResultTip is the
 * progress text (tv_detecting), ivLoading the photo being checked and spinner the turning ring; for
 * dialog_face_not_detected, tvResultTip is the retry button (mb_retry) and tvResultTip1 the tip that
 * a caller may replace.
 */
public final class DetectDialogBinding implements ViewBinding {
    public final View root;
    public ImageView ivBack;
    public ImageView ivSubTitle;
    public TextView tvBack;
    public TextView tvSubTitle;
    public TextView tvTitle;
    public ImageView ivLoading;
    public TextView tvResultTip;
    public TextView tvResultTip1;
    public View spinner;

    /** include_toolbar. */
    public DetectDialogBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivSubTitle, TextView tvBack,
            TextView tvSubTitle, TextView tvTitle) {
        this.root = rootView;
        this.ivBack = ivBack;
        this.ivSubTitle = ivSubTitle;
        this.tvBack = tvBack;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /** dialog_seg_detect. */
    public DetectDialogBinding(ConstraintLayout root, LottieAnimationView circleProgress, ImageView ivLoading, ImageView ivLoadingSmall, TextView tvDetecting, TextView tvReadyTake) {
        this.root = root;
        this.ivLoading = ivLoading;
        this.tvResultTip = tvDetecting;
        this.tvResultTip1 = tvReadyTake;
        this.spinner = circleProgress;
    }

    /** dialog_face_not_detected. */
    public DetectDialogBinding(FrameLayout root, ImageView ivFace, TextView mbRetry, TextView tvResultTip, TextView tvResultTip1, TextView tvResultTip2) {
        this.root = root;
        this.ivLoading = ivFace;
        this.tvResultTip = mbRetry;
        this.tvResultTip1 = tvResultTip1;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
