/*
 * Supplies the picture library's ImageEngine with Glide loads: a plain load, a preview load, and
 * small cropped loads for grid cells and folder covers. The preview path decodes a Bitmap, routes
 * very tall images to a SubsamplingScaleImageView and the rest to the ImageView, and reports start
 * and end to an optional OnImageCompleteCallback. The plain, grid and folder paths cast
 * Glide.with(context) to GlideRequestManager and its builders to CylaDorRequestBuilder, so they
 * rely on Glide handing out that manager.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.core.CylaDorRequestBuilder;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageLoader implements ImageEngine {
    public static GlideImageLoader instance;

    /**
     * Plain drawable load of url into imageView, without the size, cache or placeholder settings
     * that the list loaders below apply.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ((CylaDorRequestBuilder) ((GlideRequestManager) Glide.with(context)).asDrawable().load(url)).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView subsamplingScaleImageView, OnImageCompleteCallback callback) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
        // A custom target receives the decoded Bitmap directly, so setResource can choose which of
        // the two views displays it.
        request.into(new ImageViewTarget(imageView) {
            @Override
            public void onLoadFailed(Drawable drawable) {
                super.onLoadFailed(drawable);
                OnImageCompleteCallback listener = callback;
                if (listener != null) {
                    // Hiding on failure as well keeps the callback's loading state from staying
                    // shown.
                    listener.onHideLoading();
                }
            }

            @Override
            public void setResource(Object obj) {
                Bitmap bitmap = (Bitmap) obj;
                OnImageCompleteCallback listener = callback;
                if (listener != null) {
                    listener.onHideLoading();
                }
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Very tall images are shown in the subsampling view instead of the plain image view
                    boolean isLongImage = false;
                    // Zero or negative dimensions never count as long. Example: 1000x3500 is long
                    // since 3500 > 3000, while 1000x3000 is not.
                    if (width > 0 && height > 0) {
                        if (height > width * 3) {
                            isLongImage = true;
                        }
                    }
                    // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the two views is
                    // visible.
                    subsamplingScaleImageView.setVisibility(isLongImage ? 0 : 8);
                    imageView.setVisibility(isLongImage ? 8 : 0);
                    if (isLongImage) {
                        PointF pointF = new PointF(0.0f, 0.0f);
                        subsamplingScaleImageView.setQuickScaleEnabled(true);
                        subsamplingScaleImageView.setZoomEnabled(true);
                        subsamplingScaleImageView.setDoubleTapZoomDuration(100);
                        subsamplingScaleImageView.setMinimumScaleType(2);
                        subsamplingScaleImageView.setDoubleTapZoomDpi(2);
                        subsamplingScaleImageView.setImage(ImageSource.cachedBitmap(bitmap), null, new ImageViewState(0.0f, pointF, 0));
                        // Returning here keeps the bitmap off the hidden imageView.
                        return;
                    }
                    // A null bitmap changes neither view, leaving the previous visibility and
                    // content in place.
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadStarted(Drawable drawable) {
                super.onLoadStarted(drawable);
                OnImageCompleteCallback listener = callback;
                if (listener != null) {
                    listener.onShowLoading();
                }
            }
        });
    }

    /**
     * Grid cells get a 200x200 center crop with a 0.5 thumbnail multiplier, no memory caching, and
     * the picture placeholder while loading.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) ((GlideRequestManager) Glide.with(context)).asDrawable()).loadModel(url)).overrideDimensions(200, 200).centerCrop()).setThumbnailMultiplier(0.5f).setSkipMemoryCache(true).setPlaceholderRes(R.drawable.picture_image_placeholder).into(imageView);
    }

    /**
     * Folder covers get a center crop followed by 8-pixel rounded corners, at 180x180 with a 0.5
     * size multiplier.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) ((GlideRequestManager) Glide.with(context)).asDrawable()).loadModel(url)).applyTransformations(new CenterCrop(), new RoundedCorners(8)).overrideDimensions(180, 180).centerCrop()).setSizeMultiplier(0.5f).setPlaceholderRes(R.drawable.picture_image_placeholder).into(imageView);
    }
}
