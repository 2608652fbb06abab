package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Stands in for the StickerView library's FlipHorizontallyEvent (com.xiaopo.flying:sticker): mirrors the current sticker. */
public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
