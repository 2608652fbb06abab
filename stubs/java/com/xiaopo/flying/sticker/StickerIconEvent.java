package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Stands in for the StickerView library's StickerIconEvent (com.xiaopo.flying:sticker): what a touch
 * on one of the current sticker's corner icons does.
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
