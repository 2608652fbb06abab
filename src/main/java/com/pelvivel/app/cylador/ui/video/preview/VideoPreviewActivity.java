package com.pelvivel.app.cylador.ui.video.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.faces.FaceListAdapter;

import app.annotation.BindEventBus;

import app.ui.ImagePicker;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.app.cylador.data.bean.FaceImage;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.ResourceBean;
import com.pelvivel.app.cylador.data.bean.VideoDetail;
import com.pelvivel.app.cylador.data.bean.exception.FaceListEmptyException;
import com.pelvivel.app.cylador.data.db.DB;
import com.pelvivel.app.cylador.ui.video.detect.RalveFenActivity;
import com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity;

import databinding.VideoPreviewBinding;

import ui.EdgeSpacingDecoration;

import dialog.FaceImageDialog;

import event.FinishEvent;

import app.ext.ContextExtKt;
import app.ext.ViewExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.AppSettings;
import app.common.PreferenceDelegate;

import util.PathUtils;

import videopreview.AddFaceClickListener;
import videopreview.AnimationStateListener;
import videopreview.MakingClickListener;
import videopreview.OpenAlbumAction;
import videopreview.OpenCameraAction;
import videopreview.PreviewResultObserver;
import videopreview.PreviewTouchListener;
import app.video.play.VideoPlayFragment;
import app.video.preview.VideoPreviewViewModel;

/**
 * Shows one video with the user's face list. Picking a face leads to detection or making. Closes
 * on a FinishEvent with code 2.
 */
@BindEventBus
public final class VideoPreviewActivity extends ImagePicker implements VideoPlayFragment.PlayerCallback {
    public static final int DEFAULT_POSITION = 0;
    public final Lazy viewModel;
    public final Lazy image;
    public final Lazy bindingDelegate;

