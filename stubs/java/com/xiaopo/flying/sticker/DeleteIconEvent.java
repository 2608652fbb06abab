package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Stands in for the StickerView library's DeleteIconEvent (com.xiaopo.flying:sticker): removes the current sticker. */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
