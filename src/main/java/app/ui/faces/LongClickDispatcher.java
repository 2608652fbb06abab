package app.ui.faces;

import android.view.View;

/** A long press on a face tile goes to the adapter's onItemLongClick with the tile's position tag. */
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final FaceListAdapter adapter;

    public LongClickDispatcher(FaceListAdapter adapter) {
        this.adapter = adapter;
    }

    public LongClickDispatcher(FaceListAdapter adapter, Object unused) {
        this(adapter);
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.onItemLongClick != null) {
            adapter.onItemLongClick.invoke(view, (Integer) view.getTag());
        }
        return true;
    }
}