    public VideoPreviewActivity() {
        this.viewModel = new ViewModelLazy<VideoPreviewViewModel>(Reflection.getOrCreateKotlinClass(VideoPreviewViewModel.class), new StoreProvider(this), new FactoryProvider(this));
        this.image = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                Parcelable parcelableExtra = getIntent().getParcelableExtra("data");
                Intrinsics.checkNotNull(parcelableExtra);
                return (ImageBean) parcelableExtra;
            }
        });
        this.bindingDelegate = LazyKt.lazy(new BindingFactory(this));
    }

    /**
     * Album mode 1 (mode 0 is the camera). The picker is placed inside flContent.
     */
    public static final void openAlbum(VideoPreviewActivity activity) {
        ImagePicker.showImagePicker(activity, 1, activity.getBinding().flContent.getId(), false, new OpenAlbumAction(activity), 4, null);
    }

    /**
     * Camera mode 0. Otherwise the same as openAlbum.
     */
    public static final void openCamera(VideoPreviewActivity activity) {
        ImagePicker.showImagePicker(activity, 0, activity.getBinding().flContent.getId(), false, new OpenCameraAction(activity), 4, null);
    }

    /**
     * image must not be null. It becomes the "data" extra that getImage reads back.
     */
    public static final void start(ImageBean image, long tagId, Activity activity) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra("data", image);
        intent.putExtra("tagId", tagId);
        activity.startActivity(intent);
    }

    public final VideoPreviewBinding getBinding() {
        return (VideoPreviewBinding) bindingDelegate.getValue();
    }

    public final ImageBean getImage() {
        return (ImageBean) image.getValue();
    }

    public final VideoPreviewViewModel getViewModel() {
        return (VideoPreviewViewModel) viewModel.getValue();
    }

    /**
     * The adapter wraps the view model's faceImages list itself, so changes to that list show
     * after notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setupFaceList() {
        RecyclerView rvFaceList = getBinding().rvFaceList;
        FaceListAdapter adapter = new FaceListAdapter(getViewModel().faceImages, 1);
        // Marks only the tapped position as selected. For a position inside the list, exactly one
        // face ends up selected.
        Function2 selectListener = new Function2() {
            @Override
            public Object invoke(Object view, Object index) {
                int position = ((Number) index).intValue();
                int j = 0;
                Iterator<FaceImage> iterator = getViewModel().faceImages.iterator();

                while (iterator.hasNext()) {
                    FaceImage faceImage = iterator.next();
                    faceImage.setSelect(j == position);
                    ++j;
                }

                RecyclerView.Adapter adapter = getBinding().rvFaceList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                return Unit.INSTANCE;
            }
        };
        // The adapter type decides which slot receives each callback.
        int type = adapter.viewType;
        switch (type) {
            case 0:
                adapter.onItemLongClick = selectListener;
                break;
            default:
                adapter.onItemClick = selectListener;
                break;
        }
        // With type 1 as passed above, a tap selects a face and a long click opens this preview.
        Function2 previewListener = new Function2() {
            @Override
            public Object invoke(Object view, Object index) {
                int position = ((Number) index).intValue();
                List<FaceImage> faceImages = getViewModel().faceImages;
                FaceImage faceImage = faceImages.get(position);
                FaceImageDialog faceImageDialog = new FaceImageDialog(VideoPreviewActivity.this, faceImage.getImageUrl());
                // The delete action receives the shared list and the tapped position.
                faceImageDialog.onDelete = new DeleteFaceImageCoroutine(faceImages, position, VideoPreviewActivity.this, null);
                faceImageDialog.show();
                return Unit.INSTANCE;
            }
        };
        switch (type) {
            case 0:
                adapter.onItemClick = previewListener;
                break;
            default:
                adapter.onItemLongClick = previewListener;
                break;
        }
        rvFaceList.setAdapter(adapter);
    }

    /**
     * videoDetail must already be loaded. Both branches dereference it.
     */
    public final void openMaking(String path) {
        String target = null;
        DB db = DB.instance;
        // DB.INSTANCE must be set before this screen runs. When it is null, this throws.
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        ResourceBean resource = db.getUserDao().getSource(path);
        if (resource != null) {
            target = resource.getFaceFusion();
        }

        // A face already fused for this image goes straight to making, otherwise it is detected first.
        if (!TextUtils.isEmpty(target)) {
            Intrinsics.checkNotNull(target);
            VideoDetail detail = getViewModel().videoDetail;
            Intrinsics.checkNotNull(detail);
            String videoUrl = detail.getVideoUrl();
            VideoDetail levelDetail = getViewModel().videoDetail;
            Intrinsics.checkNotNull(levelDetail);
            int level = levelDetail.getLevel();
            Intent intent = new Intent(this, DrabeRiaActivity.class);
            intent.putExtra("param:extra:target", target);
            intent.putExtra("param:extra:video", videoUrl);
            intent.putExtra("param:extra:level", level);
            startActivity(intent);
        } else {
            VideoDetail video = getViewModel().videoDetail;
            Intrinsics.checkNotNull(video);
            Intent intent = new Intent(this, RalveFenActivity.class);
            intent.putExtra("param:extra:path", path);
            intent.putExtra("video", video);
            startActivity(intent);
        }

    }

    /**
     * An empty face list hides the face group instead of showing a toast. Other errors show a
     * toast only when they carry a message, and a null error does nothing.
     */
    public final void showError(Throwable error) {
        if (error instanceof FaceListEmptyException) {
            Group group = getBinding().group;
            Intrinsics.checkNotNullExpressionValue(group, "binding.group");
            ViewExtKt.setGone(group);
        } else if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                ContextExtKt.showToast(this, message);
            }
        }

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only request 10000 is handled, and it must carry a "path"
        // extra.
        if (resultCode == -1 && requestCode == 10000) {
            dismissImagePicker();
            Intrinsics.checkNotNull(data);
            String image = data.getStringExtra("path");
            Intrinsics.checkNotNull(image);
            VideoPreviewViewModel model = getViewModel();
            FaceImage faceImage = new FaceImage("", image, false);
            // Inserted at index 0, so the new face is shown first.
            model.faceImages.add(0, faceImage);
            // The newly added face becomes the selected one.
            Iterator<FaceImage> iterator = model.faceImages.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int next = index + 1;
                iterator.next().setSelect(index == 0);
                index = next;
            }
            RecyclerView.Adapter adapter = getBinding().rvFaceList.getAdapter();
            Unit result;
            // No adapter means setupFaceList has not run yet. In that case the group is made
            // visible and the list is built here.
            if (adapter == null) {
                result = null;
            } else {
                adapter.notifyDataSetChanged();
                result = Unit.INSTANCE;
            }

            if (result == null) {
                Group group = getBinding().group;
                Intrinsics.checkNotNullExpressionValue(group, "binding.group");
                ViewExtKt.setVisible(group);
                setupFaceList();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        PathUtils.setStatusBar(this, false, false, 3);
        PreferenceDelegate firstPref = AppSettings.videoFirstPref;
        KProperty[] properties = AppSettings.properties;
        // The guide animation is shown only while the first-entry flag is still set.
        if ((Boolean) firstPref.getValue(properties[5])) {
            // The flag is cleared before the animation starts, so the guide plays at most once
            // even if the screen closes partway through.
            firstPref.setValue(properties[5], Boolean.FALSE);
            // A ViewStub can be inflated only once. This happens only on the first-entry path.
            View view = getBinding().viewSub.inflate();
            LottieAnimationView lottieView = view.findViewById(com.pelvora.funcutout.R.id.lottie);
            lottieView.setAnimation("video_preview.json");
            lottieView.addAnimatorListener(new AnimationStateListener(lottieView, view));
            view.setOnTouchListener(new PreviewTouchListener(lottieView, view));
            lottieView.playAnimation();
        }

        ImageView memberFlag = getBinding().ivMemberFlag;
        int level = getImage().getLevel();
        int resId;
        // Level 1 shows the video-level badge and level 2 the member badge. Any other level hides
        // the flag and sets resource 0.
        switch (level) {
            case 1:
                ImageView levelFlag = getBinding().ivMemberFlag;
                Intrinsics.checkNotNullExpressionValue(levelFlag, "binding.ivMemberFlag");
                ViewExtKt.setVisible(levelFlag, true);
                resId = com.pelvora.funcutout.R.mipmap.icon_video_level;
                break;
            case 2:
                ImageView memberOnlyFlag = getBinding().ivMemberFlag;
                Intrinsics.checkNotNullExpressionValue(memberOnlyFlag, "binding.ivMemberFlag");
                ViewExtKt.setVisible(memberOnlyFlag, true);
                resId = com.pelvora.funcutout.R.mipmap.icon_home_member;
                break;
            default:
                ImageView hiddenFlag = getBinding().ivMemberFlag;
                Intrinsics.checkNotNullExpressionValue(hiddenFlag, "binding.ivMemberFlag");
                ViewExtKt.setVisible(hiddenFlag, false);
                resId = 0;
        }

        memberFlag.setImageResource(resId);
        // Orientation 0 is horizontal.
        getBinding().rvFaceList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        Group group = getBinding().group;
        Intrinsics.checkNotNullExpressionValue(group, "binding.group");
        // 8 is View.GONE. The face group starts hidden.
        group.setVisibility(8);
        getBinding().rvFaceList.addItemDecoration(new EdgeSpacingDecoration(com.pelvora.funcutout.R.dimen.dp_4, 0));
        View btnMaking = getBinding().btnMaking;
        btnMaking.setOnClickListener(new MakingClickListener(btnMaking, 300L, this));
        VideoPreviewViewModel model = getViewModel();
        String id = getImage().getId();
        Intrinsics.checkNotNull(id);
        // The image id must be a decimal number. Otherwise Long.parseLong throws
        // NumberFormatException.
        long videoId = Long.parseLong(id);
        model.getVideoDetail(videoId).observe(this, new PreviewResultObserver(this, 1));
        View ivAdd = getBinding().ivAdd;
        ivAdd.setOnClickListener(new AddFaceClickListener(ivAdd, 300L, this));
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registration actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onFinishEvent(FinishEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Integer code = event.code;
        // Only code 2 closes this screen. A null code is ignored.
        if (code != null && code.intValue() == 2) {
            finish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPreviewViewModel model = getViewModel();
        // The used-face list is reloaded on every resume, not only once in onCreate.
        model.getUsedFaceListAndVideoList(this).observe(this, new PreviewResultObserver(this, 0));
    }
}
