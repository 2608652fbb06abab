package app.ext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.Shimmer;

import kotlin.jvm.internal.Intrinsics;

public final class GlideExtKt {
    public static final ShimmerPlaceholder placeholder;

    // shimmer placeholder shown while images load
    static {
        Shimmer.AlphaHighlightBuilder shimmer = new Shimmer.AlphaHighlightBuilder();
        shimmer.setDuration(600L);
        shimmer.setIntensity(0.0F);
        shimmer.setDropoff(1.0F);
        // Alpha goes into the top byte and the RGB bits are kept: 0.8 * 255 = 204 for the
        // highlight, 0.4 * 255 = 102 for the base.
        shimmer.setHighlightAlpha(0.8F);
        shimmer.setBaseAlpha(0.4F);
        int backgroundColor = Color.parseColor("#E5E5E5");
        shimmer.setTilt(0.0F);
        shimmer.setAutoStart(true);
        // The stops run base, highlight, highlight, base, so the band centre uses the highlight
        // and both edges use the base. With intensity 0 and dropoff 1, the stops come out as 0,
        // 0.4995, 0.5005 and 1.
        placeholder = new ShimmerPlaceholder(backgroundColor, shimmer.build());
    }

    public static final RequestOptions requestOptions(Drawable drawable, boolean z2) {
        RequestOptions options = new RequestOptions().placeholder(drawable).priority(Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().placeho\u2026).priority(Priority.HIGH)");
        RequestOptions g_2Var2 = options;
        g_2Var2.skipMemoryCache(z2);
        if (z2) {
            g_2Var2.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        } else {
            g_2Var2.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return g_2Var2;
    }

    public static final Drawable placeholderDrawable(ImageView imageView) {
        // Layer type 2 is View.LAYER_TYPE_HARDWARE.
        imageView.setLayerType(2, new Paint());
        ShimmerPlaceholder b_2Var = placeholder;
        Drawable.ConstantState b_3 = b_2Var.getConstantState();
        // When a constant state exists, each view gets its own copy, not the single animating
        // instance; otherwise the shared drawable is returned.
        Drawable newDrawable = b_3 == null ? null : b_3.newDrawable();
        return newDrawable == null ? b_2Var : newDrawable;
    }

    public static void loadImage(ImageView imageView, Context context, String str, int size, boolean z2, int mask) {
        // Bit value 8 in mask means z2 was left out; it then defaults to false.
        boolean skipMemoryCache = (mask & 8) != 0 ? false : z2;
        Intrinsics.checkNotNullParameter(str, "path");
        RequestOptions requestOptions = requestOptions(placeholderDrawable(imageView), skipMemoryCache);
        Glide.with(context).load(str).apply(requestOptions).into(imageView);
    }
}
