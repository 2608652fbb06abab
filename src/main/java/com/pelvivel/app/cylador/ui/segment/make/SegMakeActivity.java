/*
 * Displays an image file and runs a segment-making job on it through SegMakeViewModel, with a
 * layout that holds a Lottie view and a progress bar. Companion.start puts the path, two
 * parcelables and an originPath into the intent, and launches the screen without asking for a
 * result. onCreate loads the file as a bitmap, starts a LiveData-wrapped SegMakeCoroutine and
 * observes the view model's detectResult, using SegMakeObserver in modes 0 and 1. onDestroy drops
 * this activity's detectResult observers before the base teardown.
 */
package com.pelvivel.app.cylador.ui.segment.make;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelLazy;

import app.annotation.UseImmersionBar;

import com.pelvivel.app.cylador.core.CylaDorRequestBuilder;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;

import app.ui2.ProgressCardBinding;

import java.io.File;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.CoroutineLiveDataKt;

import com.pelvivel.app.cylador.core.GlideApp;

import segmake.SegMakeCoroutine;
import segmake.SegMakeObserver;
import segmake.SegMakeViewModel;

import app.ui.BaseActivity;

import util.PathUtils;
import kotlin.coroutines.EmptyCoroutineContext;

@UseImmersionBar
public final class SegMakeActivity extends BaseActivity {
    public final Lazy imageDeal$delegate = LazyKt.lazy(new ImageDealInitializer());
    public final Lazy imageBean$delegate = LazyKt.lazy(new ImageBeanInitializer());
    /**
     * Defaults to -1 when absent; Companion.start never puts a code extra, so a launch through it
     * always yields -1.
     */
    public final Lazy code = LazyKt.lazy(new CodeInitializer());
    /**
     * Throws on first read if the extra is missing; Companion.start requires a non-null
     * originPath, so launches through it always supply one.
     */
    public final Lazy originPath = LazyKt.lazy(new OriginPathInitializer());
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInflater(this));
    /**
     * Scoped to this activity's store, so getViewModel returns the same SegMakeViewModel on every
     * call and across configuration changes.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SegMakeViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Holds the static start entry point; the null argument selects the marker constructor.
     */
    public static final Companion Companion = new Companion(null);

    public SegMakeActivity() {
    }

    public final ProgressCardBinding getBinding() {
        return (ProgressCardBinding) this.binding$delegate.getValue();
    }

    public final SegMakeViewModel getViewModel() {
        return (SegMakeViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call inflates the layout, which must happen before the image view
        // is used.
        setContentView(getBinding().rootView);
        PathUtils.setStatusBar(this, true, false, 2);
        String stringExtra = getIntent().getStringExtra("path");
        // Unlike the detect screen, a missing path fails right here instead of falling back to an
        // empty string.
        Intrinsics.checkNotNull(stringExtra);
        // The same File feeds both the Glide load and the coroutine.
        File file = new File(stringExtra);
        ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) GlideApp.with(this).asBitmap()).load(file)).into(getBinding().image);
        SegMakeViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // The coroutine block starts when observed and is cancelled 5000 ms after observers go
        // inactive. Observer mode 0 receives this block's emissions, while mode 1 receives the
        // view model's detectResult.
        CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new SegMakeCoroutine(viewModel, file)).observe(this, new SegMakeObserver(this, 0));
        getViewModel().detectResult.observe(this, new SegMakeObserver(this, 1));
    }

    @Override
    public void onDestroy() {
        // Explicitly drops this activity's observers before the base class tears down; LiveData
        // also removes lifecycle-bound observers once the activity is destroyed.
        getViewModel().detectResult.removeObservers(this);
        super.onDestroy();
    }

    private final class ImageDealInitializer extends Lambda<ImageDealBean> implements Function0<ImageDealBean> {
        ImageDealInitializer() {
            super(0);
        }

        @Override
        public ImageDealBean invoke() {
            Parcelable parcelableExtra = SegMakeActivity.this.getIntent().getParcelableExtra("data");
            // Throws if the launching intent lacks the extra, but only when this lazy property is
            // first read.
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
            Parcelable parcelableExtra = SegMakeActivity.this.getIntent().getParcelableExtra("bean");
            Intrinsics.checkNotNull(parcelableExtra);
            return (ImageBean) parcelableExtra;
        }
    }

    private final class CodeInitializer extends Lambda<Integer> implements Function0<Integer> {
        CodeInitializer() {
            super(0);
        }

        @Override
        public Integer invoke() {
            // The -1 default applies whenever no code extra was sent.
            return SegMakeActivity.this.getIntent().getIntExtra("code", -1);
        }
    }

    private final class OriginPathInitializer extends Lambda<String> implements Function0<String> {
        OriginPathInitializer() {
            super(0);
        }

        @Override
        public String invoke() {
            // Read only when originPath is first accessed; a missing extra fails then, not at
            // launch.
            String stringExtra = SegMakeActivity.this.getIntent().getStringExtra("originPath");
            Intrinsics.checkNotNull(stringExtra);
            return stringExtra;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Uses plain startActivity, so this screen returns no result to the launcher; path, data
         * and bean may be null here without an immediate check.
         */
        public static void start(String path, ImageDealBean data, ImageBean bean, Activity activity, String originPath) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(originPath, "originPath");
            Intent intent = new Intent(activity, SegMakeActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("data", data);
            intent.putExtra("bean", bean);
            intent.putExtra("originPath", originPath);
            activity.startActivity(intent);
        }

        /**
         * Used only by the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
