/*
 * Applies one spacing dimension resource to every item, on its left edge when type is 0 and on its
 * bottom edge for any other type. The resource is resolved on each call, so it follows the current
 * configuration.
 */
package ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * 0 selects the left edge; any other value selects the bottom.
     */
    public final int type;
    public final int spacingRes;

    /**
     * The resource id comes first and the type second.
     */
    public EdgeSpacingDecoration(int spacingRes, int type) {
        this.type = type;
        this.spacingRes = spacingRes;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // The base call clears the rect, so only the one side set below is non-zero.
                super.getItemOffsets(rect, view, recyclerView, state);
                // getDimensionPixelOffset truncates the dimension to whole pixels.
                rect.left = recyclerView.getContext().getResources().getDimensionPixelOffset(this.spacingRes);
                return;
            default:
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                rect.bottom = recyclerView.getContext().getResources().getDimensionPixelOffset(this.spacingRes);
                return;
        }
    }
}
