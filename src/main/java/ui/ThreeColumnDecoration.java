/*
 * Spaces a three-column grid: every item gets dp_3 on its left and right, so neighbours meet with
 * dp_3 from each side, plus dp_6 below.
 */
package ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.funcutout.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThreeColumnDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        Resources resources = view.getContext().getResources();
        // All three branches set the same values, so the column does not change the insets; a
        // position of -1 gives -1, matches no branch, and leaves left and right unset.
        int i = childAdapterPosition % 3;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    rect.left = resources.getDimensionPixelSize(R.dimen.dp_3);
                    rect.right = resources.getDimensionPixelSize(R.dimen.dp_3);
                }
            } else {
                rect.left = resources.getDimensionPixelSize(R.dimen.dp_3);
                rect.right = resources.getDimensionPixelSize(R.dimen.dp_3);
            }
        } else {
            rect.left = resources.getDimensionPixelSize(R.dimen.dp_3);
            rect.right = resources.getDimensionPixelSize(R.dimen.dp_3);
        }
        // Applied for every position, including -1.
        rect.bottom = resources.getDimensionPixelSize(R.dimen.dp_6);
    }
}
