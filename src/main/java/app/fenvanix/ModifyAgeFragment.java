/*
 * A fragment that shows the user's photo beside three age-template faces, previews one result, and
 * switches the UI between in-progress, finished and locked states. The launch arguments supply the
 * image path, the edit type and a face location. The edit type 1001 selects the younger template
 * set, and any other value selects the older set. onCreate builds faceArray. onCreateView binds
 * the views and throws for the first missing one. onViewCreated fills the views through
 * onFirstShow, attaches the click listeners and launches loadAgeInfo for position 0 in the
 * lifecycle scope. The static helpers read the shared binding, faceArray and selectedFace, so they
 * must run after the views exist. A LoginEvent runs retryAction.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.baidu.FaceLocation;
import com.google.android.material.imageview.ShapeableImageView;

import org.greenrobot.eventbus.Subscribe;

import app.annotation.BindEventBus;
import app.annotation.UseImmersionBar;
import app.ext.AppExtKt;
import app.ext.ViewExtKt;
import app.ui.BaseFragment;
import app.ui2.FragmentModifyAgeBinding;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import app.event.LoginEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import com.bumptech.glide.request.RequestOptions;
import util.PathUtils;

import java.util.Objects;

import androidx.lifecycle.LifecycleOwnerKt;
import com.pelvivel.app.cylador.core.GlideApp;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * State lives in public fields so that the static helpers below, which take the fragment as an
 * argument, can read it. binding and faceArray are null until onCreateView and onCreate set them.
 * Every reader checks them and throws UninitializedPropertyAccessException rather than failing
 * later with a plain NullPointerException.
 */
@BindEventBus
@UseImmersionBar
public final class ModifyAgeFragment extends BaseFragment {
    /**
     * Set only in onCreateView, after every required child view was found. It is null before that,
     * and each reader checks it first.
     */
    public FragmentModifyAgeBinding binding;
    /**
     * Taken from the imgPath argument, or an empty string when that key is absent. It is the third
     * constructor argument of every FaceBean built in onCreate, and it stays null when the
     * fragment has no arguments.
     */
    public String imgPath;
    /**
     * Holds exactly three entries once onCreate has run with arguments. Face view i shows entry i,
     * and selection position p in updateFaceSelection reads entry p - 1. It stays null when there
     * were no arguments, and onFirstShow then throws.
     */
    public FaceBean[] faceArray;
    /**
     * No method in this class assigns it. While it is null, updateFaceSelection treats the face as
     * locked unless the user is VIP.
     */
    public FaceBean selectedFace;
    public boolean isModifying;
    /**
     * Edit type from the ageEditType argument. 1001 picks the younger templates and the young
     * title, and any other value picks the older ones. Only 1001 and 1002 get template labels in
     * onFirstShow.
     */
    public int ageEditType = 1001;
    /**
     * Resolved from the current binding on every access. It must not be touched before
     * onCreateView has set the binding.
     */
    public final Lazy<ShapeableImageView[]> faceViews;

    // Run again after a successful login; does nothing by default.
    public Function0<Unit> retryAction = ModifyAgeUnitSupplier.INSTANCE;
    /**
     * Computed once, on first access, from the location argument and then cached. First access
     * throws if the fragment has no arguments, if the key holds no parcelable, or if the stored
     * Parcelable has another type.
     */
    public final Lazy<FaceLocation> faceLocation;

