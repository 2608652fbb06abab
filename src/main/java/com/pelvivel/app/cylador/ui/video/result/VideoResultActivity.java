/*
 * Shows a processed video result and lets the user save it. Intent extras supply the video path
 * and a level, both read lazily. onCreate inflates the binding and adds a SelectorFragment for
 * that path once. It then starts the view model's download with the path and level and wires the
 * back and save buttons. saveVideo saves the processed path when the view model has one, otherwise
 * the original, together with the current watermark, while showUpgradeDialog offers a membership
 * purchase.
 */
package com.pelvivel.app.cylador.ui.video.result;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import app.action.ClickDispatcher;
import app.ui.BaseActivity;
import databinding.VideoResultBinding;
import app.annotation.UseImmersionBar;
import observer.ImageDataObserver;
import result.DebouncedClickListener;
import app.video.result.VideoResultViewModel;
import selector.SelectorFragment;
import util.PathUtils;
import app.dialog.PurchaseVipDialog;
import app.dialog.PurchaseListener;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@UseImmersionBar
public final class VideoResultActivity extends BaseActivity {

    /**
     * Backed by VideoPathProvider, so the intent is read on first use; a missing extra throws
     * then, not at construction.
     */
    public final Lazy videoPath = LazyKt.lazy(new VideoPathProvider());

    /**
     * Defaults to 2 when the intent has no level extra.
     */
    public final Lazy<Integer> level = LazyKt.lazy(new LevelProvider());

    /**
     * Created only if onCreate finds no fragment under the tag, so a restored activity never
     * builds an unused instance.
     */
    public final Lazy fragment = LazyKt.lazy(new FragmentProvider());

    public final Lazy binding = LazyKt.lazy(new VideoResultBindingInitializer(this));

    public final Lazy viewModel;

    public VideoResultActivity() {
        // The ViewModel is created on first getValue, taking the store and factory from this
        // activity through the two provider lambdas; the constructor only passes the activity
        // along and queries nothing.
        Function0 factoryProducer = new DefaultFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VideoResultViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSecureFlag();
        setContentView(getBinding().rootView);
        PathUtils.setStatusBar(this, false, false, 3);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment manager restores added fragments after recreation, so the tag check keeps a
        // second SelectorFragment from being added to flContent.
        if (fragmentManager.findFragmentByTag("tag_video_fragment") == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            FrameLayout layout = getBinding().flContent;
            int id = layout.getId();
            SelectorFragment fragment = (SelectorFragment) this.fragment.getValue();
            transaction.add(id, fragment, "tag_video_fragment");
            transaction.commit();
        }
        TextView dateText = getBinding().dateText;
        // The format string receives the fixed value 7 as its argument.
        dateText.setText(getString(R.string.worker_expiration_time, Integer.valueOf(7)));

        ((VideoResultViewModel) this.viewModel.getValue()).download(this, getVideoPath(), (Integer) level.getValue());

        ImageView ivBackHome = getBinding().ivBackHome;
        // Clicks on the back button are debounced with a 300 ms window.
        ivBackHome.setOnClickListener(new DebouncedClickListener(ivBackHome, 300L, this));
        ConstraintLayout constraintLayout = getBinding().btnSave;
        constraintLayout.setOnClickListener(new ClickDispatcher(this));
    }

    public final VideoResultBinding getBinding() {
        return (VideoResultBinding)this.binding.getValue();
    }

    public final String getVideoPath() {
        return (String)this.videoPath.getValue();
    }

    public final void showUpgradeDialog(int type) {
        PurchaseVipDialog dialog = PurchaseVipDialog.newInstance(type);
        PurchaseListener listener = new PurchaseListener() {
            @Override
            public void onPurchaseClose() {
            }

            @Override
            public void onPurchaseClick() {
                MemberActivity.start(VideoResultActivity.this);
                dialog.dismissDialog();
            }
        };
        // The listener is set on the dialog before show so clicks after display reach it. Closing
        // does nothing, while the purchase button opens MemberActivity and then dismisses the
        // dialog.
        dialog.listener = listener;
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager, PurchaseVipDialog.class.getSimpleName());
    }

    private final class FragmentProvider extends Lambda implements Function0 {
        FragmentProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            String video = getVideoPath();
            return SelectorFragment.newInstance(video);
        }
    }

    private final class LevelProvider extends Lambda implements Function0 {
        LevelProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Intent intent = getIntent();
            return intent.getIntExtra("param:extra:level", 2);
        }
    }

    private final class VideoPathProvider extends Lambda implements Function0 {
        VideoPathProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Intent intent = getIntent();
            String stringExtra = intent.getStringExtra("param:extra:video");
            // Throws NullPointerException when the activity was started without the video extra.
            Objects.requireNonNull(stringExtra);
            return stringExtra;
        }
    }

    public final void saveVideo() {
        Drawable waterMark = getBinding().wmvWaterMark.getWaterMark();
        VideoResultViewModel resultViewModel = (VideoResultViewModel) this.viewModel.getValue();
        // Example: before the download has posted anything, pathData holds null and the intent's
        // path is saved; once it holds a value, the view model's path is used instead.
        String video = resultViewModel.getPathData().getValue() == null ? getVideoPath() : resultViewModel.getPath();
        // Observed with this activity as lifecycle owner, so updates stop after it is destroyed;
        // each call adds a new observer to the LiveData that this call returns.
        resultViewModel.saveAlbumVideo(this, video, waterMark).observe(this, new ImageDataObserver(this));
    }
}
