package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the StickerView library's StickerView (com.xiaopo.flying:sticker, not served on
 * Maven Central) as the app's fork of it has it. Stickers are drawn in the order added; the current
 * one gets a border and the corner icons. A touch on a sticker makes it current and drags it; a
 * touch on an icon runs the icon's event. The fork adds a foreground: one drawable over all
 * stickers, scaled so its longer side is the view's longer side, left out of createBitmap; and a
 * count callback, called when the view's own icons remove or copy a sticker.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private Sticker currentSticker;
    private DrawableSticker foregroundSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener listener;
    private boolean constrained;
    private boolean exporting;
    private float downX;
    private float downY;
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
    }

    /** Adds the sticker on top, fitted into the view and centred, and makes it current. */
    public StickerView addSticker(Sticker sticker) {
        stickers.add(sticker);
        place(sticker);
        currentSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) {
            return false;
        }
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        if (listener != null) {
            listener.onStickerDeleted(sticker);
        }
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        boolean removed = currentSticker != null && remove(currentSticker);
        if (removed) {
            notifyCountChanged();
        }
        return removed;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setCurrentSticker(Sticker sticker) {
        currentSticker = stickers.contains(sticker) ? sticker : null;
        invalidate();
    }

    public List<Sticker> getStickers() {
        return Collections.unmodifiableList(stickers);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Null clears the foreground. */
    public void setForegroundSticker(Drawable drawable) {
        foregroundSticker = drawable == null ? null : new DrawableSticker(drawable);
        invalidate();
    }

    public Sticker getForegroundSticker() {
        return foregroundSticker;
    }

    /** When set, a dragged sticker's centre stays inside the view. */
    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return listener;
    }

    /** The stickers as drawn on the view, without the foreground, border or icons. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        exporting = true;
        try {
            draw(new Canvas(bitmap));
        } finally {
            exporting = false;
        }
        return bitmap;
    }

    void notifyCountChanged() {
        if (listener != null) {
            listener.onStickerCountChanged(stickers.size());
        }
    }

    void flipCurrentSticker() {
        if (currentSticker == null) {
            return;
        }
        float[] center = currentSticker.getMappedCenter();
        currentSticker.matrix.postScale(-1, 1, center[0], center[1]);
        if (listener != null) {
            listener.onStickerFlipped(currentSticker);
        }
        invalidate();
    }

    /** Scales and turns the current sticker so its corner under the finger follows the finger. */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        currentSticker.matrix.set(downMatrix);
        float[] center = currentSticker.getMappedCenter();
        double downDistance = Math.hypot(downX - center[0], downY - center[1]);
        if (downDistance < 1) {
            return;
        }
        double distance = Math.hypot(event.getX() - center[0], event.getY() - center[1]);
        double angle = Math.toDegrees(Math.atan2(event.getY() - center[1], event.getX() - center[0])
                - Math.atan2(downY - center[1], downX - center[0]));
        float scale = (float) (distance / downDistance);
        currentSticker.matrix.postScale(scale, scale, center[0], center[1]);
        currentSticker.matrix.postRotate((float) angle, center[0], center[1]);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        for (Sticker sticker : stickers) {
            place(sticker);
        }
    }

    private void place(Sticker sticker) {
        if (sticker.placed || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        sticker.placed = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (exporting) {
            return;
        }
        if (foregroundSticker != null) {
            float scale = Math.max(getWidth(), getHeight())
                    / (float) Math.max(foregroundSticker.getWidth(), foregroundSticker.getHeight());
            foregroundSticker.matrix.setScale(scale, scale);
            foregroundSticker.draw(canvas);
        }
        if (currentSticker != null) {
            canvas.drawRect(currentSticker.getMappedBounds(), borderPaint);
            placeIcons();
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas);
            }
        }
    }

    /** Puts each icon on its corner of the current sticker's bounds. */
    private void placeIcons() {
        RectF bounds = currentSticker.getMappedBounds();
        float radius = 15 * getResources().getDisplayMetrics().density;
        for (BitmapStickerIcon icon : icons) {
            int position = icon.getPosition();
            icon.x = position == 0 || position == 2 ? bounds.left : bounds.right;
            icon.y = position == 0 || position == 1 ? bounds.top : bounds.bottom;
            icon.radius = radius;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                currentIcon = null;
                if (currentSticker != null) {
                    placeIcons();
                    for (BitmapStickerIcon icon : icons) {
                        if (icon.isHit(x, y)) {
                            currentIcon = icon;
                        }
                    }
                }
                if (currentIcon == null) {
                    currentSticker = null;
                    for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            currentSticker = stickers.get(i);
                        }
                    }
                    if (currentSticker == null) {
                        invalidate();
                        return false;
                    }
                    if (listener != null) {
                        listener.onStickerTouchedDown(currentSticker);
                    }
                }
                downMatrix.set(currentSticker.matrix);
                if (currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(x - downX, y - downY) > 8;
                if (currentIcon != null) {
                    if (currentIcon.getIconEvent() != null) {
                        currentIcon.getIconEvent().onActionMove(this, event);
                    }
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        float[] center = currentSticker.getMappedCenter();
                        currentSticker.matrix.postTranslate(
                                Math.max(0, Math.min(getWidth(), center[0])) - center[0],
                                Math.max(0, Math.min(getHeight(), center[1])) - center[1]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    if (currentIcon.getIconEvent() != null) {
                        currentIcon.getIconEvent().onActionUp(this, event);
                    }
                    currentIcon = null;
                } else if (currentSticker != null && listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(currentSticker);
                    } else {
                        listener.onStickerClicked(currentSticker);
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** What the app hears of the stickers; only the count callback must be written. */
    public interface OnStickerOperationListener {
        void onStickerCountChanged(int count);

        default void onStickerAdded(Sticker sticker) {
        }

        default void onStickerClicked(Sticker sticker) {
        }

        default void onStickerDeleted(Sticker sticker) {
        }

        default void onStickerDragFinished(Sticker sticker) {
        }

        default void onStickerTouchedDown(Sticker sticker) {
        }

        default void onStickerZoomFinished(Sticker sticker) {
        }

        default void onStickerFlipped(Sticker sticker) {
        }
    }
}
