/*
 * Generic RecyclerView adapter that keeps its items in a lazily created ArrayList and leaves
 * inflation and binding to subclasses through createBinding and bindItem. Each view holder wraps
 * the ViewBinding it was created with. On bind, the root view gets a click handler that passes the
 * adapter, view and position to listener when one is set. setItems and addItems change the list
 * and then redraw everything with notifyDataSetChanged.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter {

    public Context context;

    public ItemClickListener listener;

    /**
     * Built on the first getItems call by ItemsFactory, which returns a new ArrayList.
     */
    public final Lazy items = LazyKt.lazy(ItemsFactory.INSTANCE);

    public abstract VB createBinding(LayoutInflater from, ViewGroup parent);

    public abstract void bindItem(VB binding, T item, int position);

    public final void setItems(List<? extends T> it) {
        getItems().clear();
        getItems().addAll(it);
        notifyDataSetChanged();
    }

    public final void addItems(List<? extends T> item) {
        getItems().addAll(item);
        notifyDataSetChanged();
    }

    public final List<T> getItems() {
        return (List<T>) items.getValue();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // context is set only here, so view holders can be created only once the adapter is
        // attached to a RecyclerView.
        this.context = recyclerView.getContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        VB binding = createBinding(from, parent);
        return new BindingViewHolder<VB>(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder<VB> viewHolder = (BindingViewHolder<VB>) holder;
        T item = getItems().get(position);
        // listener is read at click time, so a listener set later still takes effect; position is
        // the one captured at bind time.
        viewHolder.binding.getRoot().setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(this, view, position);
            }
        });
        bindItem(viewHolder.binding, item, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        BindingViewHolder<VB> viewHolder = (BindingViewHolder<VB>) holder;
        if (payloads.isEmpty()) {
            // With an empty payload list, the call falls through to the full two-argument bind.
            super.onBindViewHolder(viewHolder, position, payloads);
        } else {
            // 带 payload 的局部刷新不做处理
            getItems().get(position);
        }
    }

    public static final class BindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

        public VB binding;

        public BindingViewHolder(VB viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }
}
