package app.ui;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.AddAvatarDialog;
import app.selector.ImageSelectorFragment;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.core.os.BundleKt;

public class ImagePicker extends BaseActivity {
    /**
     * Shows the image selector fragment in the given container
     *
     * @param picker           Activity hosting the selector.
     * @param type             Type identifier passed to the selector.
     * @param containerId      ID of layout which will be replaced with picker fragment.
     * @param preferCamera     Determines whether camera app should be opened or gallery
     * @param selectedCallback Callback that is fired with the selected path
     * @param defaultMask      Bit mask of arguments left at their default value
     * @param marker           Unused
     */
    public static void showImagePicker(ImagePicker picker, int type, int containerId, boolean preferCamera, Function1 selectedCallback, int defaultMask, Object marker) {
        // 第 3 位置位时 preferCamera 取默认值 true
        boolean preferCameraOrDefault = (defaultMask & 4) != 0 ? true : preferCamera;

        ImageSelectorFragment fragment = new ImageSelectorFragment();
        // Arguments carry type and the resolved camera preference. For example, a defaultMask of 4
        // or 5 sends true even when preferCamera is false, and 0 sends preferCamera unchanged.
        fragment.setArguments(BundleKt.bundleOf(new Pair[]{
                new Pair<>("type", type),
                new Pair<>("arg_camera_photo_prefer", preferCameraOrDefault)
        }));
        // The selector is removed before the callback runs. A null selectedCallback just closes
        // the selector.
        fragment.onPathSelected = new Function1() {
            @Override
            public Object invoke(Object result) {
                String it = (String) result;
                picker.dismissImagePicker();
                Function1 function1 = selectedCallback;
                if (function1 != null) {
                    function1.invoke(it);
                }
                return Unit.INSTANCE;
            }
        };
        FragmentManager fragmentManager = picker.getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // dismissImagePicker and onBackPressed find the fragment by "tag_image_selector", so all
        // three tags must match.
        beginTransaction.replace(containerId, fragment, "tag_image_selector");

        beginTransaction.commit();
    }

    /**
     * Does nothing when no fragment carries the selector tag.
     */
    public void dismissImagePicker() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag("tag_image_selector");
        if (findFragmentByTag != null) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.remove(findFragmentByTag);
            beginTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        Unit unit = null;

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag("tag_image_selector");
        if (findFragmentByTag != null) {
            ImagePicker imagePicker = this;
            imagePicker.dismissImagePicker();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * onConfirm is wired to onAddPictures and onCancel to onTakePhoto. Both are called without a
     * null check, so they must not be null.
     */
    public void showConfirmDialog(final Function0<Unit> onConfirm, final Function0<Unit> onCancel) {
        Function0<Unit> confirmAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onConfirm.invoke();
                return Unit.INSTANCE;
            }
        };

        Function0<Unit> cancelAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onCancel.invoke();
                return Unit.INSTANCE;
            }
        };
        AddAvatarDialog addAvatarDialog = new AddAvatarDialog(this);
        addAvatarDialog.onAddPictures = confirmAction;
        addAvatarDialog.onTakePhoto = cancelAction;
        addAvatarDialog.show();
    }
}
