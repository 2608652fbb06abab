package app.ext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

public final class GlideExtKt {
    public static final t5.b_2 placeholder;

    // shimmer placeholder shown while images load
    static {
        t5.b_2 drawable = new t5.b_2();
        t5.a_2 shimmer = new t5.a_2();
        shimmer.m = true;
        shimmer.p = 600L;
        shimmer.g = 0.0F;
        shimmer.h = 1.0F;
        // Alpha goes into the top byte and the RGB bits are kept: 0.8 * 255 = 204 for c, 0.4 * 255
        // = 102 for d.
        shimmer.c = (int) (Math.min(1.0F, Math.max(0.0F, 0.8F)) * 255.0F) << 24 | shimmer.c & 0xffffff;
        shimmer.d = (int) (Math.min(1.0F, Math.max(0.0F, 0.4F)) * 255.0F) << 24 | shimmer.d & 0xffffff;
        shimmer.l = Color.parseColor("#E5E5E5");
        shimmer.i = 0.0F;
        shimmer.k = true;
        int[] colors = shimmer.b;
        // The stops run d, c, c, d, so the band centre uses c and both edges use d.
        int edgeColor = colors[0] = shimmer.d;
        colors[2] = colors[1] = shimmer.c;
        colors[3] = edgeColor;
        // With g 0 and h 1, the stops come out as 0, 0.4995, 0.5005 and 1.
        shimmer.a[0] = Math.max((1.0F - shimmer.g - shimmer.h) / 2.0F, 0.0F);
        shimmer.a[1] = Math.max((1.0F - shimmer.g - 0.001F) / 2.0F, 0.0F);
        shimmer.a[2] = Math.min((shimmer.g + 1.0F + 0.001F) / 2.0F, 1.0F);
        shimmer.a[3] = Math.min((shimmer.g + 1.0F + shimmer.h) / 2.0F, 1.0F);
        drawable.e.a = shimmer;
        drawable.a(shimmer);
        placeholder = drawable;
    }

    public static final l4.g_2 requestOptions(Drawable drawable, boolean z2) {
        l4.a_2 options = ((l4.g_2) new l4.g_2().x(drawable)).y(Priority.HIGH);
        wa.e_2.f(options, "RequestOptions().placeho\u2026).priority(Priority.HIGH)");
        l4.g_2 g_2Var2 = (l4.g_2) options;
        g_2Var2.D(z2);
        if (z2) {
            g_2Var2.j(v3.k_2.d);
        } else {
            g_2Var2.j(v3.k_2.b);
        }
        return g_2Var2;
    }

    public static final Drawable placeholderDrawable(ImageView imageView) {
        // Layer type 2 is View.LAYER_TYPE_HARDWARE.
        imageView.setLayerType(2, new Paint());
        t5.b_2 b_2Var = placeholder;
        t5.b_2.b_3 b_3 = b_2Var.e;
        // When a constant state exists, each view gets its own copy, not the single animating
        // instance; otherwise the shared drawable is returned.
        Drawable newDrawable = b_3 == null ? null : b_3.newDrawable();
        return newDrawable == null ? b_2Var : newDrawable;
    }

    public static void loadImage(ImageView imageView, Context context, String str, int size, boolean z2, int mask) {
        // Bit value 8 in mask means z2 was left out; it then defaults to false.
        boolean skipMemoryCache = (mask & 8) != 0 ? false : z2;
        wa.e_2.g(str, "path");
        l4.g_2 requestOptions = requestOptions(placeholderDrawable(imageView), skipMemoryCache);
        Glide.with(context).load(str).apply(requestOptions).into(imageView);
    }
}
