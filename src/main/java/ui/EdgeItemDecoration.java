/*
 * Sets horizontal insets for a row of items: the first item gets dp_10 on its left, the last dp_10
 * on its right, and every inner side dp_5. Two neighbours therefore meet with dp_5 from each side.
 */
package ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.funcutout.R;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeItemDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        Resources resources = view.getContext().getResources();
        // Checked before the adapter is read, so with a single item position 0 takes this branch
        // and never reaches the last-item case.
        if (childAdapterPosition == 0) {
            rect.left = resources.getDimensionPixelSize(R.dimen.dp_10);
            rect.right = resources.getDimensionPixelSize(R.dimen.dp_5);
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Throws if the list has no adapter once a position other than 0 is laid out.
        Intrinsics.checkNotNull(adapter);
        if (childAdapterPosition == adapter.getItemCount() - 1) {
            rect.left = resources.getDimensionPixelSize(R.dimen.dp_5);
            rect.right = resources.getDimensionPixelSize(R.dimen.dp_10);
            return;
        }
        rect.left = resources.getDimensionPixelSize(R.dimen.dp_5);
        rect.right = resources.getDimensionPixelSize(R.dimen.dp_5);
    }
}
