/*
 * Gets one image from the user, either as a photo taken in CameraActivity or as a pick from the
 * album library's MainActivity, shows it as a thumbnail and hands its path to a callback.
 * onActivityCreated calls onFirstShow, which hides the confirm and replace buttons and calls
 * openCapture at once. The "type" argument decides whether that opens the camera (request 10001)
 * or openMediaPicker (request 10000). onActivityResult handles those two codes: it stores the path
 * in selectedPath, loads it with Glide and shows the buttons. Replace repeats openCapture and
 * confirm passes selectedPath to onPathSelected, both behind a 300 ms repeat-click guard; a non-OK
 * result removes the fragment.
 */
package app.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.core.CylaDorRequestBuilder;
import com.pelvivel.app.cylador.ui.camera.CameraActivity;
import com.pelvivel.app.cylador.ui.video.detect.RalveFenActivity;
import com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity;
import com.zhongjh.albumcamerarecorder.MainActivity;

import app.annotation.UseImmersionBar;
import app.common.AppSettings;
import app.common.GlideRequestManager;
import app.ui2.ImageFrameBinding;
import app.ext.ContextExtKt;
import app.ext.ViewExtKt;
import app.ui.BaseFragment;
import util.PathUtils;
import app.video.preview.PictureTipsDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.zhongjh.common.entity.SaveStrategy;

import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.request.RequestOptions;
import kotlin.collections.CollectionsKt;
import com.zhongjh.albumcamerarecorder.settings.AlbumSpec;
import com.zhongjh.albumcamerarecorder.settings.GlobalSpec;
import com.zhongjh.albumcamerarecorder.listener.OnMainListener;
import com.zhongjh.common.enums.MimeType;

@UseImmersionBar
public final class ImageSelectorFragment extends BaseFragment {
    /**
     * Value of the "type" argument that selects the camera. typeArg also falls back to it when the
     * argument is absent.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Assigned only in onCreateView. Each method that reads it first checks for null and throws
     * UninitializedPropertyAccessException, so they must not run before the view is created.
     */
    public ImageFrameBinding binding;

    /**
     * Lazily holds the "type" argument as an Integer. The first read calls requireArguments, which
     * throws IllegalStateException if the fragment has no arguments.
     */
    public final Lazy typeArg;
    /**
     * Receives the chosen image path when confirm is clicked. While it is null, confirming does
     * nothing.
     */
    public Function1<? super String, Unit> onPathSelected;
    /**
     * Holds the picked Uri as a string or the camera's result path. It stays null until a result
     * succeeds, so confirm has nothing to send before that.
     */
    public String selectedPath;

