package app.ralvefen;

import android.net.Uri;

import app.ui.ImagePicker;

import com.pelvivel.app.cylador.ui.video.detect.RalveFenActivity;

import dialogs.DialogCallback;
import app.dialog.FaceNotDetectedDialog;

import hg.k_2;

/**
 * Retry handler for the no-face dialog: closes that dialog and the loading view, then offers
 * camera or gallery.
 */
public final class DetectDialogCallback implements DialogCallback {
    public final FaceNotDetectedDialog dialog;
    public final RalveFenActivity activity;

    public DetectDialogCallback(FaceNotDetectedDialog face, RalveFenActivity vd) {
        this.dialog = face;
        this.activity = vd;
    }

    @Override
    public void onDialogConfirmed() {
        // Both views are closed before the choice dialog opens, so only that dialog stays on
        // screen.
        dialog.dismissDialog();
        activity.dismissLoading();
        activity.showConfirmDialog(new OnCamera(activity), new OnPicture(activity));
    }

    public static final class OnCamera extends sg.i_2 implements rg.a_2 {
        public OnCamera(Object receiver) {
            // Bound to the activity as receiver; a() reads it back from g.
            super(0, receiver, RalveFenActivity.class, "onCamera", "onCamera()V", 0);
        }

        @Override
        public Object a() {
            RalveFenActivity activity = (RalveFenActivity) this.g;
            // Mode 0 here and 1 in OnPicture pick which picker opens; both attach it to the
            // container view.
            ImagePicker.showImagePicker$default(activity, 0, activity.getBinding().container.getId(), false,
                    new CameraPickCallback(activity), 4, null);
            return k_2.a;
        }
    }

    public static final class OnPicture extends sg.i_2 implements rg.a_2 {
        public OnPicture(Object receiver) {
            super(0, receiver, RalveFenActivity.class, "onPicture", "onPicture()V", 0);
        }

        @Override
        public Object a() {
            RalveFenActivity activity = (RalveFenActivity) this.g;
            ImagePicker.showImagePicker$default(activity, 1, activity.getBinding().container.getId(), false,
                    new PicturePickCallback(activity), 4, null);
            return k_2.a;
        }
    }

    public static final class CameraPickCallback extends sg.j_2 implements rg.l_2 {
        public final RalveFenActivity activity;

        public CameraPickCallback(RalveFenActivity vtl) {
            super(1);
            activity = vtl;
        }

        @Override
        public Object d(Object p0) {
            // The picked path is parsed as a Uri, shown as the face image, and then passed to
            // detection with the loading view up.
            String path = (String) p0;
            Uri uri = Uri.parse(path);

            activity.setFaceImage(uri);
            activity.showLoading();
            activity.detectUri(uri);
            return k_2.a;
        }
    }

    public static final class PicturePickCallback extends sg.j_2 implements rg.l_2 {
        public final RalveFenActivity activity;

        public PicturePickCallback(RalveFenActivity vtl) {
            super(1);
            activity = vtl;
        }

        @Override
        public Object d(Object p0) {
            // Same steps as CameraPickCallback, applied to a gallery pick.
            String path = (String) p0;
            Uri uri = Uri.parse(path);

            activity.setFaceImage(uri);
            activity.showLoading();
            activity.detectUri(uri);
            return k_2.a;
        }
    }
}
