/*
 * Spaces a two-column grid: even positions get a wide left and a narrow right inset, odd positions
 * the reverse, so the middle gap is two narrow insets. Every item gets a bottom gap, and the final
 * row gets extra bottom space.
 */
package ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.funcutout.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlternatingGridDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        Resources resources = view.getContext().getResources();
        // Position 4 gives 0 and takes the left-column insets; a position of -1 gives -1 in Java
        // and takes the else branch.
        int i = childAdapterPosition % 2;
        if (i == 0) {
            rect.left = resources.getDimensionPixelSize(R.dimen.dp_15);
            rect.bottom = resources.getDimensionPixelSize(R.dimen.dp_10);
            rect.right = resources.getDimensionPixelSize(R.dimen.dp_5);
        } else {
            rect.left = resources.getDimensionPixelSize(R.dimen.dp_5);
            rect.bottom = resources.getDimensionPixelSize(R.dimen.dp_10);
            rect.right = resources.getDimensionPixelSize(R.dimen.dp_15);
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter only the column insets and bottom gap apply.
        if (adapter == null) {
            return;
        }
        if (adapter.getItemCount() - 1 == childAdapterPosition) {
            rect.bottom += resources.getDimensionPixelSize(R.dimen.dp_58);
        }
        // With 6 items, positions 5 and 4 both get the extra space; with 5 items, only position 4,
        // since position 3 is odd.
        if (adapter.getItemCount() - 2 == childAdapterPosition && i == 0) {
            rect.bottom += resources.getDimensionPixelSize(R.dimen.dp_58);
        }
    }
}
