/*
 * Shows the face-on-video making screen. It reads the target face file, the video URL and the
 * level from its intent, places a SelectorFragment for the video in the layout, starts a
 * VideoMakingTask through its view model, and observes the task's result and the view model's
 * progress. The binding, the view model and the video URL are lazies, so each is built on first
 * use and shared after that. A back press first asks for confirmation through VideoCancelDialog.
 */
package com.pelvivel.app.cylador.ui.video.make;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.annotation.UseImmersionBar;

import app.ui.BaseActivity;

import app.ui2.ToolbarProgressBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.File;

import observer.ImageDataObserver;

import selector.SelectorFragment;

import util.PathUtils;

import draberia.ActivityBackClickListener;
import draberia.VideoCancelDialog;
import draberia.DrabeRiaViewModel;
import draberia.VideoMakingTask;
import draberia.VideoResultObserver;


@UseImmersionBar
public final class DrabeRiaActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final Lazy videoUrl;
    public final Lazy videoFragment;
    public int mode;
    public final Lazy bindingDelegate;
    public final Lazy viewModel;

    public DrabeRiaActivity() {
        // This throws if the launching intent has no video extra; openMaking in
        // VideoPreviewActivity supplies it.
        this.videoUrl = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                String videoUrl = getIntent().getStringExtra("param:extra:video");
                Intrinsics.checkNotNull(videoUrl);
                return videoUrl;
            }
        });
        this.videoFragment = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                String str = (String) videoUrl.getValue();
                Intrinsics.checkNotNullExpressionValue(str, "video");
                return SelectorFragment.newInstance(str);
            }
        });
        this.bindingDelegate = LazyKt.lazy(new BindingFactory(this));
        FactoryProvider factory = new FactoryProvider(this);
        // The store comes from this activity, so the view model lives as long as the activity's
        // ViewModelStore and is created by the default factory on the first getValue.
        this.viewModel = new ViewModelLazy<DrabeRiaViewModel>(Reflection.getOrCreateKotlinClass(DrabeRiaViewModel.class), new StoreProvider(this), factory);
    }

    @Override
    public void onBackPressed() {
        // A back press only opens the dialog here; the press reaches the dispatcher only through
        // the dialog's confirm callback.
        VideoCancelDialog dialog = new VideoCancelDialog();
        Function0<Unit> onConfirm = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Hand the back press on to the dispatcher once the user confirms.
                ComponentActivity activity = DrabeRiaActivity.this;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
        };
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        dialog.onCancel = onConfirm;
        // Building the tag from the current time gives each shown dialog its own tag.
        dialog.show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the content first makes the binding lazy inflate the layout before any view in
        // it is used.
        setContentView(getBinding().root);
        PathUtils.setStatusBar(this, true, false, 2);
        String target = getIntent().getStringExtra("param:extra:target");
        Intrinsics.checkNotNull(target);
        File targetFile = new File(target);
        // The level falls back to 2 when the extra is absent.
        int level = getIntent().getIntExtra("param:extra:level", 2);

        View backView = getBinding().toolbar.findViewById(com.pelvora.funcutout.R.id.iv_back);
        backView.setOnClickListener(new ActivityBackClickListener(backView, 300L, this));

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("tag_video_fragment");
        // After a recreation the fragment manager already holds the tagged fragment, so adding it
        // only when absent keeps a single copy.
        if (fragment == null) {
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            ft.replace(getBinding().frame.getId(), (SelectorFragment) videoFragment.getValue(), "tag_video_fragment");
            ft.commit();
        }
        DrabeRiaViewModel vm = (DrabeRiaViewModel) viewModel.getValue();
        String videoUrl = (String) this.videoUrl.getValue();
        Intrinsics.checkNotNullExpressionValue(videoUrl, "video");
        // The task's result goes to VideoResultObserver together with the level, and the view
        // model's progress feeds ImageDataObserver; both are registered with this activity as
        // owner.
        new VideoMakingTask(vm, targetFile, videoUrl).start()
                .observe(this, new VideoResultObserver(this, level));
        ((DrabeRiaViewModel) viewModel.getValue()).progress.observe(this, new ImageDataObserver(this));

    }

    public final ToolbarProgressBinding getBinding() {
        return (ToolbarProgressBinding) bindingDelegate.getValue();
    }
}
