package app.ui;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.AddAvatarDialog;
import app.selector.ImageSelectorFragment;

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
    public static void showImagePicker(ImagePicker picker, int type, int containerId, boolean preferCamera, rg.l_2 selectedCallback, int defaultMask, Object marker) {
        // 第 3 位置位时 preferCamera 取默认值 true
        boolean preferCameraOrDefault = (defaultMask & 4) != 0 ? true : preferCamera;

        ImageSelectorFragment fragment = new ImageSelectorFragment();
        // Arguments carry type and the resolved camera preference. For example, a defaultMask of 4
        // or 5 sends true even when preferCamera is false, and 0 sends preferCamera unchanged.
        fragment.setArguments(c.f_2.k(new hg.e_2[]{
                new hg.e_2<>("type", type),
                new hg.e_2<>("arg_camera_photo_prefer", preferCameraOrDefault)
        }));
        // The selector is removed before the callback runs. A null selectedCallback just closes
        // the selector.
        fragment.onPathSelected = new rg.l_2() {
            @Override
            public Object d(Object result) {
                String it = (String) result;
                picker.dismissImagePicker();
                rg.l_2 function1 = selectedCallback;
                if (function1 != null) {
                    function1.d(it);
                }
                return hg.k_2.a;
            }
        };
        FragmentManager fragmentManager = picker.r();
        BackStackRecord beginTransaction = new BackStackRecord(fragmentManager);
        // dismissImagePicker and onBackPressed find the fragment by "tag_image_selector", so all
        // three tags must match.
        beginTransaction.j(containerId, fragment, "tag_image_selector");

        beginTransaction.d();
    }

    /**
     * Does nothing when no fragment carries the selector tag.
     */
    public void dismissImagePicker() {
        FragmentManager fragmentManager = r();
        Fragment findFragmentByTag = fragmentManager.I("tag_image_selector");
        if (findFragmentByTag != null) {
            BackStackRecord beginTransaction = new BackStackRecord(fragmentManager);
            beginTransaction.i(findFragmentByTag);
            beginTransaction.d();
        }
    }

    @Override
    public void onBackPressed() {
        hg.k_2 unit = null;

        FragmentManager fragmentManager = r();
        Fragment findFragmentByTag = fragmentManager.I("tag_image_selector");
        if (findFragmentByTag != null) {
            ImagePicker imagePicker = this;
            imagePicker.dismissImagePicker();
            unit = hg.k_2.a;
        }
        if (unit == null) {
            m.b();
        }
    }

    /**
     * onConfirm is wired to onAddPictures and onCancel to onTakePhoto. Both are called without a
     * null check, so they must not be null.
     */
    public void showConfirmDialog(final rg.a_2<hg.k_2> onConfirm, final rg.a_2<hg.k_2> onCancel) {
        rg.a_2<hg.k_2> confirmAction = new rg.a_2<hg.k_2>() {
            @Override
            public hg.k_2 a() {
                onConfirm.a();
                return hg.k_2.a;
            }
        };

        rg.a_2<hg.k_2> cancelAction = new rg.a_2<hg.k_2>() {
            @Override
            public hg.k_2 a() {
                onCancel.a();
                return hg.k_2.a;
            }
        };
        AddAvatarDialog addAvatarDialog = new AddAvatarDialog(this);
        addAvatarDialog.onAddPictures = confirmAction;
        addAvatarDialog.onTakePhoto = cancelAction;
        addAvatarDialog.show();
    }
}
