package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import c4.h_2;
import c4.v_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.core.CylaDorRequestBuilder;
import com.luck.picture.lib.PictureExternalPreviewActivity$a_2$a;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Image loader for the picture selector, built on Glide.
 */
public class GlideImageLoader implements rc.a_2 {
    public static GlideImageLoader instance;

    @Override
    public void a(Context context, String url, ImageView imageView) {
        ((CylaDorRequestBuilder) ((GlideRequestManager) Glide.e(context)).i().V(url)).P(imageView);
    }

    @Override
    public void b(Context context, String url, ImageView imageView, SubsamplingScaleImageView subsamplingScaleImageView, vc.b_2 callback) {
        RequestBuilder<Bitmap> request = Glide.e(context).g().V(url);
        request.O(new m4.e_2(imageView) {
            @Override
            public void f(Drawable drawable) {
                g(null);
                ((ImageView) f).setImageDrawable(drawable);
                vc.b_2 listener = callback;
                if (listener != null) {
                    ((PictureExternalPreviewActivity$a_2$a) listener).this$1.this$0.y();
                }
            }

            @Override
            public void e(Object obj) {
                Bitmap bitmap = (Bitmap) obj;
                vc.b_2 listener = callback;
                if (listener != null) {
                    ((PictureExternalPreviewActivity$a_2$a) listener).this$1.this$0.y();
                }
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Very tall images are shown in the subsampling view instead of the plain image view
                    boolean isLongImage = false;
                    if (width > 0 && height > 0) {
                        // The image is treated as long only when it is more than three times
                        // taller than it is wide. For example, 1000x3001 goes to the subsampling
                        // view and 1000x3000 does not. The width and height check skips empty
                        // bitmaps.
                        if (height > width * 3) {
                            isLongImage = true;
                        }
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two views is
                    // shown.
                    subsamplingScaleImageView.setVisibility(isLongImage ? 0 : 8);
                    imageView.setVisibility(isLongImage ? 8 : 0);
                    if (isLongImage) {
                        PointF pointF = new PointF(0.0f, 0.0f);
                        subsamplingScaleImageView.setQuickScaleEnabled(true);
                        subsamplingScaleImageView.setZoomEnabled(true);
                        subsamplingScaleImageView.setDoubleTapZoomDuration(100);
                        subsamplingScaleImageView.setMinimumScaleType(2);
                        subsamplingScaleImageView.setDoubleTapZoomDpi(2);
                        subsamplingScaleImageView.C(new dd.a_2(bitmap, true), null, new dd.b_2(0.0f, pointF, 0));
                        // Return here so the plain ImageView does not also get the bitmap.
                        return;
                    }
                    // A null bitmap leaves both views and their visibility unchanged.
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void h(Drawable drawable) {
                g(null);
                ((ImageView) f).setImageDrawable(drawable);
                vc.b_2 listener = callback;
                if (listener != null) {
                    PictureExternalPreviewActivity$a_2$a previewCallback = (PictureExternalPreviewActivity$a_2$a) listener;
                    int currentItem = previewCallback.this$1.this$0.L.getCurrentItem();
                    LocalMedia media = previewCallback.this$1.this$0.M.get(currentItem);
                    if (TextUtils.equals(previewCallback.val$a, media.g)) {
                        previewCallback.this$1.this$0.I();
                    }
                }
            }
        }, null, request, p4.e_2.a);
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) ((GlideRequestManager) Glide.e(context)).i()).loadModel(url)).overrideDimensions(200, 200).d()).setThumbnailMultiplier(0.5f).setSkipMemoryCache(true).setPlaceholderRes(R.drawable.picture_image_placeholder).P(imageView);
    }

    @Override
    public void d(Context context, String url, ImageView imageView) {
        ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) ((CylaDorRequestBuilder) ((GlideRequestManager) Glide.e(context)).i()).loadModel(url)).applyTransformations(new h_2(), new v_2(8)).overrideDimensions(180, 180).d()).setSizeMultiplier(0.5f).setPlaceholderRes(R.drawable.picture_image_placeholder).P(imageView);
    }
}
