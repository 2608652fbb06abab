/*
 * Handles a pick from a background folder page. One fixed asset entry opens the image picker,
 * whose result goes to LoadImageCallback. Any other item is checked by aspect ratio and, if it is
 * within range, loaded into the background ImageView with Glide after the foreground sticker is
 * cleared.
 */
package app.cylador.imagedeal;

import android.widget.Toast;

import app.ui.ImagePicker;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import com.luck.picture.lib.entity.LocalMedia;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * 点击背景资源列表选择图片
 */
public final class ResultMediaSelectListener implements BackgroundFragment.OnMediaSelectedListener {
    public final ResultChangeActivity activity;
    /**
     * Shared by all instances and built on first use; autoClone makes later changes work on a copy
     * instead of the shared object.
     */
    private static RequestOptions fitCenterOptions;

    public ResultMediaSelectListener(ResultChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaSelected(LocalMedia localMedia) {
        Intrinsics.checkNotNullParameter(localMedia, "localMedia");
        // Matching this one asset path sends that entry to the picker instead of loading it as a
        // background.
        if ("file:///android_asset/no_net_img/diy_bg_take_photo.png".equals(localMedia.getPath())) {
            ImagePicker.showImagePicker(activity, 0, activity.getBinding().container.getId(), false,
                    new LoadImageCallback(activity), 4,null);
            return;
        }

        // Width over height: 100x600 gives about 0.17, below 0.2, and is rejected with a toast,
        // while 400x300 gives 1.33 and loads. A zero height gives Infinity, which is rejected, or
        // NaN, which passes both comparisons.
        double ratio = (double) localMedia.getWidth() / (double) localMedia.getHeight();
        if (ratio < 0.2 || ratio > 5.0) {
            Toast.makeText(activity, activity.getText(R.string.image_not_satisfy), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.getBinding().svImageDeal.setForegroundSticker(null);
        RequestManager requestManager = Glide.with(activity.getBinding().ivBackground);
        if (fitCenterOptions == null) {
            fitCenterOptions = new RequestOptions().fitCenter().autoClone();
        }
        RequestOptions requestOptions = fitCenterOptions;
        // 合并到默认请求选项
        synchronized (requestManager) {
            requestManager.applyDefaultRequestOptions(requestOptions);
        }
        requestManager.load(localMedia.getPath()).into(activity.getBinding().ivBackground);
    }
}
