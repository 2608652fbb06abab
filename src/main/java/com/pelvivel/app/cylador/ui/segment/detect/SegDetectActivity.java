/*
 * Shows a chosen image, runs face detection on it and passes the outcome back to the screen that
 * launched it. start packs a path, two parcelable beans and a request code into the intent, and
 * lazy properties read those extras back on first use. The binding, loading dialog and
 * FaceDetectState view model are built lazily too. onCreate loads the image, shows the dialog,
 * starts a detection LiveData and observes the view model's detectResult, using two
 * FaceDetectObserver instances told apart by a mode argument. onActivityResult then either ignores
 * a returned result, cancels, or forwards the returned path.
 */
package com.pelvivel.app.cylador.ui.segment.detect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelLazy;

import app.annotation.UseImmersionBar;

import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;

import app.ui2.CardFrameBinding;

import app.dialog.SegDetectDialog;

import app.ext.GlideExtKt;

import detect.FaceDetectCoroutine;
import facedetect.FaceDetectObserver;
import detect.FaceDetectState;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.CoroutineLiveDataKt;

import app.ui.ImagePicker;

import util.PathUtils;
import kotlin.coroutines.EmptyCoroutineContext;

@UseImmersionBar
public final class SegDetectActivity extends ImagePicker {
    /**
     * Request code from the intent, -1 when the extra is absent; onActivityResult compares
     * incoming request codes against it.
     */
    public final Lazy resultCode = LazyKt.lazy(new ResultCodeInitializer());
    public final Lazy path$delegate = LazyKt.lazy(new PathInitializer());
    public final Lazy imageDeal$delegate = LazyKt.lazy(new ImageDealInitializer());
    public final Lazy imageBean$delegate = LazyKt.lazy(new ImageBeanInitializer());
    /**
     * Inflated on the first getBinding call, which onCreate makes before setContentView.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInflater(this));
    /**
     * Built once per activity instance from the path, so every showLoading call reuses the same
     * dialog object.
     */
    public final Lazy loadingDialog$delegate = LazyKt.lazy(new LoadingDialogInitializer());

