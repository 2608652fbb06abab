/*
 * Shows a face photo, runs a gender change on it and lets the user save, unlock or buy the result.
 * onCreate reads the image path and gender from the arguments, onCreateView builds the binding,
 * and onViewCreated loads a preview, wires four debounced click listeners and launches
 * modifyPicGender on the lifecycle scope. The lazily built FaceBean carries the unlock and preload
 * state that loadImage and showModifyFinished read, and pendingAction holds a step to run again
 * when a LoginEvent arrives. imgPath and binding must be set before any method reads them, or a
 * Kotlin uninitialized-property exception is thrown.
 */
package app.fenvanix;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.annotation.BindEventBus;
import app.annotation.UseImmersionBar;
import app.event.LoginEvent;
import app.ext.AppExtKt;
import app.ext.ViewExtKt;
import app.ui.BaseFragment;
import app.ui2.LottieBinding;
import util.PathUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.baidu.FaceLocation;
import com.google.android.material.imageview.ShapeableImageView;
import jp.wasabeef.glide.transformations.BlurTransformation;
import kotlin.Lazy;
import kotlin.Unit;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.Subscribe;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import com.pelvivel.app.cylador.core.GlideApp;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.internal.Intrinsics;

@BindEventBus
@UseImmersionBar
public final class GenderModifyFragment extends BaseFragment {
    /**
     * Set only in onCreateView; every reader throws an uninitialized-property exception while it
     * is still null.
     */
    public LottieBinding binding;
    public String imgPath;
    /**
     * Starts as the shared no-op and is replaced by RetryClickListener; loginSuccess runs whatever
     * is stored.
     */
    public Function0<Unit> pendingAction = NoopAction.INSTANCE;
    /**
     * 1 for male, 0 otherwise; stays 1 when the fragment has no arguments, because onCreate
     * returns before setting it.
     */
    public int genderType = 1;
    /**
     * Read from the location argument on first access; fails a null check if that argument is
     * absent.
     */
    public final Lazy<FaceLocation> faceLocation = LazyKt.lazy(new LocationProvider());
    /**
     * Built on the first getFaceBean call from imgPath, so it must not be read before onCreate has
     * set the path.
     */
    private final Lazy faceBean = LazyKt.lazy(new FaceBeanProvider());

