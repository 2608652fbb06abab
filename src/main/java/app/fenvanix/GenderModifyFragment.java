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

import app.annotation.FragmentConfig;
import app.annotation.FragmentOption;
import app.event.LoginSuccessEvent;
import app.ext.AppExtKt;
import app.ext.ViewExtKt;
import app.ui.BaseFragment;
import app.ui2.LottieBinding;
import app.util.PathUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.baidu.FaceLocation;
import com.google.android.material.imageview.ShapeableImageView;
import fg.BlurTransformation;
import hg.Lazy;
import hg.Unit;
import l4.RequestOptions;
import org.greenrobot.eventbus.Subscribe;
import rg.Function0;
import sg.Lambda;
import v3.DiskCacheStrategy;
import wa.Intrinsics;

@FragmentConfig
@FragmentOption
public final class GenderModifyFragment extends BaseFragment {
    public LottieBinding binding;
    public String imgPath;
    public Function0<Unit> pendingAction = NoopAction.INSTANCE;
    public int genderType = 1;
    public final Lazy faceLocation = qe.d_2.q(new LocationProvider());
    public final Lazy faceBean = qe.d_2.q(new FaceBeanProvider());

    public static final void startSaving(GenderModifyFragment fragment) {
        yg.f_2.f(c.f_2.u(fragment), null, 0, new GenderModifyCoroutine(fragment, null), 3, null);
    }

    public static final void showModifyFinished(GenderModifyFragment fragment) {
        LottieBinding viewBinding = fragment.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ViewExtKt.gone((LottieAnimationView) viewBinding.ivModifying);
        ViewExtKt.gone((AppCompatTextView) viewBinding.tvModifying);
        boolean isVip = AppExtKt.isVip();
        ViewExtKt.visibleIf((AppCompatTextView) viewBinding.tvModifyFinish, !isVip && !fragment.getFaceBean().isUnlocked);
        ViewExtKt.visibleIf((LinearLayout) viewBinding.llPurchase, !AppExtKt.isVip() && !fragment.getFaceBean().isUnlocked);
    }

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

    public final FaceBean getFaceBean() {
        return (FaceBean) faceBean.getValue();
    }

    public final void loadImage(String path) {
        boolean isVip = AppExtKt.isVip();
        if (getFaceBean().preLoadState == 2 && (isVip || getFaceBean().isUnlocked)) {
            RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) Glide.getRetriever(getContext()).get(this)
                    .load(path).diskCacheStrategy(DiskCacheStrategy.b);
            LottieBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            request.into((ShapeableImageView) viewBinding.previewImg);
            return;
        }
        RequestBuilder<Drawable> request = Glide.getRetriever(getContext()).get(this).load(path);
        BlurTransformation blurTransformation = new BlurTransformation(25, 3);
        RequestBuilder<Drawable> blurred = (RequestBuilder<Drawable>) request
                .apply((RequestOptions) new RequestOptions().transform(blurTransformation, true))
                .diskCacheStrategy(DiskCacheStrategy.b);
        LottieBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        blurred.into((ShapeableImageView) viewBinding.previewImg);
    }

    @Override
    public void onFirstShow() {
        String str = imgPath;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImgPath");
            throw null;
        }
        loadImage(str);
    }

    @Subscribe
    public final void loginSuccess(LoginSuccessEvent event) {
        pendingAction.invoke();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String string = args.getString("young:param:imgPath", "");
        Intrinsics.checkNotNullExpressionValue(string, "it.getString(PARAM_IMG_PATH, \"\")");
        imgPath = string;
        genderType = Intrinsics.areEqual("male", args.getString("young:param:genderType", "female")) ? 1 : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_modify_gender, container, false);
        int i2 = R.id.btn_save;
        AppCompatTextView appCompatTextView = (AppCompatTextView) c.f_2.r(inflate, R.id.btn_save);
        if (appCompatTextView != null) {
            i2 = R.id.ib_back;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) c.f_2.r(inflate, R.id.ib_back);
            if (appCompatImageButton != null) {
                i2 = R.id.iv_modifying;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) c.f_2.r(inflate, R.id.iv_modifying);
                if (lottieAnimationView != null) {
                    i2 = R.id.ll_ad_unlock;
                    LinearLayout linearLayout = (LinearLayout) c.f_2.r(inflate, R.id.ll_ad_unlock);
                    if (linearLayout != null) {
                        i2 = R.id.ll_purchase;
                        LinearLayout linearLayout2 = (LinearLayout) c.f_2.r(inflate, R.id.ll_purchase);
                        if (linearLayout2 != null) {
                            i2 = R.id.preview_img;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) c.f_2.r(inflate, R.id.preview_img);
                            if (shapeableImageView != null) {
                                i2 = R.id.toolbar;
                                FrameLayout frameLayout = (FrameLayout) c.f_2.r(inflate, R.id.toolbar);
                                if (frameLayout != null) {
                                    i2 = R.id.tv_modify_finish;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) c.f_2.r(inflate, R.id.tv_modify_finish);
                                    if (appCompatTextView2 != null) {
                                        i2 = R.id.tv_modifying;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) c.f_2.r(inflate, R.id.tv_modifying);
                                        if (appCompatTextView3 != null) {
                                            i2 = R.id.tv_text;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) c.f_2.r(inflate, R.id.tv_text);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PathUtils.setupStatusBar(this, true, false, 2);
        String str = imgPath;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImgPath");
            throw null;
        }
        loadImage(str);
        LottieBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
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
        yg.f_2.f(c.f_2.u(this), null, 0, new GenderModifyCoroutine(this, null), 3, null);
    }

    private final class LocationProvider extends Lambda implements Function0 {
        LocationProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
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
            return new FaceBean(0, -1, path, null, false, 0, false, 121);
        }
    }
}