    public ImageSelectorFragment() {
        // Reads the "type" argument lazily on first access.
        final class TypeArgInitializer extends Lambda implements Function0 {
            TypeArgInitializer() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return requireArguments().getInt("type", DEFAULT_TYPE);
            }
        }
        this.typeArg = LazyKt.lazy(new TypeArgInitializer());
    }

    /**
     * A type other than 0 skips the camera and opens the album picker. Each branch starts an
     * activity for result under its own request code, which onActivityResult tells apart.
     */
    public final void openCapture() {
        if (((Number) this.typeArg.getValue()).intValue() == DEFAULT_TYPE) {
            Intent intent = new Intent(requireContext(), CameraActivity.class);
            Intrinsics.checkNotNullParameter(this, "fragment");
            startActivityForResult(intent, 10001);
        } else {
            openMediaPicker();
        }
    }

    @Override // app.ui.BaseFragment
    public void onFirstShow() {
        // Both action buttons start hidden because there is no image yet. onActivityResult shows
        // them again after a camera or album result.
        ImageFrameBinding imageFrameBinding = this.binding;
        if (imageFrameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) imageFrameBinding.group;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.btnConfirm");
        ViewExtKt.setGone(constraintLayout);
        ImageFrameBinding imageFrameBinding2 = this.binding;
        if (imageFrameBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) imageFrameBinding2.preview;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.btnReplace");
        ViewExtKt.setGone(constraintLayout2);
        // Starts capture right away, so this screen mostly serves as the backdrop that shows the
        // result.
        openCapture();
        ImageFrameBinding imageFrameBinding3 = this.binding;
        if (imageFrameBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout3 = (ConstraintLayout) imageFrameBinding3.preview;
        // The replace button reopens the same capture path. The 300 ms interval keeps a quick
        // double tap from launching two activities.
        constraintLayout3.setOnClickListener(new CameraClickListener(constraintLayout3, 300L, this));
        ImageFrameBinding imageFrameBinding4 = this.binding;
        if (imageFrameBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout4 = (ConstraintLayout) imageFrameBinding4.group;
        // The confirm button forwards selectedPath through onPathSelected, behind the same 300 ms
        // interval.
        constraintLayout4.setOnClickListener(new ConfirmClickListener(constraintLayout4, 300L, this));
        // Giving the root a listener makes it clickable, so taps on empty space are consumed here
        // and do not reach views behind the fragment.
        ImageFrameBinding imageFrameBinding5 = this.binding;
        if (imageFrameBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) imageFrameBinding5.root).setOnClickListener(NoOpClickListener.INSTANCE);
        // -1 is opaque white as an ARGB int.
        ImageFrameBinding imageFrameBinding6 = this.binding;
        if (imageFrameBinding6 != null) {
            ((ConstraintLayout) imageFrameBinding6.root).setBackgroundColor(-1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        PathUtils.setStatusBar(this, true, false, 2);
        // Runs here, after onCreateView has built the binding and the host activity exists,
        // because onFirstShow reads the binding and launches an activity.
        onFirstShow();
    }

    @Override
    public void onActivityResult(int i10, int i11, Intent intent) {
        Context applicationContext;
        // Both result branches load the thumbnail at IMMEDIATE priority, one step above the HIGH
        // that GlideImageLoader uses.
        Priority priority = Priority.IMMEDIATE;
        super.onActivityResult(i10, i11, intent);
        // -1 is Activity.RESULT_OK, so a cancel takes this branch. It returns before either
        // request code is checked, which leaves selectedPath as it was.
        if (i11 != -1) {
            // Any result other than OK removes this fragment.
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            return;
        }
        // In these two host activities, every OK result shows the tips dialog. Its tag is the
        // current time in milliseconds, so each showing gets its own tag.
        if ((getActivity() instanceof VideoPreviewActivity) || (getActivity() instanceof RalveFenActivity)) {
            PictureTipsDialog pictureTipsDialog = new PictureTipsDialog();
            FragmentManager childFragmentManager = getChildFragmentManager();
            pictureTipsDialog.show(childFragmentManager, String.valueOf(System.currentTimeMillis()));
        }
        // Album result, requested by openMediaPicker.
        if (i10 == 10000) {
            ImageFrameBinding imageFrameBinding = this.binding;
            if (imageFrameBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) imageFrameBinding.preview;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.btnReplace");
            ViewExtKt.setVisible(constraintLayout);
            ImageFrameBinding imageFrameBinding2 = this.binding;
            if (imageFrameBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout2 = (ConstraintLayout) imageFrameBinding2.group;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.btnConfirm");
            ViewExtKt.setVisible(constraintLayout2);
            // The picker must report multimedia type 0. Any other value throws
            // IllegalArgumentException, including the -1 default when the extra is missing.
            if (intent.getIntExtra("extra_multimedia_types", -1) != 0) {
                throw new IllegalArgumentException("图片选择类型错误，不是图片类型");
            }
            // The selection arrives as a list of Uris. If the extra is missing, the not-null check
            // throws NullPointerException. Only the first Uri is used, which matches the one-image
            // limit set in openMediaPicker.
            ArrayList pathList = intent.getParcelableArrayListExtra("extra_result_selection");
            Intrinsics.checkNotNullExpressionValue(pathList, "path");
            if (!pathList.isEmpty()) {
                if (pathList.isEmpty()) {
                    applicationContext = requireContext().getApplicationContext();
                    Toast.makeText(applicationContext, "result is empty", 1).show();
                } else {
                    // The path is stored before the image loads, so confirm works even while the
                    // thumbnail is still loading or showing image_failed.
                    this.selectedPath = ((Uri) CollectionsKt.first(pathList)).toString();
                    RequestBuilder request = ((GlideRequestManager) Glide.with(this)).loadUri((Uri) CollectionsKt.first(pathList)).applyOptions(new RequestOptions().error(R.drawable.image_failed).priority(priority).placeholder(R.drawable.picture_placeholder));
                    ImageFrameBinding imageFrameBinding5 = this.binding;
                    if (imageFrameBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    request.into((ImageView) imageFrameBinding5.thumbnail);
                }
            } else {
                // An empty selection shows a short toast and leaves selectedPath unchanged.
                applicationContext = requireContext().getApplicationContext();
                Toast.makeText(applicationContext, "请至少选择一个图片", 0).show();
            }
        }
        // Camera result, requested by openCapture. The intent and its "state" extra must be
        // non-null, or checkNotNull throws NullPointerException.
        if (i10 == 10001) {
            ImageFrameBinding imageFrameBinding3 = this.binding;
            if (imageFrameBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout3 = (ConstraintLayout) imageFrameBinding3.preview;
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.btnReplace");
            ViewExtKt.setVisible(constraintLayout3);
            ImageFrameBinding imageFrameBinding4 = this.binding;
            if (imageFrameBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout4 = (ConstraintLayout) imageFrameBinding4.group;
            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.btnConfirm");
            ViewExtKt.setVisible(constraintLayout4);
            Intrinsics.checkNotNull(intent);
            String stringExtra = intent.getStringExtra("state");
            Intrinsics.checkNotNull(stringExtra);
            // "success" carries the saved file path. "switch" hands over to openMediaPicker, whose
            // result comes back here under 10000. Any other state shows an error toast. The
            // buttons above become visible in all three cases.
            if (Intrinsics.areEqual(stringExtra, "success")) {
                String stringExtra2 = intent.getStringExtra("param:camera:resultPath");
                Intrinsics.checkNotNull(stringExtra2);
                this.selectedPath = stringExtra2;
                // This branch loads a file path with loadFromPath, while the album branch loads a
                // Uri. So selectedPath, and what onPathSelected receives, is a plain path here and
                // a Uri string there.
                RequestBuilder request = ((CylaDorRequestBuilder) ((GlideRequestManager) Glide.with(this)).getDrawableRequest().loadFromPath(stringExtra2)).applyOptions(new RequestOptions().error(R.drawable.image_failed).priority(priority).placeholder(R.drawable.picture_placeholder));
                ImageFrameBinding imageFrameBinding5 = this.binding;
                if (imageFrameBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                request.into((ImageView) imageFrameBinding5.thumbnail);
            } else if (Intrinsics.areEqual(stringExtra, "switch")) {
                openMediaPicker();
            } else {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                ContextExtKt.showToast(context, "拍照错误！");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // i10 always holds the ID being looked up, so the final exception names whichever view was
        // missing. For example, a layout without iv_photo fails with R.id.iv_photo's resource
        // name.
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_image_selector, viewGroup, false);
        int i10 = R.id.btn_confirm;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.btn_confirm);
        if (constraintLayout != null) {
            i10 = R.id.btn_replace;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.btn_replace);
            if (constraintLayout2 != null) {
                i10 = R.id.iv_confirm;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_confirm);
                if (appCompatImageView != null) {
                    i10 = R.id.iv_photo;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_photo);
                    if (imageView != null) {
                        i10 = R.id.iv_replace;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_replace);
                        if (appCompatImageView2 != null) {
                            i10 = R.id.line;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(viewInflate, R.id.line);
                            if (guideline != null) {
                                i10 = R.id.toolbar;
                                View toolbar = ViewBindings.findChildViewById(viewInflate, R.id.toolbar);
                                if (toolbar != null) {
                                    i10 = R.id.tv_confirm;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_confirm);
                                    if (textView != null) {
                                        i10 = R.id.tv_replace;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_replace);
                                        if (textView2 != null) {
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) viewInflate;
                                            // The binding is built only once all nine children are
                                            // found, and the root becomes the fragment's view.
                                            this.binding = new ImageFrameBinding(constraintLayout3, constraintLayout, constraintLayout2, appCompatImageView, imageView, appCompatImageView2, guideline, toolbar, textView, textView2);
                                            return constraintLayout3;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
    }

    /**
     * Configures the album library's GlobalSpec for a single image and launches its MainActivity.
     * The result returns to onActivityResult under request 10000.
     */
    public final void openMediaPicker() {
        // Also reused below as the audio limit.
        Integer maxVideo = 0; // max video
        AlbumSetting albumSetting = new AlbumSetting(false);
        Set<MimeType> imageTypes = MimeType.ofImage();
        AlbumSpec albumSpec = albumSetting.albumSpec;
        albumSpec.mimeTypeSet = imageTypes;
        albumSpec.showSingleMediaType = true;
        albumSpec.countable = true;
        Bundle arguments = getArguments();
        // With no arguments, the camera-photo preference defaults to false.
        boolean preferCameraPhoto = arguments != null ? arguments.getBoolean("arg_camera_photo_prefer") : false;
        albumSetting.albumSpec.preferCameraPhoto = preferCameraPhoto;
        FragmentActivity activity = getActivity();
        // The activity and fragment are held weakly until the launch below. If the activity
        // reference is gone, nothing starts.
        WeakReference weakReference = new WeakReference(activity);
        WeakReference weakReference2 = new WeakReference(this);
        EnumSet allTypes = EnumSet.allOf(MimeType.class);

        // Reset the shared picker settings before configuring them.
        GlobalSpec settings = GlobalSpec.getCleanInstance();
        // Later assignments overwrite these defaults. The picker ends up with GlideImageLoader(0),
        // the AppTheme_PicSelector theme and request code 10000.
        settings.albumSetting = null;
        settings.mimeTypeSet = null;
        settings.themeId = com.pelvora.funcutout.R.style.AppTheme_Blue;
        settings.maxImageSelectable = null;
        settings.maxVideoSelectable = null;
        settings.maxAudioSelectable = null;
        settings.saveStrategy = null;
        settings.imageEngine = new GlideImageLoader(1);
        settings.isCutscenes = true;
        settings.requestCode = 0;

        // The global MIME set allows every type, while albumSpec limits the album to images only.
        settings.mimeTypeSet = allTypes;
        settings.themeId = com.pelvora.funcutout.R.style.AppTheme_PicSelector;
        settings.isCutscenes = true;
        settings.albumSetting = albumSetting;

        // On opening, the picker shows the tips dialog only while selectFirstPref is true. The
        // flag is cleared right after, so later openings skip the dialog.
        settings.onMainListener = new OnMainListener() {
            @Override // hf.b_2
            public void onOpen(FragmentManager fragmentManager) {
                Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                Objects.requireNonNull(ImageSelectorFragment.this);
                if (((Boolean) AppSettings.selectFirstPref.getValue(AppSettings.properties[6])).booleanValue()) {
                    PictureTipsDialog tipsDialog = new PictureTipsDialog();
                    String tag = String.valueOf(System.currentTimeMillis());
                    tipsDialog.show(fragmentManager, tag);
                    AppSettings.selectFirstPref.setValue(AppSettings.properties[6], false);
                }
            }
        };

        // The save strategy's FileProvider authority is the package name plus ".fileProvider".
        String authority = Intrinsics.stringPlus(requireActivity().getPackageName(), ".fileProvider");
        settings.saveStrategy = new SaveStrategy(true, authority, "pics");
        settings.imageEngine = new GlideImageLoader(0);

        Integer maxImage = 1; // max image

        if (maxImage == null) {
            throw new IllegalStateException("maxSelectablePerMediaType 方法中如果 maxSelectable 为null，那么 maxImageSelectable 必须是0或者0以上数值".toString());
        }
        if (maxVideo == null) {
            throw new IllegalStateException("maxSelectablePerMediaType 方法中如果 maxSelectable 为null，那么 maxVideoSelectable 必须是0或者0以上数值".toString());
        }

        // Subtracting 0 keeps the limits as given: one image, zero videos and zero audio.
        settings.maxImageSelectable = maxImage.intValue() - 0;
        settings.maxVideoSelectable = maxVideo.intValue() - 0;
        settings.maxAudioSelectable = maxVideo.intValue() - 0;
        settings.requestCode = 10000;

        Activity activity1 = (Activity) weakReference.get();
        if (activity1 != null) {
            // The picker needs albumSetting. If it is null, this throws IllegalStateException with
            // the library's message.
            boolean hasAlbumSetting = settings.albumSetting != null;
            if ((hasAlbumSetting ? 1 : 0) <= 0) {
                String string = activity1.getResources().getString(com.pelvora.funcutout.R.string.z_one_of_these_three_albumSetting_camerasSetting_and_recordDerSetting_must_be_set);
                throw new IllegalStateException(string.toString());
            }
            Intent intent = new Intent(activity1, MainActivity.class);
            // Launching through the fragment sends the result to this fragment's onActivityResult.
            // The open animation is applied only in the activity fallback.
            Fragment fragment = (Fragment) weakReference2.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 10000);
            } else {
                activity1.startActivityForResult(intent, 10000);
                if (settings.isCutscenes) {
                    activity1.overridePendingTransition(com.pelvora.funcutout.R.anim.activity_open, 0);
                }
            }
        }
    }

    /**
     * Replace-button listener that passes repeat-filtered clicks on to openCapture.
     */
    public static final class CameraClickListener implements View.OnClickListener {
        private final ImageSelectorFragment fragment;
        private final long interval;
        private final View view;

        public CameraClickListener(View view, long interval, ImageSelectorFragment imageSelectorFragment) {
            this.view = view;
            this.interval = interval;
            this.fragment = imageSelectorFragment;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // With interval 300 and a last click at 1000 ms, a click at 1250 ms gives 250, which
            // is <= 300, so it is ignored. A click at 1301 ms gives 301, records the new time and
            // opens capture.
            long jCurrentTimeMillis = System.currentTimeMillis();
            // Ignore repeated clicks within the interval; checkable views always pass.
            if (jCurrentTimeMillis - ViewExtKt.getLastClickTime(this.view) <= this.interval && !(this.view instanceof Checkable)) {
                return;
            }
            ViewExtKt.setLastClickTime(this.view, jCurrentTimeMillis);
            this.fragment.openCapture();
        }
    }

    /**
     * Confirm-button listener that filters repeat clicks the same way as CameraClickListener.
     */
    public static final class ConfirmClickListener implements View.OnClickListener {
        private final ImageSelectorFragment fragment;
        private final long interval;
        private final View view;

        public ConfirmClickListener(View view, long interval, ImageSelectorFragment imageSelectorFragment) {
            this.view = view;
            this.interval = interval;
            this.fragment = imageSelectorFragment;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            // Ignore repeated clicks within the interval; checkable views always pass.
            if (jCurrentTimeMillis - ViewExtKt.getLastClickTime(this.view) <= this.interval && !(this.view instanceof Checkable)) {
                return;
            }
            // The click time is recorded even when nothing has been selected yet. So a tap before
            // any result still starts a new interval.
            ViewExtKt.setLastClickTime(this.view, jCurrentTimeMillis);
            // Nothing happens unless a path has been selected and a callback has been set.
            String path = this.fragment.selectedPath;
            if (path != null) {
                Function1<? super String, Unit> function1 = this.fragment.onPathSelected;
                if (function1 != null) {
                    function1.invoke(path);
                }
            }
        }
    }
}
