package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Four layouts share this class: include_toolbar (mode 0), dialog_video_cancel (mode 1),
 * dialog_seg_detect (mode 2) and dialog_face_not_detected (mode 3). Fields a mode has no view for
 * stay null. In mode 2 tvResultTip is the progress text (tv_detecting) and ivLoading the photo being
 * checked; in mode 3 tvResultTip is the retry button (mb_retry), which takes the retry click, and
 * ivLoading the face.
 */
public final class DetectDialogBinding implements ViewBinding {
    public final ViewGroup root;
    // Which of the layouts sharing this class was bound.
    public final int mode;
    public final ImageView ivBack;
    public final ImageView ivSubTitle;
    public final TextView tvBack;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final TextView cancel;
    public final ImageView close;
    public final TextView confirm;
    public final ImageView ivLoading;
    public final TextView tvResultTip;
    public final TextView tvResultTip1;
    /** The ring that turns while the check runs (mode 2). */
    public final View spinner;

    public DetectDialogBinding(ConstraintLayout root, ImageView ivBack, ImageView ivSubTitle, TextView tvBack, TextView tvSubTitle, TextView tvTitle) {
        this(root, 0, ivBack, ivSubTitle, tvBack, tvSubTitle, tvTitle, null, null, null, null, null, null, null);
    }

    public DetectDialogBinding(ConstraintLayout root, View bg, TextView cancel, ImageView close, TextView confirm, TextView textView) {
        this(root, 1, null, null, null, null, null, cancel, close, confirm, null, null, null, null);
    }

    public DetectDialogBinding(ConstraintLayout root, LottieAnimationView circleProgress, ImageView ivLoading, ImageView ivLoadingSmall, TextView tvDetecting, TextView tvReadyTake) {
        this(root, 2, null, null, null, null, null, null, null, null, ivLoading, tvDetecting, tvReadyTake, circleProgress);
    }

    public DetectDialogBinding(FrameLayout root, ImageView ivFace, TextView mbRetry, TextView tvResultTip, TextView tvResultTip1, TextView tvResultTip2) {
        this(root, 3, null, null, null, null, null, null, null, null, ivFace, mbRetry, tvResultTip1, null);
    }

    private DetectDialogBinding(ViewGroup root, int mode, ImageView ivBack, ImageView ivSubTitle, TextView tvBack, TextView tvSubTitle, TextView tvTitle,
                                TextView cancel, ImageView close, TextView confirm, ImageView ivLoading, TextView tvResultTip, TextView tvResultTip1,
                                View spinner) {
        this.root = root;
        this.mode = mode;
        this.ivBack = ivBack;
        this.ivSubTitle = ivSubTitle;
        this.tvBack = tvBack;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.cancel = cancel;
        this.close = close;
        this.confirm = confirm;
        this.ivLoading = ivLoading;
        this.tvResultTip = tvResultTip;
        this.tvResultTip1 = tvResultTip1;
        this.spinner = spinner;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
