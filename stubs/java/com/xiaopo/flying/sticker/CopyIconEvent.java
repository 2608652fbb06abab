package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Stands in for the copy icon event of the app's StickerView fork (com.xiaopo.flying:sticker): adds
 * a copy of the current sticker, placed as the original and moved a little down and right, and
 * tells the listener the new count.
 */
public class CopyIconEvent implements StickerIconEvent {
    private final StickerView stickerView;

    public CopyIconEvent(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        Sticker current = stickerView.getCurrentSticker();
        if (current == null) {
            return;
        }
        DrawableSticker copy = new DrawableSticker(current.getDrawable());
        copy.matrix.set(current.matrix);
        copy.matrix.postTranslate(20, 20);
        copy.placed = current.placed;
        stickerView.addSticker(copy);
        stickerView.notifyCountChanged();
    }
}
