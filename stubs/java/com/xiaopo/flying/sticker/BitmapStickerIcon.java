package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stands in for the StickerView library's BitmapStickerIcon (com.xiaopo.flying:sticker): an icon
 * drawn on a corner of the current sticker (gravity 0 left-top, 1 right-top, 2 left-bottom,
 * 3 right-bottom) that hands touches to its icon event.
 */
public class BitmapStickerIcon extends DrawableSticker {
    private final int gravity;
    private StickerIconEvent iconEvent;
    /** Centre and radius on the view, set by StickerView from the current sticker's corner. */
    float x;
    float y;
    float radius;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
    }

    public int getPosition() {
        return gravity;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    @Override
    public void draw(Canvas canvas) {
        getDrawable().setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        getDrawable().draw(canvas);
    }

    boolean isHit(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        return radius > 0 && dx * dx + dy * dy <= radius * radius;
    }
}
