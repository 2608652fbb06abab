/*
 * Takes a loaded list into the adapter and switches between the list view and the subtitle. An
 * empty adapter receives the list as its items, and a non-empty one has it appended. A first load
 * of 3 items followed by one of 2 gives 5. Afterwards the list is shown when any items exist, and
 * the subtitle only when none do.
 */
package app.resourcemanager;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.ViewExtKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResourceListUpdateAction extends Lambda implements Function1 {
    public final ResourceManagerFragment fragment;

    public ResourceListUpdateAction(ResourceManagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List it = (List) o;
        if (fragment.getAdapter().getItems().isEmpty()) {
            fragment.getAdapter().setItems(it);
        } else {
            fragment.getAdapter().addItems(it);
        }
        RecyclerView recyclerView = (RecyclerView) fragment.binding.list;
        ViewExtKt.setVisible(recyclerView, !fragment.getAdapter().getItems().isEmpty());
        TextView textView = fragment.binding.subtitle;
        ViewExtKt.setVisible(textView, fragment.getAdapter().getItems().isEmpty());
        return Unit.INSTANCE;
    }
}