    /**
     * Launches modifyPicGender on the fragment's lifecycle scope in that scope's own context, so
     * the work is cancelled when the lifecycle ends; UnlockClickListener calls this again after
     * marking the bean unlocked.
     */
    public static final void startSaving(GenderModifyFragment fragment) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> GenderModifyCoroutineKt.modifyPicGender(fragment, cont));
    }

    /**
     * Ends the processing state: the animation and its text are hidden, and the finish notice and
     * purchase row appear only for a non-VIP user whose bean is not unlocked. The ad unlock row is
     * left as it is.
     */
    public static final void showModifyFinished(GenderModifyFragment fragment) {
        LottieBinding viewBinding = fragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ViewExtKt.setGone((LottieAnimationView) viewBinding.ivModifying);
        ViewExtKt.setGone((AppCompatTextView) viewBinding.tvModifying);
        boolean isVip = AppExtKt.isVip();
        ViewExtKt.setVisible((AppCompatTextView) viewBinding.tvModifyFinish, !isVip && !fragment.getFaceBean().isUnlocked);
        ViewExtKt.setVisible((LinearLayout) viewBinding.llPurchase, !AppExtKt.isVip() && !fragment.getFaceBean().isUnlocked);
    }

    /**
     * Enters the processing state with the given message: visibility 0 shows the animation and
     * text, and 8 hides the finish notice and both the unlock and purchase rows, so no action row
     * is offered while work runs.
     */
    public static final void showModifying(GenderModifyFragment fragment, String text) {
        LottieBinding viewBinding = fragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((LottieAnimationView) viewBinding.ivModifying).setVisibility(0);
        ((AppCompatTextView) viewBinding.tvModifying).setVisibility(0);
        ((AppCompatTextView) viewBinding.tvModifying).setText(text);
        ((AppCompatTextView) viewBinding.tvModifyFinish).setVisibility(8);
        ((LinearLayout) viewBinding.llAdUnlock).setVisibility(8);
        ((LinearLayout) viewBinding.llPurchase).setVisibility(8);
    }

    /**
     * The instance forms of the two state helpers above, as GenderModifyCoroutine.kt calls them.
     */
    public final void showProcessing(String text) {
        showModifying(this, text);
    }

    public final void updateButtons() {
        showModifyFinished(this);
    }

    /**
     * Forces the lazy bean on first use; later calls return the same instance, so changes such as
     * isUnlocked persist between calls.
     */
    public final FaceBean getFaceBean() {
        return (FaceBean) faceBean.getValue();
    }

    /**
     * Shows the image without blur only when preLoadState is 2 and the user is VIP or the bean is
     * unlocked; any other case, such as a fresh bean with state 0, gets a blurred preview.
     */
    public final void loadImage(String path) {
        boolean isVip = AppExtKt.isVip();
        if (getFaceBean().preLoadState == 2 && (isVip || getFaceBean().isUnlocked)) {
            // Disk caching is turned off in both branches, so the loaded result is not written to
            // Glide's disk cache.
            RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) GlideApp.with(this)
                    .load(path).diskCacheStrategy(DiskCacheStrategy.NONE);
            LottieBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            request.into((ShapeableImageView) viewBinding.previewImg);
            return;
        }
        RequestBuilder<Drawable> request = GlideApp.with(this).load(path);
        // Radius 25 with sampling 3: the image is scaled down by a factor of 3 before it is
        // blurred.
        BlurTransformation blurTransformation = new BlurTransformation(25, 3);
        RequestBuilder<Drawable> blurred = (RequestBuilder<Drawable>) request
                .apply(new RequestOptions().transform(blurTransformation))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        LottieBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        blurred.into((ShapeableImageView) viewBinding.previewImg);
    }

    /**
     * Reloads the preview so it reflects the bean and VIP state at that moment; imgPath must
     * already be set.
     */
    @Override
    public void onFirstShow() {
        String str = imgPath;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImgPath");
            throw null;
        }
        loadImage(str);
    }

    /**
     * Runs the stored pending action when a login event is delivered through the event bus this
     * class is bound to, so a step begun before login can be repeated.
     */
    @Subscribe
    public final void loginSuccess(LoginEvent event) {
        pendingAction.invoke();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments nothing is read, leaving imgPath null and genderType at 1.
        if (args == null) {
            return;
        }
        String string = args.getString("young:param:imgPath", "");
        Intrinsics.checkNotNullExpressionValue(string, "it.getString(PARAM_IMG_PATH, \"\")");
        imgPath = string;
        // A missing gender argument defaults to female and gives 0; only the exact string male
        // gives 1.
        genderType = Intrinsics.areEqual("male", args.getString("young:param:genderType", "female")) ? 1 : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_modify_gender, container, false);
        // i2 holds the id of the view being looked up, so when a lookup fails, the exception below
        // names that view; the nested checks run in a fixed order and stop at the first missing
        // id.
        int i2 = R.id.btn_save;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btn_save);
        if (appCompatTextView != null) {
            i2 = R.id.ib_back;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.ib_back);
            if (appCompatImageButton != null) {
                i2 = R.id.iv_modifying;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.iv_modifying);
                if (lottieAnimationView != null) {
                    i2 = R.id.ll_ad_unlock;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_ad_unlock);
                    if (linearLayout != null) {
                        i2 = R.id.ll_purchase;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_purchase);
                        if (linearLayout2 != null) {
                            i2 = R.id.preview_img;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.preview_img);
                            if (shapeableImageView != null) {
                                i2 = R.id.toolbar;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                if (frameLayout != null) {
                                    i2 = R.id.tv_modify_finish;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_modify_finish);
                                    if (appCompatTextView2 != null) {
                                        i2 = R.id.tv_modifying;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_modifying);
                                        if (appCompatTextView3 != null) {
                                            i2 = R.id.tv_text;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_text);
                                            if (appCompatTextView4 != null) {
                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                this.binding = new LottieBinding(root, appCompatTextView, appCompatImageButton, lottieAnimationView, linearLayout, linearLayout2, shapeableImageView, frameLayout, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PathUtils.setStatusBar(this, true, false, 2);
        String str = imgPath;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImgPath");
            throw null;
        }
        // The preview is loaded before the listeners are set and before modifyPicGender starts, so
        // an image is already on screen while the work runs.
        loadImage(str);
        LottieBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Each listener gets its own view and a 300 ms gap between accepted taps; back finishes
        // the activity, save launches savePreviewGender, the ad row unlocks the bean, and the
        // purchase row runs and stores a ShowRequestDialogAction.
        viewBinding.ibBack.setOnClickListener(new BackClickListener(viewBinding.ibBack, 300L, this));
        LottieBinding viewBinding2 = this.binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        viewBinding2.btnSave.setOnClickListener(new SaveClickListener(viewBinding2.btnSave, 300L, this));
        LottieBinding viewBinding3 = this.binding;
        if (viewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        viewBinding3.llAdUnlock.setOnClickListener(new UnlockClickListener(viewBinding3.llAdUnlock, 300L, this));
        LottieBinding viewBinding4 = this.binding;
        if (viewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        viewBinding4.llPurchase.setOnClickListener(new RetryClickListener(viewBinding4.llPurchase, 300L, this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> GenderModifyCoroutineKt.modifyPicGender(this, cont));
    }

    private final class LocationProvider extends Lambda implements Function0 {
        LocationProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // requireArguments throws if the fragment has no arguments, and checkNotNull throws if
            // the location key is absent, so both must be supplied when the fragment is created.
            Parcelable parcelable = requireArguments().getParcelable("young:param:location");
            Intrinsics.checkNotNull(parcelable);
            return (FaceLocation) parcelable;
        }
    }

    private final class FaceBeanProvider extends Lambda implements Function0 {
        FaceBeanProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            String path = imgPath;
            if (path == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mImgPath");
                throw null;
            }
            // Mask 121 turns the passed 0 into age -1 and sets showWaterMark true, giving imgResId
            // -1, sourcePath equal to imgPath, no output path, locked, with preLoadState 0.
            return new FaceBean(0, -1, path, null, false, 0, false, 121);
        }
    }
}
