/*
 * Item click handler for the element list. It decodes the clicked item's file into a bitmap, wraps
 * it as a DrawableSticker and adds it to the sticker view. It then appends that sticker's index to
 * the chosen-sticker adapter.
 */
package app.cylador.imagedeal;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseAdapter;
import app.ui.ItemClickListener;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import com.xiaopo.flying.sticker.DrawableSticker;
import kotlin.collections.CollectionsKt;

/**
 * 点击元素添加贴纸
 */
public final class StickerFileClickListener implements ItemClickListener {
    public final ResultChangeActivity activity;

    public StickerFileClickListener(ResultChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position) {
        // The adapter must be a BaseAdapter whose items are File objects, and position indexes
        // that list directly.
        String filePath = ((File) ((BaseAdapter) adapter).getItems().get(position)).getPath();
        activity.getBinding().svImageDeal.addSticker(new DrawableSticker(new BitmapDrawable(activity.getResources(), BitmapFactory.decodeFile(filePath))));
        BaseAdapter baseAdapter = activity.stickerChosenAdapter;
        // stickerChosenAdapter must be set up before any element click, or this throws the Kotlin
        // uninitialized-property exception.
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerChosenAdapter");
            throw null;
        }
        // The new sticker is the last one, so its index is count minus one: with two stickers
        // already present, the third gets index 2.
        baseAdapter.addItems(CollectionsKt.mutableListOf(new Integer[]{activity.getBinding().svImageDeal.getStickerCount() - 1}));
    }
}
