/*
 * Draws a watermark image from an app resource onto the bottom-right corner of a given bitmap as a
 * coroutine body, and returns that same bitmap. create copies the captured context, resource id
 * and bitmap into a fresh instance bound to a new continuation. invoke builds one through create
 * and runs its invokeSuspend with the unit value. The bitmap is changed in place, so it must be
 * mutable for Canvas to accept it.
 */
package app.ext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

@DebugMetadata(c = "com.pelvivel.app.cylador.core.ext.BitmapExtKt$addWaterMark$2", f = "BitmapExt.kt", l = {}, m = "invokeSuspend")
public final class AddWaterMarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final int waterMarkResId;
    public final Bitmap bitmap;

    public AddWaterMarkCoroutine(Context context, int waterMarkResId, Bitmap bitmap, Continuation<? super AddWaterMarkCoroutine> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.waterMarkResId = waterMarkResId;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddWaterMarkCoroutine(this.context, this.waterMarkResId, this.bitmap, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AddWaterMarkCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, before any drawing happens.
        ResultKt.throwOnFailure(result);
        Bitmap decodeResource = BitmapFactory.decodeResource(this.context.getResources(), this.waterMarkResId);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        // draw the watermark in the bottom right corner
        new Canvas(this.bitmap).drawBitmap(decodeResource, this.bitmap.getWidth() - decodeResource.getWidth(), this.bitmap.getHeight() - decodeResource.getHeight(), paint);
        // The decoded watermark is only needed for the one draw, so its pixels are freed straight
        // after.
        decodeResource.recycle();
        // With a 1000x800 photo and a 200x100 watermark, the offsets are (800, 700). A watermark
        // larger than the photo gets negative offsets and is clipped.
        return this.bitmap;
    }
}
