/*
 * Starts the next page load of a BackgroundFragment when the user scrolls down to the end of its
 * grid. onScrolled records the scroll direction. onScrollStateChanged checks the position and
 * direction and remembers the item count at which it last asked, so the same end of the list does
 * not ask twice.
 */
package app.cylador.imagedeal;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundScrollListener extends RecyclerView.OnScrollListener {
    public boolean isScrollingDown;
    /**
     * -1 means no item count has been requested yet; scrolling up sets it back to -1.
     */
    private int requestedAtItemCount = -1;
    public final BackgroundFragment fragment;
    public final RecyclerView recyclerView;

    public BackgroundScrollListener(BackgroundFragment backgroundFragment, RecyclerView recyclerView) {
        super();
        this.fragment = backgroundFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i10) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i10);
        // The cast assumes the RecyclerView uses a GridLayoutManager; any other layout manager
        // throws ClassCastException.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        Intrinsics.checkNotNull(gridLayoutManager);
        // Loads the next page once the last item is fully shown while scrolling down.
        int itemCount = gridLayoutManager.getItemCount();
        // Example: with 40 items, position 39 fully visible and a downward scroll, a page is
        // requested and 40 is stored; later state changes at 40 items do nothing until the count
        // grows or the user scrolls up.
        if (gridLayoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1 && this.isScrollingDown && itemCount != this.requestedAtItemCount) {
            this.requestedAtItemCount = itemCount;
            this.fragment.loadMediaPage(this.recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i10, int i11) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i10, i11);
        this.isScrollingDown = i11 > 0;
        if (i11 < 0) {
            this.requestedAtItemCount = -1;
        }
    }
}