    /**
     * Only sets up the two lazy values and reads nothing yet, so the fragment can be constructed
     * before it has arguments or views.
     */
    public ModifyAgeFragment() {
        // Builds a new three-element array from iv01, iv02 and iv03 in that order. This order
        // fixes the index each face view receives, both in onFirstShow and for its click listener
        // in onViewCreated.
        final class FaceViewsProvider extends Lambda<ShapeableImageView[]> implements Function0<ShapeableImageView[]> {
            @Override
            public ShapeableImageView[] invoke() {
                ShapeableImageView[] views = new ShapeableImageView[3];
                // Reads the field at call time rather than at construction, so the provider sees
                // the binding that onCreateView sets later.
                FragmentModifyAgeBinding binding = ModifyAgeFragment.this.binding;
                if (binding == null) {
                    // Throws UninitializedPropertyAccessException naming mBinding; the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                views[0] = binding.iv01;
                views[1] = binding.iv02;
                views[2] = binding.iv03;
                return views;
            }

            public FaceViewsProvider() {
                super(0);
            }
        }
        // The array is rebuilt on every access, so it always points at the current binding's views.
        final FaceViewsProvider faceViewsProvider = new FaceViewsProvider();
        // Unlike LazyKt.lazy, this Lazy never caches. After the view hierarchy is recreated, the
        // array therefore holds the new binding's views.
        this.faceViews = new Lazy<ShapeableImageView[]>() {
            @Override
            public ShapeableImageView[] getValue() {
                return faceViewsProvider.invoke();
            }

            @Override
            public boolean isInitialized() {
                // Reports initialized whenever a binding exists, so a caller that checks
                // isInitialized before getValue avoids the exception thrown by the provider.
                return ModifyAgeFragment.this.binding != null;
            }
        };

        final class FaceLocationProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments. getParcelable returns null for a missing key, and checkNotNull then
                // turns that into a NullPointerException.
                Parcelable location = ModifyAgeFragment.this.requireArguments().getParcelable("young:param:location");
                Intrinsics.checkNotNull(location);

                // Throws ClassCastException if the stored Parcelable is not a FaceLocation.
                return (FaceLocation) location;
            }

            public FaceLocationProvider() {
                super(0);
            }
        }
        // LazyKt.lazy with one argument uses synchronized initialization, so the argument is read
        // at most once and the result is reused. If the read throws, nothing is cached and the
        // next access tries again.
        this.faceLocation = LazyKt.lazy(new FaceLocationProvider());
    }

    /**
     * Launches loadAgeInfo for the given position in the fragment's lifecycle scope and returns
     * without waiting. The coroutine is cancelled when that lifecycle is destroyed.
     */
    public static final void launchFaceAction(ModifyAgeFragment fragment, int position) {
        // A null fragment fails here with NullPointerException, before any coroutine is launched.
        Objects.requireNonNull(fragment);
        int defaultsMask = 3;
        // EmptyCoroutineContext adds nothing to the scope's own context, so the coroutine uses the
        // lifecycle scope's main-thread dispatcher and loadAgeInfo may touch views.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AgeLoadInfoCoroutineKt.loadAgeInfo(
                fragment, position,
                cont));
    }

    /**
     * Leaves the in-progress state by hiding the animation and its text. It then shows the finish
     * label and the purchase row only for a non-VIP user when modifyFinish is false. Example:
     * isVip false and modifyFinish false shows both; isVip true or modifyFinish true hides both.
     * llAdUnlock is not touched, so it stays as showModifyingState left it.
     */
    public static final void access$updateModifyState(ModifyAgeFragment fragment, boolean modifyFinish) {
        FragmentModifyAgeBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        AppCompatImageView ivModifying = binding.ivModifying;
        Intrinsics.checkNotNullExpressionValue(ivModifying, "mBinding.ivModifying");
        boolean visible = false;

        // 8 is View.GONE, so the hidden views take no layout space.
        ivModifying.setVisibility(8);
        FragmentModifyAgeBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        TextView tvModifying = binding2.tvModifying;
        Intrinsics.checkNotNullExpressionValue(tvModifying, "mBinding.tvModifying");
        tvModifying.setVisibility(8);
        FragmentModifyAgeBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        AppCompatTextView tvModifyFinish = binding3.tvModifyFinish;
        Intrinsics.checkNotNullExpressionValue(tvModifyFinish, "mBinding.tvModifyFinish");
        // visible starts false, so either VIP status or a finished modify keeps the label hidden.
        if (!AppExtKt.isVip() && !modifyFinish) {
            visible = true;
        }
        ViewExtKt.setVisible(tvModifyFinish, visible);

        FragmentModifyAgeBinding binding4 = fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        LinearLayout llPurchase = binding4.llPurchase;
        Intrinsics.checkNotNullExpressionValue(llPurchase, "mBinding.llPurchase");
        // The same rule as the finish label, recomputed with a second isVip call.
        ViewExtKt.setVisible(llPurchase, !AppExtKt.isVip() && !modifyFinish);
    }

    /**
     * Enters the in-progress state. It shows the animation with the given text, and it hides the
     * finish label, the ad-unlock row and the purchase row, so none of the three can be tapped
     * while they are gone.
     */
    public static final void access$showModifyingState(ModifyAgeFragment fragment, String text) {
        FragmentModifyAgeBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        AppCompatImageView ivModifying = binding.ivModifying;
        Intrinsics.checkNotNullExpressionValue(ivModifying, "mBinding.ivModifying");
        // 0 is View.VISIBLE.
        ivModifying.setVisibility(0);
        FragmentModifyAgeBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        TextView tvModifying = binding2.tvModifying;
        Intrinsics.checkNotNullExpressionValue(tvModifying, "mBinding.tvModifying");
        tvModifying.setVisibility(0);
        FragmentModifyAgeBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // Any String is accepted; a null text leaves the label empty.
        binding3.tvModifying.setText(text);
        FragmentModifyAgeBinding binding4 = fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        AppCompatTextView tvModifyFinish = binding4.tvModifyFinish;
        Intrinsics.checkNotNullExpressionValue(tvModifyFinish, "mBinding.tvModifyFinish");
        tvModifyFinish.setVisibility(8);
        FragmentModifyAgeBinding binding5 = fragment.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        LinearLayout llAdUnlock = binding5.llAdUnlock;
        Intrinsics.checkNotNullExpressionValue(llAdUnlock, "mBinding.llAdUnlock");
        llAdUnlock.setVisibility(8);
        FragmentModifyAgeBinding binding6 = fragment.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        LinearLayout llPurchase = binding6.llPurchase;
        Intrinsics.checkNotNullExpressionValue(llPurchase, "mBinding.llPurchase");
        llPurchase.setVisibility(8);
    }

    /**
     * Marks one of four slots as selected: position 0 is the source photo, and 1 to 3 are the
     * template faces. Each check icon is shown only when its slot matches, and each frame gets the
     * selected or unselected shape. Example: position 2 shows ivSelect02, gives v02 the selected
     * shape and gives the other three frames the unselected one. The method then decides whether
     * Save is enabled.
     */
    public static final void updateFaceSelection(ModifyAgeFragment fragment, int position) {
        int sourceBackground;
        FragmentModifyAgeBinding binding = fragment.binding;

        boolean enabled = false;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        AppCompatImageView ivSelectSource = binding.ivSelectSource;
        Intrinsics.checkNotNullExpressionValue(ivSelectSource, "mBinding.ivSelectSource");
        ViewExtKt.setVisible(ivSelectSource, position == 0);

        FragmentModifyAgeBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        AppCompatImageView ivSelect01 = binding2.ivSelect01;
        Intrinsics.checkNotNullExpressionValue(ivSelect01, "mBinding.ivSelect01");
        ViewExtKt.setVisible(ivSelect01, position == 1);

        FragmentModifyAgeBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        AppCompatImageView ivSelect02 = binding3.ivSelect02;
        Intrinsics.checkNotNullExpressionValue(ivSelect02, "mBinding.ivSelect02");
        ViewExtKt.setVisible(ivSelect02, position == 2);

        FragmentModifyAgeBinding binding4 = fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        AppCompatImageView ivSelect03 = binding4.ivSelect03;
        Intrinsics.checkNotNullExpressionValue(ivSelect03, "mBinding.ivSelect03");
        // A position outside 0..3 hides every check icon and frames no slot, though the Save check
        // below then fails for it.
        ViewExtKt.setVisible(ivSelect03, position == 3);

        FragmentModifyAgeBinding binding5 = fragment.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        if (position == 0) {
            sourceBackground = R.drawable.shape_modify_face_selected;
        } else {
            sourceBackground = R.drawable.shape_modify_face_unselected;
        }
        binding5.vSource.setBackgroundResource(sourceBackground);
        FragmentModifyAgeBinding binding6 = fragment.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        int background1;
        if (position == 1) {
            background1 = R.drawable.shape_modify_face_selected;
        } else {
            background1 = R.drawable.shape_modify_face_unselected;
        }
        binding6.v01.setBackgroundResource(background1);
        FragmentModifyAgeBinding binding7 = fragment.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        int background2;
        if (position == 2) {
            background2 = R.drawable.shape_modify_face_selected;
        } else {
            background2 = R.drawable.shape_modify_face_unselected;
        }
        binding7.v02.setBackgroundResource(background2);
        FragmentModifyAgeBinding binding8 = fragment.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        int background3;
        if (position == 3) {
            background3 = R.drawable.shape_modify_face_selected;
        } else {
            background3 = R.drawable.shape_modify_face_unselected;
        }
        binding8.v03.setBackgroundResource(background3);
        FragmentModifyAgeBinding binding9 = fragment.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // Saving needs a template face in state 2 that is unlocked, or a VIP user.
        TextView btnSave = binding9.btnSave;
        // Position 0 leaves enabled false, so Save is disabled while the source photo is selected.
        if (position != 0) {
            FaceBean[] faces = fragment.faceArray;
            if (faces == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFaceArray");
                throw null;
            }

            // position - 1 maps a slot to its faceArray entry, so position 3 reads faces[2]. A
            // position above 3 or below 0 throws ArrayIndexOutOfBoundsException here, so callers
            // must pass 0..3.
            if (faces[position - 1].preLoadState == 2) {
                // The unlock flag comes from selectedFace, not from the faceArray entry checked
                // above. Example: position 2, faces[1].preLoadState 2, a non-VIP user and a
                // selectedFace with isUnlocked true enable Save; a null selectedFace leaves it
                // disabled.
                FaceBean faceBean = fragment.selectedFace;
                if (AppExtKt.isVip() || (faceBean != null && faceBean.isUnlocked)) {
                    enabled = true;
                }
            }
        }
        btnSave.setEnabled(enabled);
    }

    /**
     * The instance forms of the three state helpers above, as AgeLoadInfoCoroutine.kt calls them.
     */
    public final void showModifyingState(String text) {
        access$showModifyingState(this, text);
    }

    public final void updateModifyState(boolean modifyFinish) {
        access$updateModifyState(this, modifyFinish);
    }

    /**
     * position must be 0..3, for the same reasons as the static form.
     */
    public final void updateFaceSelection(int position) {
        updateFaceSelection(this, position);
    }

    /**
     * Fills the fixed content once the views exist: the title for the edit type, the source label
     * and icon, each template thumbnail, the first preview and the three template labels. It needs
     * both binding and faceArray, and a missing one throws UninitializedPropertyAccessException.
     */
    @Override
    public void onFirstShow() {
        FragmentModifyAgeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        AppCompatTextView tvText = binding.tvText;
        int titleRes;
        // Only 1001 gets the young title; every other value, including unknown ones, gets the old
        // title.
        if (this.ageEditType == 1001) {
            titleRes = R.string.modify_age_young;
        } else {
            titleRes = R.string.modify_age_old;
        }
        tvText.setText(titleRes);

        FragmentModifyAgeBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        binding2.tvSource.setText(R.string.modify_age_template_source);
        FragmentModifyAgeBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        binding3.ivSource.setImageResource(R.mipmap.ic_modify_age_source);
        int index = 0;
        // Face view i gets faceArray[i].imgResId, so the index runs 0, 1, 2 across three views and
        // three entries. The faceArray null check sits inside the loop, so a missing array throws
        // at the first view.
        for (ShapeableImageView shapeableImageView : (ShapeableImageView[]) faceViews.getValue()) {
            int next = index + 1;
            FaceBean[] array = this.faceArray;
            if (array == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFaceArray");
                throw null;
            }

            shapeableImageView.setImageResource(array[index].imgResId);
            index = next;
        }

        FaceBean[] faces = this.faceArray;
        if (faces == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFaceArray");
            throw null;
        }

        // The preview starts from the first template entry. loadFaceImage then shows either its
        // output or the blurred source, depending on that entry's state.
        loadFaceImage(faces[0]);
        int number = ageEditType;
        // 1001 falls through to the young labels below, and 1002 sets the old labels. Any other
        // value returns and keeps the layout's own text in tv01 to tv03, although onCreate still
        // built the older template set for it.
        if (number != 1001) {
            if (number == 1002) {
                FragmentModifyAgeBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                binding4.tv01.setText(R.string.modify_age_template_40);
                FragmentModifyAgeBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                binding5.tv02.setText(R.string.modify_age_template_60);
                FragmentModifyAgeBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                binding6.tv03.setText(R.string.modify_age_template_80);
                return;
            }
            return;
        }
        FragmentModifyAgeBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // Labels for the younger set, in the same order as the 5, 10 and 18 icons chosen in
        // onCreate.
        binding7.tv01.setText(R.string.modify_age_template_5);
        FragmentModifyAgeBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding8.tv02.setText(R.string.modify_age_template_10);
        FragmentModifyAgeBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding9.tv03.setText(R.string.modify_age_template_18);
    }

    // Usable results show the output image; the rest show the source image blurred.
    public final void loadFaceImage(FaceBean faceBean) {

        RequestBuilder<Drawable> faceRequest;
        // The output is shown only when preLoadState is 2 and the user is VIP or the face is
        // unlocked. Example: preLoadState 2 with isUnlocked false shows the blurred source to a
        // non-VIP user but the output to a VIP user. Any other preLoadState shows the blurred
        // source.
        if (faceBean.preLoadState == 2 && (AppExtKt.isVip() || faceBean.isUnlocked)) {
            String TAG = simpleName;
            Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
            // DiskCacheStrategy.NONE skips Glide's disk cache, so each load decodes the file at
            // outputPath again. A file rewritten at the same path is then not served from an older
            // disk-cached copy.
            faceRequest = (RequestBuilder) GlideApp.with(this).load(faceBean.outputPath).diskCacheStrategy(DiskCacheStrategy.NONE);
            FragmentModifyAgeBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            // Glide's into clears any request still running on previewImg, so when calls come
            // quickly only the last face ends up shown.
            faceRequest.into(binding.previewImg);
        } else {

            String TAG_2 = simpleName;
            Intrinsics.checkNotNullExpressionValue(TAG_2, "TAG");
            faceRequest = GlideApp.with(this).load(faceBean.sourcePath);
            // BlurTransformation with radius 25 and sampling 3 scales the image down by a factor
            // of 3 before blurring it.
            RequestOptions blurOption = new RequestOptions().transform(new BlurTransformation(25, 3));
            // The blur applies through these RequestOptions to this request only. Disk caching is
            // off for the source image as well.
            RequestBuilder<Drawable> loadRequest = (RequestBuilder) faceRequest.apply(blurOption).diskCacheStrategy(DiskCacheStrategy.NONE);
            FragmentModifyAgeBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            loadRequest.into(binding2.previewImg);
        }
    }

    @Subscribe
    public final void loginSuccess(LoginEvent event) {
        // A null event throws NullPointerException here, before retryAction runs.
        Intrinsics.checkNotNullParameter(event, "event");
        // Whichever Function0 retryAction holds at delivery time runs. This method does not reset
        // it, so it runs again on every later LoginEvent.
        this.retryAction.invoke();
    }

    /**
     * Reads the launch arguments and builds faceArray before any view exists, because onFirstShow
     * and the helpers read both later. Without arguments, imgPath and faceArray stay null and
     * ageEditType keeps 1001.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {

            // An absent key yields the empty string, so imgPath is non-null whenever arguments
            // exist.
            String path = arguments.getString("young:param:imgPath", "");
            Intrinsics.checkNotNullExpressionValue(path, "it.getString(PARAM_IMG_PATH, \"\")");

            this.imgPath = path;
            // A missing key keeps 1001, so the younger set and the young title become the
            // fallback.
            ageEditType = arguments.getInt("young:param:ageEditType", 1001);
            // 1001 gives the younger set; any other value, whether 1002 or not, gives the older
            // set. Every entry shares the same imgPath. In the older set the first number differs
            // from the icon's suffix: 50 goes with ic_modify_age_40, 65 with ic_modify_age_60, and
            // 80 with ic_modify_age_80.
            FaceBean[] array = ageEditType == 1001 ? new FaceBean[]{
                    new FaceBean(5, R.mipmap.ic_modify_age_5, imgPath, null, false, 0, false, 120),
                    new FaceBean(10, R.mipmap.ic_modify_age_10, imgPath, null, false, 0, false, 120),
                    new FaceBean(18, R.mipmap.ic_modify_age_18, imgPath, null, false, 0, false, 120)} : new FaceBean[]{
                    new FaceBean(50, R.mipmap.ic_modify_age_40, imgPath, null, false, 0, false, 120),
                    new FaceBean(65, R.mipmap.ic_modify_age_60, imgPath, null, false, 0, false, 120),
                    new FaceBean(80, R.mipmap.ic_modify_age_80, imgPath, null, false, 0, false, 120)
            };

            faceArray = array;
        }
    }

    /**
     * Inflates the layout without attaching it, then looks up each child the binding needs in a
     * fixed order. id always holds the id currently being looked up, so the first missing view
     * ends the search and is the one named in the exception.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot false the view is only returned; the fragment host adds it to the
        // container.
        View root = inflater.inflate(R.layout.fragment_modify_age, container, false);
        int id = R.id.bottom_card;
        View bottomCard = ViewBindings.findChildViewById(root, R.id.bottom_card);
        if (bottomCard != null) {
            id = R.id.btn_save;
            AppCompatTextView btnSave = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.btn_save);
            if (btnSave != null) {
                id = R.id.cl_save_no_water;
                ConstraintLayout clSaveNoWater = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_save_no_water);
                if (clSaveNoWater != null) {
                    id = R.id.cl_saved;
                    ConstraintLayout clSaved = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_saved);
                    if (clSaved != null) {
                        id = R.id.ib_back;
                        AppCompatImageButton ibBack = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.ib_back);
                        if (ibBack != null) {
                            id = R.id.iv_01;
                            ShapeableImageView iv01 = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.iv_01);
                            if (iv01 != null) {
                                id = R.id.iv_02;
                                ShapeableImageView iv02 = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.iv_02);
                                if (iv02 != null) {
                                    id = R.id.iv_03;
                                    ShapeableImageView iv03 = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.iv_03);
                                    if (iv03 != null) {
                                        id = R.id.iv_modifying;
                                        LottieAnimationView ivModifying = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.iv_modifying);
                                        if (ivModifying != null) {
                                            id = R.id.iv_save_no_water;
                                            AppCompatImageView ivSaveNoWater = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_save_no_water);
                                            if (ivSaveNoWater != null) {
                                                id = R.id.iv_saved;
                                                AppCompatImageView ivSaved = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_saved);
                                                if (ivSaved != null) {
                                                    id = R.id.iv_select_01;
                                                    AppCompatImageView ivSelect01 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_select_01);
                                                    if (ivSelect01 != null) {
                                                        id = R.id.iv_select_02;
                                                        AppCompatImageView ivSelect02 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_select_02);
                                                        if (ivSelect02 != null) {
                                                            id = R.id.iv_select_03;
                                                            AppCompatImageView ivSelect03 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_select_03);
                                                            if (ivSelect03 != null) {
                                                                id = R.id.iv_select_source;
                                                                AppCompatImageView ivSelectSource = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_select_source);
                                                                if (ivSelectSource != null) {
                                                                    id = R.id.iv_source;
                                                                    ShapeableImageView ivSource = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.iv_source);
                                                                    if (ivSource != null) {
                                                                        id = R.id.ll_ad_unlock;
                                                                        LinearLayout llAdUnlock = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_ad_unlock);
                                                                        if (llAdUnlock != null) {
                                                                            id = R.id.ll_purchase;
                                                                            LinearLayout llPurchase = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_purchase);
                                                                            if (llPurchase != null) {
                                                                                id = R.id.preview_img;
                                                                                ShapeableImageView previewImg = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.preview_img);
                                                                                if (previewImg != null) {
                                                                                    id = R.id.toolbar;
                                                                                    FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(root, R.id.toolbar);
                                                                                    if (toolbar != null) {
                                                                                        id = R.id.tv_01;
                                                                                        AppCompatTextView tv01 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_01);
                                                                                        if (tv01 != null) {
                                                                                            id = R.id.tv_02;
                                                                                            AppCompatTextView tv02 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_02);
                                                                                            if (tv02 != null) {
                                                                                                id = R.id.tv_03;
                                                                                                AppCompatTextView tv03 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_03);
                                                                                                if (tv03 != null) {
                                                                                                    id = R.id.tv_modify_finish;
                                                                                                    AppCompatTextView tvModifyFinish = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_modify_finish);
                                                                                                    if (tvModifyFinish != null) {
                                                                                                        id = R.id.tv_modifying;
                                                                                                        AppCompatTextView tvModifying = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_modifying);
                                                                                                        if (tvModifying != null) {
                                                                                                            id = R.id.tv_save_no_water;
                                                                                                            AppCompatTextView tvSaveNoWater = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_save_no_water);
                                                                                                            if (tvSaveNoWater != null) {
                                                                                                                id = R.id.tv_saved;
                                                                                                                AppCompatTextView tvSaved = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_saved);
                                                                                                                if (tvSaved != null) {
                                                                                                                    id = R.id.tv_saved_tip;
                                                                                                                    AppCompatTextView tvSavedTip = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_saved_tip);
                                                                                                                    if (tvSavedTip != null) {
                                                                                                                        id = R.id.tv_source;
                                                                                                                        AppCompatTextView tvSource = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_source);
                                                                                                                        if (tvSource != null) {
                                                                                                                            id = R.id.tv_text;
                                                                                                                            AppCompatTextView tvText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_text);
                                                                                                                            if (tvText != null) {
                                                                                                                                id = R.id.v_01;
                                                                                                                                View v01 = ViewBindings.findChildViewById(root, R.id.v_01);
                                                                                                                                if (v01 != null) {
                                                                                                                                    id = R.id.v_02;
                                                                                                                                    View v02 = ViewBindings.findChildViewById(root, R.id.v_02);
                                                                                                                                    if (v02 != null) {
                                                                                                                                        id = R.id.v_03;
                                                                                                                                        View v03 = ViewBindings.findChildViewById(root, R.id.v_03);
                                                                                                                                        if (v03 != null) {
                                                                                                                                            id = R.id.v_source;
                                                                                                                                            View vSource = ViewBindings.findChildViewById(root, R.id.v_source);
                                                                                                                                            if (vSource != null) {

                                                                                                                                                // The cast requires the layout root to be a
                                                                                                                                                // ConstraintLayout; any other root type throws
                                                                                                                                                // ClassCastException.
                                                                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) root;

                                                                                                                                                FragmentModifyAgeBinding binding =
                                                                                                                                                        new FragmentModifyAgeBinding(rootLayout, bottomCard, btnSave,
                                                                                                                                                        clSaveNoWater,
                                                                                                                                                        clSaved, ibBack, iv01, iv02,
                                                                                                                                                        iv03, ivModifying, ivSaveNoWater,
                                                                                                                                                        ivSaved, ivSelect01, ivSelect02, ivSelect03, ivSelectSource, ivSource,
                                                                                                                                                        llAdUnlock, llPurchase, previewImg, toolbar,
                                                                                                                                                        tv01, tv02, tv03, tvModifyFinish, tvModifying, tvSaveNoWater,
                                                                                                                                                        tvSaved, tvSavedTip, tvSource,
                                                                                                                                                        tvText, v01, v02,
                                                                                                                                                        v03, vSource);

                                                                                                                                                // Stored only after every lookup has succeeded, so a
                                                                                                                                                // failed inflate leaves the binding field unchanged.
                                                                                                                                                this.binding = binding;
                                                                                                                                                return rootLayout;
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns that id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Runs after onCreateView has returned the root, so binding is set. onFirstShow fills the
     * views first, then the click listeners are attached, and loadAgeInfo is launched last, so it
     * starts on views that are already filled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PathUtils.setStatusBar(this, true, false, 2);
        onFirstShow();
        FragmentModifyAgeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        AppCompatImageButton ibBack = binding.ibBack;
        // Each click listener gets its view, the value 300L and this fragment.
        ibBack.setOnClickListener(new CloseClickListener(ibBack, 300L, this));

        FragmentModifyAgeBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        AppCompatTextView btnSave = binding2.btnSave;
        btnSave.setOnClickListener(new TextClickListener(btnSave, 300L, this));
        FragmentModifyAgeBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        binding3.ivSource.setOnClickListener(new ImageClickListener(binding3.ivSource, 300L, this));
        int index = 0;
        // faceViews is read after the binding checks above, so getValue cannot throw here.
        for (ShapeableImageView imageView : (ShapeableImageView[]) faceViews.getValue()) {
            // The index passed is 0, 1 or 2, the view's place in faceViews, while
            // updateFaceSelection counts template slots from 1. Any conversion between the two
            // happens in the listener.
            imageView.setOnClickListener(new FaceItemClickListener(imageView, 300L, this, index));
            index++;
        }
        FragmentModifyAgeBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        LinearLayout llAdUnlock = binding5.llAdUnlock;
        llAdUnlock.setOnClickListener(new FaceSelectClickListener(llAdUnlock, 300L, this));
        FragmentModifyAgeBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        LinearLayout purchaseLayout = binding6.llPurchase;
        purchaseLayout.setOnClickListener(new StartCheckClickListener(purchaseLayout, 300L, this));
        FragmentModifyAgeBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        ConstraintLayout clSaveNoWater = binding7.clSaveNoWater;
        clSaveNoWater.setOnClickListener(new SavedStateClickListener(clSaveNoWater, 300L, this));
        // Launches the first load for position 0, the same call that launchFaceAction makes for
        // other positions. It is cancelled together with the fragment's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AgeLoadInfoCoroutineKt.loadAgeInfo(this, 0, cont));
    }
}
