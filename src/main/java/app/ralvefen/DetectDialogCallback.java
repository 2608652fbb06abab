/*
 * Handles retry from the no-face dialog. It closes that dialog and the loading indicator, then
 * offers the camera-or-picture choice again. Each choice opens the image picker, mode 0 for camera
 * and mode 1 for picture, inside the activity's container view. The picked path is then shown as
 * the face image and sent to detection. The two Function0 references keep the activity as their
 * bound receiver. The two Function1 callbacks keep it in a field.
 */
package app.ralvefen;

import android.net.Uri;

import app.ui.ImagePicker;

import com.pelvivel.app.cylador.ui.video.detect.RalveFenActivity;

import app.dialog.FaceNotDetectedDialog;
import app.dialog.RetryCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

public final class DetectDialogCallback implements RetryCallback {
    public final FaceNotDetectedDialog dialog;
    public final RalveFenActivity activity;

    public DetectDialogCallback(FaceNotDetectedDialog face, RalveFenActivity vd) {
        this.dialog = face;
        this.activity = vd;
    }

    @Override
    public void retry() {
        // Both overlays are closed before the choice dialog appears, so the retry choice never
        // opens on top of the stale no-face dialog or spinner.
        dialog.dismissDialog();
        activity.dismissLoading();
        activity.showConfirmDialog(new OnCamera(activity), new OnPicture(activity));
    }

    public static final class OnCamera extends FunctionReferenceImpl implements Function0 {
        public OnCamera(Object receiver) {
            // Bound to the activity as receiver; invoke() reads it back.
            super(0, receiver, RalveFenActivity.class, "onCamera", "onCamera()V", 0);
        }

        @Override
        public Object invoke() {
            // The receiver is the activity passed to the constructor. The cast fails if anything
            // else was bound.
            RalveFenActivity activity = (RalveFenActivity) this.receiver;
            // The container's view id tells the picker where to attach. The picked path arrives
            // later through CameraPickCallback.invoke.
            ImagePicker.showImagePicker(activity, 0, activity.getBinding().container.getId(), false,
                    new CameraPickCallback(activity), 4, null);
            return Unit.INSTANCE;
        }
    }

    public static final class OnPicture extends FunctionReferenceImpl implements Function0 {
        public OnPicture(Object receiver) {
            super(0, receiver, RalveFenActivity.class, "onPicture", "onPicture()V", 0);
        }

        @Override
        public Object invoke() {
            RalveFenActivity activity = (RalveFenActivity) this.receiver;
            ImagePicker.showImagePicker(activity, 1, activity.getBinding().container.getId(), false,
                    new PicturePickCallback(activity), 4, null);
            return Unit.INSTANCE;
        }
    }

    public static final class CameraPickCallback extends Lambda implements Function1 {
        public final RalveFenActivity activity;

        public CameraPickCallback(RalveFenActivity vtl) {
            super(1);
            activity = vtl;
        }

        @Override
        public Object invoke(Object p0) {
            // The picker hands back a String path. Any other type throws ClassCastException here.
            String path = (String) p0;
            Uri uri = Uri.parse(path);

            activity.setFaceImage(uri);
            // The spinner is shown before detectUri starts. The detection result observer later
            // dismisses it on both success and failure.
            activity.showLoading();
            activity.detectUri(uri);
            return Unit.INSTANCE;
        }
    }

    public static final class PicturePickCallback extends Lambda implements Function1 {
        public final RalveFenActivity activity;

        public PicturePickCallback(RalveFenActivity vtl) {
            super(1);
            activity = vtl;
        }

        @Override
        public Object invoke(Object p0) {
            String path = (String) p0;
            Uri uri = Uri.parse(path);

            // Same steps as the camera callback: show the picked image, start the spinner, then
            // run detection on the same Uri.
            activity.setFaceImage(uri);
            activity.showLoading();
            activity.detectUri(uri);
            return Unit.INSTANCE;
        }
    }
}
