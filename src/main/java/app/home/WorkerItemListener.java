/*
 * Turns a tap on the user centre's grid into VideoManagerActivity for the tapped WorkerBean. The
 * bean is read from the delegate's items, not from the adapter that reports the tap.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.WorkerItemDelegate;

import app.ui.ItemClickListener;

import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity;

/** Opens the tapped work of the user centre's grid in the works viewer, deleting allowed. */
public final class WorkerItemListener implements ItemClickListener {
    public final WorkerItemDelegate adapter;
    public final UserCenterFragment fragment;

    public WorkerItemListener(WorkerItemDelegate adapter, UserCenterFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position) {
        // position indexes the delegate's item list, so that list must be in the grid's order.
        WorkerBean workerBean = this.adapter.getItems().get(position);
        VideoManagerActivity.Companion.start(fragment.requireActivity(), workerBean, true);
    }
}
