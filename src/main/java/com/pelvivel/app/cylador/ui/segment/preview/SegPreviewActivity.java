/*
 * Shows a preview screen for one image passed in the launching intent under "data", marking its
 * level with a badge and offering a horizontal list of face images plus two picker modes. The
 * binding, the view model and the image are each built lazily on first access, and onCreate is the
 * first place that touches all three. onCreate starts a live-data block from ImageDetailCoroutine
 * for the image id, observed with PreviewObserver mode 1, and every onResume starts a
 * SegmentListCoroutine block observed with mode 0. The activity is registered with EventBus from
 * onCreate until onDestroy, and a FinishEvent with code 1 closes it. navigateToDetect only
 * proceeds once the view model's dealBean has been set.
 */
package com.pelvivel.app.cylador.ui.segment.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.faces.FaceListAdapter;
import app.annotation.UseImmersionBar;
import app.ui.ImagePicker;
import androidx.lifecycle.CoroutineLiveDataKt;
import databinding.SegPreviewBinding;
import ui.EdgeSpacingDecoration;
import event.FinishEvent;
import app.ext.ContextExtKt;
import app.ext.ViewExtKt;
import app.segment.preview.ConfirmDeleteLambda;
import app.segment.preview.ImageDetailCoroutine;
import app.segment.preview.LoadImagePathLambda;
import app.segment.preview.OpenImagePathLambda;
import app.segment.preview.PickImageClickListener;
import app.segment.preview.PreviewObserver;
import app.segment.preview.PreviewViewModel;
import app.segment.preview.ResultClickListener;
import app.segment.preview.SegmentListCoroutine;
import app.segment.preview.SelectImageLambda;
import util.PathUtils;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.data.bean.exception.ImageEmptyException;
import com.pelvivel.app.cylador.ui.segment.detect.SegDetectActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlin.coroutines.EmptyCoroutineContext;

@UseImmersionBar
public final class SegPreviewActivity extends ImagePicker {
    /**
     * Inflated by SegPreviewBindingInitializer on the first getBinding() call, which happens in
     * onCreate's setContentView.
     */
    public final Lazy binding = LazyKt.lazy(new SegPreviewBindingInitializer(this));
    public static final int CODE = 0;
    /**
     * Resolved on the first getViewModel() call from this activity's ViewModelStore and its
     * default factory, so the instance is tied to that store rather than to each onCreate.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PreviewViewModel.class), new ViewModelStoreProvider(this), new ViewModelOwnerProvider(this));

    public final SegPreviewBinding getBinding() {
        return (SegPreviewBinding) binding.getValue();
    }

    /** Reads the image passed in the launching intent. */
    final class ImageBeanInitializer extends Lambda implements Function0 {
        ImageBeanInitializer() {
            super(0);
        }

        @Override
        public ImageBean invoke() {
            // getParcelableExtra returns null when "data" is absent, and checkNotNull then throws,
            // so the activity must be launched with that extra, as start() does.
            Parcelable parcelableExtra = getIntent().getParcelableExtra("data");
            Intrinsics.checkNotNull(parcelableExtra);
            return (ImageBean) parcelableExtra;
        }
    }

    /**
     * Read lazily, first in onCreate's level check, and reused afterwards without touching the
     * intent again.
     */
    public final Lazy imageBean = LazyKt.lazy(new ImageBeanInitializer());

    public final ImageBean getImageBean() {
        return (ImageBean) imageBean.getValue();
    }

    public final PreviewViewModel getViewModel() {
        return (PreviewViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        EventBus.getDefault().register(SegPreviewActivity.this);
        PathUtils.setStatusBar(SegPreviewActivity.this, true, false, 2);
        // Level 2 shows the VIP badge, level 1 the video badge, and any other level hides the view
        // (0 is View.VISIBLE, 8 is View.GONE).
        if (getImageBean().getLevel() == 2) {
            getBinding().ivVipLevel.setImageResource(R.mipmap.ic_vip_level);
            ImageView imageView = getBinding().ivVipLevel;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivVipLevel");
            imageView.setVisibility(0);
        } else if (getImageBean().getLevel() == 1) {
            getBinding().ivVipLevel.setImageResource(R.mipmap.ic_video_level);
            ImageView imageView2 = getBinding().ivVipLevel;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivVipLevel");
            imageView2.setVisibility(0);
        } else {
            ImageView imageView3 = getBinding().ivVipLevel;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivVipLevel");
            imageView3.setVisibility(8);
        }
        PreviewViewModel viewModel = getViewModel();
        String id = getImageBean().getId();
        Intrinsics.checkNotNull(id);
        // The id must be non-null and a decimal number: "42" becomes 42L, while null throws from
        // checkNotNull and "abc" throws NumberFormatException, both before any loading starts.
        long parseLong = Long.parseLong(id);
        Objects.requireNonNull(viewModel);
        // The liveData builder keeps the block running for 5000 ms after the last observer goes
        // inactive before cancelling it. The observer is tied to this activity's lifecycle.
        CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new ImageDetailCoroutine(viewModel, parseLong)).observe(SegPreviewActivity.this, new PreviewObserver(SegPreviewActivity.this, 1));
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items in normal,
        // non-reversed order.
        getBinding().rvHeadList.setLayoutManager(new LinearLayoutManager(SegPreviewActivity.this, 0, false));
        getBinding().rvHeadList.addItemDecoration(new EdgeSpacingDecoration(R.dimen.dp_10, 0));
        RecyclerView recyclerView = getBinding().rvHeadList;
        // The adapter shows the view model's faceImages list and is built with type 0, which the
        // switches below read.
        FaceListAdapter faceListAdapter = new FaceListAdapter(getViewModel().faceImages, 0);
        SelectImageLambda selectImageLambda = new SelectImageLambda(SegPreviewActivity.this);
        // the adapter's type decides which callback slot each listener fills
        int type = faceListAdapter.viewType;
        // With type 0, as built above, a tap selects the image and a long press asks to confirm
        // deletion; any other type swaps the two listeners between the slots.
        switch (type) {
            case 0:
                faceListAdapter.onItemClick = selectImageLambda;
                break;
            default:
                faceListAdapter.onItemLongClick = selectImageLambda;
                break;
        }
        ConfirmDeleteLambda confirmDeleteLambda = new ConfirmDeleteLambda(SegPreviewActivity.this);
        switch (type) {
            case 0:
                faceListAdapter.onItemLongClick = confirmDeleteLambda;
                break;
            default:
                faceListAdapter.onItemClick = confirmDeleteLambda;
                break;
        }
        recyclerView.setAdapter(faceListAdapter);
        View btnMaking = getBinding().btnMaking;
        // The making button goes to ResultClickListener and the add icon to
        // PickImageClickListener; each gets its own view, the same 300L value and this activity.
        btnMaking.setOnClickListener(new ResultClickListener(btnMaking, 300L, SegPreviewActivity.this));
        ImageView imageView22 = getBinding().ivAdd;
        imageView22.setOnClickListener(new PickImageClickListener(imageView22, 300L, SegPreviewActivity.this));
    }

