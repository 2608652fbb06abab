package app.ui.faces;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.view.View;

/**
 * A long press on a face tile goes, with the tile's position tag, to onItemLongClick in mode 0 and
 * to onItemClick in any other mode: the mirror of ClickDispatcher's tap routing.
 */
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
        Function2<? super View, ? super Integer, Unit> listener = adapter.viewType == 0 ? adapter.onItemLongClick : adapter.onItemClick;
        if (listener != null) {
            listener.invoke(view, (Integer) view.getTag());
        }
        return true;
    }
}
