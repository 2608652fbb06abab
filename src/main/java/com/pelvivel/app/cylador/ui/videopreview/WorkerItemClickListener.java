/*
 * Handles a tap on a works item: it takes the WorkerBean at the tapped position from the
 * delegate's own item list and opens VideoManagerActivity for it, passing true.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.WorkerItemDelegate;

import app.ui.ItemClickListener;

import com.pelvivel.app.cylador.data.bean.WorkerBean;

public final class WorkerItemClickListener implements ItemClickListener {
    public WorkerItemClickListener(WorkerItemDelegate workerAdapter, AllWorkerActivity app) {
        this.adapter = workerAdapter;
        this.activity = app;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position) {
        // The adapter argument is ignored; position indexes into the stored delegate's getItems(),
        // so it must fall within that list.
        WorkerBean workerBean = (WorkerBean) this.adapter.getItems().get(position);
        VideoManagerActivity.Companion.start(activity, workerBean, true);
    }

    public final WorkerItemDelegate adapter;
    public final AllWorkerActivity activity;
}
