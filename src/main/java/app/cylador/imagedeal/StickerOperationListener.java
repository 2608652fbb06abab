/*
 * Sticker view callback that keeps the chosen-sticker adapter in step with the view. On each count
 * change it replaces the adapter's items with the indices from 0 up to the current sticker count,
 * which StickerItemClickListener uses as positions. The other callbacks call the interface
 * defaults.
 */
package app.cylador.imagedeal;

import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import com.xiaopo.flying.sticker.StickerView;
import app.ui.BaseAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.xiaopo.flying.sticker.Sticker;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * StickerView 操作监听
 */
public final class StickerOperationListener implements StickerView.OnStickerOperationListener {
    public final ResultChangeActivity activity;

    public StickerOperationListener(ResultChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerCountChanged(int count) {
        // stickerChosenAdapter must be set up before the sticker view reports a count change, or
        // this throws.
        BaseAdapter baseAdapter = activity.stickerChosenAdapter;
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerChosenAdapter");
            throw null;
        }
        // The count is read from the view, not from the argument, and until excludes its end: a
        // count of 3 gives [0, 1, 2], and a count of 0 gives an empty list. The whole list is
        // replaced, not appended to.
        baseAdapter.setItems(CollectionsKt.toList(RangesKt.until(0, activity.getBinding().svImageDeal.getStickerCount())));
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        // The remaining callbacks only forward to the interface defaults and never touch the chosen list.
        StickerView.OnStickerOperationListener.super.onStickerAdded(sticker);
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        StickerView.OnStickerOperationListener.super.onStickerClicked(sticker);
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        StickerView.OnStickerOperationListener.super.onStickerDeleted(sticker);
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {
        StickerView.OnStickerOperationListener.super.onStickerDragFinished(sticker);
    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
        StickerView.OnStickerOperationListener.super.onStickerTouchedDown(sticker);
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {
        StickerView.OnStickerOperationListener.super.onStickerZoomFinished(sticker);
    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        StickerView.OnStickerOperationListener.super.onStickerFlipped(sticker);
    }
}
