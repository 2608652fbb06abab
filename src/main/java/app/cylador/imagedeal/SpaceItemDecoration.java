package app.cylador.imagedeal;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Space around each item of a list, in dp, by side: the keys "left_space", "right_space",
 * "top_space" and "bottom_space"; a side without a key gets none.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final Map<String, Integer> spaces;

    public SpaceItemDecoration(Map<String, Integer> spaces) {
        this.spaces = spaces;
    }

    private int px(View view, String key) {
        Integer dp = spaces.get(key);
        return dp == null ? 0 : Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(px(view, "left_space"), px(view, "top_space"), px(view, "right_space"), px(view, "bottom_space"));
    }
}
