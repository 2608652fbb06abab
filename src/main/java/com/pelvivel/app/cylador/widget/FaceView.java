/*
 * Draws a source bitmap scaled to fit and centred in the view, and overlays a face-box image
 * stretched over a bounding box given in source pixel coordinates. setSource and onSizeChanged
 * both call updateMatrix, which waits until both the size and the source are known. onDraw applies
 * that matrix to both bitmaps, and setBoundingBox rescales the face-box image to the rect and
 * redraws.
 */
package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class FaceView extends View {

    public Bitmap source;

    public Bitmap boxBitmap;

    public final Lazy faceBoxBitmap;

    public final Paint paint;

    public Matrix matrix;

    public float scale;

    public int viewWidth;

    public int viewHeight;

    public Rect boundingBox;

    private Bitmap getFaceBoxBitmap() {
        return (Bitmap) faceBoxBitmap.getValue();
    }

    /**
     * Example: a 1080x1920 view and a 540x960 source give scale min(2, 2) = 2 and a translation of
     * (270, 480). Scaling by 2 about the bitmap centre (270, 480), then translating, maps that
     * centre to the view centre (540, 960) and the corner (0, 0) to (0, 0).
     */
    public final void updateMatrix() {
        if (viewWidth == 0 || viewHeight == 0)
            return;

        Bitmap source = this.source;
        if (source == null)
            return;

        this.matrix.reset();
        this.scale = Math.min(viewWidth / (1f * source.getWidth()), viewHeight / (1f * source.getHeight()));
        this.matrix.setTranslate((viewWidth - source.getWidth()) / 2f, (viewHeight - source.getHeight()) / 2f);
        this.matrix.preScale(scale, scale, source.getWidth() / 2f, source.getHeight() / 2f);
    }

    public final Rect getBoundingBox() {
        return boundingBox;
    }

    public final Bitmap getBoxBitmap() {
        return boxBitmap;
    }

    public final Bitmap getSource() {
        return source;
    }

    /**
     * The rect must have positive width and height. For a 200x100 face box and a 50x40 rect,
     * scaleX is 4 and scaleY is 2.5, giving a 50x40 bitmap. A zero width gives an infinite scale
     * and a target width of 0, which createScaledBitmap rejects.
     */
    public final void setBoundingBox(Rect rect) {
        this.boundingBox = rect;
        Bitmap bitmap;
        if (rect != null) {
            Bitmap faceBox = getFaceBoxBitmap();
            Intrinsics.checkNotNullExpressionValue(faceBox, "faceBoxBitmap");
            int width = rect.width();
            int height = rect.height();
            Intrinsics.checkNotNullParameter(faceBox, "<this>");
            // scale the face box image to the size of the bounding box
            float scaleX = (float) faceBox.getWidth() / width;
            float scaleY = (float) faceBox.getHeight() / height;
            bitmap = Bitmap.createScaledBitmap(faceBox, (int) (faceBox.getWidth() / scaleX),
                    (int) (faceBox.getHeight() / scaleY), true);
            Intrinsics.checkNotNullExpressionValue(bitmap, "");
            faceBox.getWidth();
            faceBox.getHeight();
            bitmap.getWidth();
            bitmap.getHeight();
        } else {
            bitmap = null;
        }
        this.boxBitmap = bitmap;
        invalidate();
    }

    /**
     * Unlike setBoundingBox, this does not invalidate, so the new bitmap appears only on the next
     * redraw.
     */
    public final void setBoxBitmap(Bitmap bitmap) {
        this.boxBitmap = bitmap;
    }

    public final void setSource(Bitmap bitmap) {
        this.source = bitmap;
        updateMatrix();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Bitmap bitmap = this.source;
        if (bitmap == null)
            return;
        canvas.save();
        canvas.setMatrix(this.matrix);
        // Any exception from drawing the source is swallowed, so the box overlay is still drawn.
        try {
            canvas.drawBitmap(bitmap, 0f, 0f, this.paint);
        } catch (Exception ignored) {
        }
        Rect boxRect = getBoundingBox();
        if (boxRect != null && getBoxBitmap() != null) {
            Bitmap boxBitmap = getBoxBitmap();
            Intrinsics.checkNotNull(boxBitmap);
            // The box is drawn under the same matrix as the source, so the rect's left and top are
            // source pixels and the box scales with the image.
            canvas.drawBitmap(boxBitmap, boxRect.left, boxRect.top, this.paint);
        }
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        updateMatrix();
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        this.faceBoxBitmap = LazyKt.lazy(new FaceBoxBitmapLoader(context));
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.matrix = new Matrix();
        this.scale = 1f;
    }
}
