/*
 * Retry handler for the face-not-detected dialog: it removes the activity's detect fragment when
 * one is registered under the tag "tag_detect_dialog", dismisses the dialog and returns to the
 * camera with switchToCamera(true).
 */
package app.fenvanix;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.detect.DetectFragment;
import app.dialog.RetryCallback;
import app.dialog.FaceNotDetectedDialog;
import app.ui.BaseDialogFragment;

import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetectCallback implements RetryCallback {
    @Override
    public final void retry() {
        FenvaNixActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BaseDialogFragment dialogThisApply = dialog;
        Intrinsics.checkNotNullParameter(dialogThisApply, "$this_apply");
        // 关闭Fragment
        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
        // The tag lookup only decides whether to remove; the fragment actually removed is the
        // activity's detectFragment field, which must then be initialized or an
        // UninitializedPropertyAccessException is thrown.
        Fragment fragmentByTag = fragmentManager.findFragmentByTag("tag_detect_dialog");
        if (fragmentByTag != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            FenvaNixActivity this$02 = activity;
            DetectFragment detectFragment = this$02.detectFragment;
            if (detectFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detectFragment");
                throw null;
            }
            fragmentTransaction.remove(detectFragment);
            fragmentTransaction.commit();
        }
        // The dialog is dismissed and the camera restored whether or not a fragment was found.
        dialogThisApply.dismissDialog();
        activity.switchToCamera(true);
    }

    public DetectCallback(FenvaNixActivity activity, FaceNotDetectedDialog dialog, String faceUrl) {
        this.activity = activity;
        this.dialog = dialog;
        this.faceUrl = faceUrl;
    }

    /**
     * FaceNotDetectedDialog is a BaseDialogFragment (retry assigns it to one), which is how retry
     * can call dismissDialog on it.
     */
    public final FaceNotDetectedDialog dialog;
    public final FenvaNixActivity activity;
    public final String faceUrl;
}
