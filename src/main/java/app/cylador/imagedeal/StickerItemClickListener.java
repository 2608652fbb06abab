/*
 * Item click handler that makes the sticker at the clicked position the sticker view's current
 * sticker.
 */
package app.cylador.imagedeal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemClickListener;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import com.xiaopo.flying.sticker.Sticker;

/**
 * 点击元素，更改当前焦点贴纸
 */
public final class StickerItemClickListener implements ItemClickListener {
    public final ResultChangeActivity activity;

    public StickerItemClickListener(ResultChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position) {
        // Entries in the chosen list are sticker indices, as StickerFileClickListener and
        // StickerOperationListener fill it, so position picks the matching sticker.
        activity.getBinding().svImageDeal.setCurrentSticker((Sticker) activity.getBinding().svImageDeal.getStickers().get(position));
    }
}