    @Override
    public void onDestroy() {
        // The guard makes sure unregister only runs for a subscriber that registration in onCreate
        // actually added.
        if (EventBus.getDefault().isRegistered(SegPreviewActivity.this)) {
            EventBus.getDefault().unregister(SegPreviewActivity.this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Only code 1 finishes the screen; a null code or any other
     * value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFinishEvent(FinishEvent finishEvent) {
        Intrinsics.checkNotNullParameter(finishEvent, "event");
        Integer num = finishEvent.code;
        if (num != null && num.intValue() == 1) {
            SegPreviewActivity.this.finish();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResume() {
        super.onResume();
        PreviewViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // Each resume builds a new live-data block and a new observer, so the SegmentListCoroutine
        // block runs again every time the screen returns to the foreground.
        CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new SegmentListCoroutine(viewModel, SegPreviewActivity.this)).observe(SegPreviewActivity.this, new PreviewObserver(SegPreviewActivity.this, 0));
    }

    public final void navigateToDetect(String str) {
        // Without the view model's dealBean there is nothing to hand on, so the method shows a
        // toast and starts nothing.
        if (getViewModel().dealBean == null) {
            ContextExtKt.showToast(SegPreviewActivity.this, "数据异常");
            return;
        }
        ImageDealBean imageDealBean = getViewModel().dealBean;
        Intrinsics.checkNotNull(imageDealBean);
        ImageBean imageBean2 = getImageBean();
        Intrinsics.checkNotNullExpressionValue(imageBean2, "data");
        Intrinsics.checkNotNullParameter(str, "path");
        Intrinsics.checkNotNullParameter(imageDealBean, "image");
        Intrinsics.checkNotNullParameter(imageBean2, "bean");
        Intrinsics.checkNotNullParameter(SegPreviewActivity.this, "context");
        Intent intent = new Intent(SegPreviewActivity.this, SegDetectActivity.class);
        // The "data" key here carries the ImageDealBean, while the current image travels under
        // "bean"; this differs from this activity's own "data" extra, which holds an ImageBean.
        intent.putExtra("path", str);
        intent.putExtra("data", imageDealBean);
        intent.putExtra("bean", imageBean2);
        startActivity(intent);
    }

    public final void handleLoadError(Throwable th) {
        // Only ImageEmptyException hides the label, the add icon and the face list; any other
        // throwable leaves the layout unchanged.
        if (th instanceof ImageEmptyException) {
            TextView textView = getBinding().tvLastChartlet;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLastChartlet");
            ViewExtKt.setGone(textView);
            ImageView imageView = getBinding().ivAdd;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivAdd");
            ViewExtKt.setGone(imageView);
            RecyclerView recyclerView = getBinding().rvHeadList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvHeadList");
            ViewExtKt.setGone(recyclerView);
        }
    }

    public static final void launchModeZero(SegPreviewActivity activity) {
        // Opens the picker in mode 0 inside the flContent container and hands the chosen path to
        // LoadImagePathLambda; launchModeOne differs only in mode 1 and OpenImagePathLambda.
        ImagePicker.showImagePicker(activity, 0, activity.getBinding().flContent.getId(), false, new LoadImagePathLambda(activity), 4, null);
    }

    public static final void launchModeOne(SegPreviewActivity activity) {
        ImagePicker.showImagePicker(activity, 1, activity.getBinding().flContent.getId(), false, new OpenImagePathLambda(activity), 4, null);
    }

    public static final void start(ImageBean imageBean2, Activity activity) {
        Intrinsics.checkNotNullParameter(imageBean2, "image");
        Intent intent = new Intent(activity, SegPreviewActivity.class);
        // Stores the image under "data", the key that ImageBeanInitializer reads back when the new
        // activity starts.
        intent.putExtra("data", (Parcelable) imageBean2);
        activity.startActivity(intent);
    }
}