    /**
     * Scoped to this activity's ViewModelStore, so startDetection and onCreate share one
     * FaceDetectState, and it outlives configuration changes.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FaceDetectState.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    public static final int DEFAULT_CODE = 0;

    public SegDetectActivity() {
    }

    /**
     * The same code is stored as the extra and used as the request code. Under Android's rules, a
     * negative code such as -1 delivers no result back to the caller.
     */
    public static final void start(String path, ImageDealBean data, ImageBean bean, Activity context, int code) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, SegDetectActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("data", data);
        intent.putExtra("bean", bean);
        intent.putExtra("code", code);
        context.startActivityForResult(intent, code);
    }

    public final CardFrameBinding getBinding() {
        return (CardFrameBinding) this.binding$delegate.getValue();
    }

    public final int getResultCode() {
        // Unboxes the lazily read Integer; the value is -1 when the intent carried no code.
        return ((Number) this.resultCode.getValue()).intValue();
    }

    public final SegDetectDialog getLoadingDialog() {
        return (SegDetectDialog) this.loadingDialog$delegate.getValue();
    }

    public final String getPath() {
        return (String) this.path$delegate.getValue();
    }

    public final void hideLoading() {
        // Looks the dialog up by tag instead of using the lazy field, so nothing is dismissed if
        // it was never shown, and a dialog restored by the fragment manager is still found.
        Object dialog = getSupportFragmentManager().findFragmentByTag("tag_detect_loading");
        if (dialog instanceof SegDetectDialog) {
            ((SegDetectDialog) dialog).dismissDialog();
        }
    }

    public final void showLoading() {
        // The tag check stops a second copy of the dialog fragment from being added while one is
        // already attached.
        if (getSupportFragmentManager().findFragmentByTag("tag_detect_loading") != null) {
            return;
        }
        getLoadingDialog().show(getSupportFragmentManager(), "tag_detect_loading");
    }

    public final void startDetection(Uri uri) {
        FaceDetectState viewModel = (FaceDetectState) this.viewModel$delegate.getValue();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(uri, "uri");
        // liveData runs the FaceDetectCoroutine block once it is observed, and cancels it 5000 ms
        // after the last observer goes inactive. Observer mode 1 handles what this block emits.
        CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new FaceDetectCoroutine(uri, this, viewModel)).observe(this, new FaceDetectObserver(this, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A code of -1 means the caller expects no result to be forwarded
        if (getResultCode() == -1) {
            return;
        }
        // Any result other than RESULT_OK (-1), including RESULT_CANCELED (0), cancels this screen
        // as well, with no exit animation.
        if (resultCode != -1) {
            setResult(0);
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        // Only a launch whose request code equals this screen's own code has its returned path
        // forwarded; for other request codes the result is dropped.
        if (requestCode == getResultCode() && resultCode == -1) {
            Intent intent = new Intent();
            // A successful result must carry an intent; if data is null, this check throws.
            Intrinsics.checkNotNull(data);
            intent.putExtra("path", data.getStringExtra("path"));
            setResult(-1, intent);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call triggers inflation, so it must come before any access to the
        // views.
        setContentView(getBinding().rootView);
        PathUtils.setStatusBar(this, true, false, 2);
        ImageView ivImage = getBinding().ivImage;
        Intrinsics.checkNotNullExpressionValue(ivImage, "binding.ivImage");
        String path = getPath();
        Intrinsics.checkNotNullExpressionValue(path, "path");
        GlideExtKt.loadImage(ivImage, this, path, 0, false, 12);
        showLoading();
        // The same path string used for display is parsed as the Uri for detection.
        Uri uri = Uri.parse(getPath());
        Intrinsics.checkNotNullExpressionValue(uri, "uri");
        startDetection(uri);
        ((FaceDetectState) this.viewModel$delegate.getValue()).detectResult.observe(this, new FaceDetectObserver(this, 0));
    }

    private final class PathInitializer extends Lambda<String> implements Function0<String> {
        PathInitializer() {
            super(0);
        }

        @Override
        public String invoke() {
            String stringExtra = SegDetectActivity.this.getIntent().getStringExtra("path");
            // A missing extra becomes an empty string, so the image loader and dialog always
            // receive a non-null path.
            return stringExtra == null ? "" : stringExtra;
        }
    }

    private final class ImageDealInitializer extends Lambda<ImageDealBean> implements Function0<ImageDealBean> {
        ImageDealInitializer() {
            super(0);
        }

        @Override
        public ImageDealBean invoke() {
            Parcelable parcelableExtra = SegDetectActivity.this.getIntent().getParcelableExtra("data");
            // Throws if the launching intent lacks the extra, but only when the property is
            // actually read.
            Intrinsics.checkNotNull(parcelableExtra);
            return (ImageDealBean) parcelableExtra;
        }
    }

    private final class ImageBeanInitializer extends Lambda<ImageBean> implements Function0<ImageBean> {
        ImageBeanInitializer() {
            super(0);
        }

        @Override
        public ImageBean invoke() {
            Parcelable parcelableExtra = SegDetectActivity.this.getIntent().getParcelableExtra("bean");
            Intrinsics.checkNotNull(parcelableExtra);
            return (ImageBean) parcelableExtra;
        }
    }

    private final class ResultCodeInitializer extends Lambda<Integer> implements Function0<Integer> {
        ResultCodeInitializer() {
            super(0);
        }

        @Override
        public Integer invoke() {
            // The -1 default makes onActivityResult return early without forwarding anything.
            return SegDetectActivity.this.getIntent().getIntExtra("code", -1);
        }
    }

    private final class LoadingDialogInitializer extends Lambda<SegDetectDialog> implements Function0<SegDetectDialog> {
        LoadingDialogInitializer() {
            super(0);
        }

        @Override
        public SegDetectDialog invoke() {
            String path = SegDetectActivity.this.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "path");
            // The dialog is created with the image path, which is resolved lazily at this point.
            return SegDetectDialog.newInstance(path);
        }
    }
}
