package app.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

@mg.e_2(c = "com.pelvivel.app.cylador.core.ext.BitmapExtKt$addWaterMark$2", f = "BitmapExt.kt", l = {}, m = "invokeSuspend")
public final class AddWaterMarkCoroutine extends mg.h_2 implements rg.p_2 {
    public final Context context;
    public final int waterMarkResId;
    public final Bitmap bitmap;

    public AddWaterMarkCoroutine(Context context, int waterMarkResId, Bitmap bitmap, kg.d_2<? super AddWaterMarkCoroutine> completion) {
        super(2, (kg.d_2) completion);
        this.context = context;
        this.waterMarkResId = waterMarkResId;
        this.bitmap = bitmap;
    }

    @Override
    public final kg.d_2<hg.k_2> m(Object value, kg.d_2<?> completion) {
        return (kg.d_2<hg.k_2>) (kg.d_2) new AddWaterMarkCoroutine(this.context, this.waterMarkResId, this.bitmap, (kg.d_2) completion);
    }

    @Override
    public Object i(Object scope, Object completion) {
        return ((AddWaterMarkCoroutine) m(scope, (kg.d_2) completion)).o(hg.k_2.a);
    }

    // Draws onto the given bitmap itself and returns that same bitmap, so it must be mutable;
    // Canvas throws for an immutable one.
    @Override
    public final Object o(Object result) {
        hg.g_2.m(result);
        Bitmap decodeResource = BitmapFactory.decodeResource(this.context.getResources(), this.waterMarkResId);
        Paint paint = new Paint(1);
        // draw the watermark in the bottom right corner
        new Canvas(this.bitmap).drawBitmap(decodeResource, this.bitmap.getWidth() - decodeResource.getWidth(), this.bitmap.getHeight() - decodeResource.getHeight(), paint);
        // The decoded watermark is only used for this one draw, so it is recycled right away.
        decodeResource.recycle();
        return this.bitmap;
    }
}
