package com.pelvivel.app.cylador.ui.video.make;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import annotation.PageMarker;

import app.ui.BaseActivity;

import c.f_2;

import app.ui2.ToolbarProgressBinding;

import hg.c_2;
import hg.k_2;

import java.io.File;

import observer.ImageDataObserver;

import qe.d_2;

import rg.a_2;

import selector.SelectorFragment;

import sg.s_2;

import util.PathUtils;

import draberia.ActivityBackClickListener;
import draberia.VideoCancelDialog;
import draberia.DrabeRiaViewModel;
import draberia.VideoMakingTask;
import draberia.VideoResultObserver;

import wa.e_2;

/**
 * Screen that runs the making task for one target image against one video and shows its progress.
 * Back asks for confirmation before leaving.
 */
@PageMarker
public final class DrabeRiaActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final c_2 videoUrl;
    public final c_2 videoFragment;
    public int mode;
    public final c_2 bindingDelegate;
    public final c_2 viewModel;

    /**
     * All holders are lazy. videoFragment reads videoUrl, so both use the same "param:extra:video"
     * extra, read once on first use.
     */
    public DrabeRiaActivity() {
        this.videoUrl = d_2.q(new a_2() {
            @Override
            public Object a() {
                String videoUrl = getIntent().getStringExtra("param:extra:video");
                e_2.d(videoUrl);
                return videoUrl;
            }
        });
        this.videoFragment = d_2.q(new a_2() {
            @Override
            public Object a() {
                String str = (String) videoUrl.getValue();
                e_2.f(str, "video");
                return SelectorFragment.newInstance(str);
            }
        });
        this.bindingDelegate = d_2.q(new BindingFactory(this));
        FactoryProvider factory = new FactoryProvider(this);
        this.viewModel = new ViewModelLazy<DrabeRiaViewModel>(s_2.a(DrabeRiaViewModel.class), new StoreProvider(this), factory);
    }

    @Override
    public void onBackPressed() {
        // The dialog tag is the current time in milliseconds, so each back press shows the dialog
        // under a new tag.
        VideoCancelDialog dialog = new VideoCancelDialog();
        a_2 onConfirm = new a_2() {
            @Override
            public Object a() {
                // Hand the back press on to the dispatcher once the user confirms.
                ComponentActivity activity = DrabeRiaActivity.this;
                activity.m.b();
                return k_2.a;
            }
        };
        e_2.g(onConfirm, "onConfirm");
        dialog.onConfirm = onConfirm;
        dialog.i(r(), String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        PathUtils.applyWindowStyle(this, true, false, 2);
        // The target extra is required. The level extra falls back to 2 when the caller did not
        // set it.
        String target = getIntent().getStringExtra("param:extra:target");
        e_2.d(target);
        File targetFile = new File(target);
        int level = getIntent().getIntExtra("param:extra:level", 2);

        View backView = getBinding().toolbar.findViewById(com.pelvora.funcutout.R.id.iv_back);
        backView.setOnClickListener(new ActivityBackClickListener(backView, 300L, this));

        FragmentManager fm = r();
        // Look up by tag first so that a fragment restored after recreation is kept and a second
        // copy is not added on top.
        Fragment fragment = fm.I("tag_video_fragment");
        if (fragment == null) {
            androidx.fragment.app.b_2 ft = new androidx.fragment.app.b_2(fm);
            ft.j(getBinding().frame.getId(), (SelectorFragment) videoFragment.getValue(), "tag_video_fragment");
            ft.d();
        }
        DrabeRiaViewModel vm = (DrabeRiaViewModel) viewModel.getValue();
        String videoUrl = (String) this.videoUrl.getValue();
        e_2.f(videoUrl, "video");
        // The result observer gets the level read above. Progress is observed separately on the
        // view model.
        f_2.w(null, 0L, new VideoMakingTask(vm, targetFile, videoUrl, null), 3)
                .f(this, new VideoResultObserver(this, level));
        ((DrabeRiaViewModel) viewModel.getValue()).progress.f(this, new ImageDataObserver(this));

    }

    public final ToolbarProgressBinding getBinding() {
        return (ToolbarProgressBinding) bindingDelegate.getValue();
    }
}
