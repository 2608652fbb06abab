/*
 * Success callback for the works list. It switches between the recycler and the empty-state text
 * depending on whether the list has items. A non-empty list is pushed into the activity's shared
 * adapter. An empty list only hides the recycler, so the adapter keeps whatever items it held
 * before.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.WorkerItemDelegate;

import com.pelvivel.app.cylador.data.bean.WorkerBean;

import app.ext.ViewExtKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// 数据加载成功更新UI
public final class ListUpdateAction extends Lambda<Unit> implements Function1<List<WorkerBean>, Unit> {
    public final AllWorkerActivity activity;

    public ListUpdateAction(AllWorkerActivity app) {
        super(1);
        this.activity = app;
    }

    @Override
    public Unit invoke(List<WorkerBean> list) {
        List<WorkerBean> it = list;
        // Throws NullPointerException on null; DeliverResultJob turns a null value into an empty
        // list before calling this.
        Intrinsics.checkNotNullParameter(it, "it");
        if (!it.isEmpty()) {
            RecyclerView recyclerView = this.activity.getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
            ViewExtKt.setVisible(recyclerView, true);
            TextView textView = this.activity.getBinding().userWorkerEmpty;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.userWorkerEmpty");
            ViewExtKt.setVisible(textView, false);

            // 设置适配器并填充数据
            activity.getBinding().recyclerView.setAdapter((WorkerItemDelegate) activity.adapter.getValue());
            ((WorkerItemDelegate) activity.adapter.getValue()).setItems(it);
        } else {
            // Empty case: the adapter is not cleared, so old items remain in it while the recycler
            // is hidden.
            RecyclerView recyclerView2 = this.activity.getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerView");
            ViewExtKt.setVisible(recyclerView2, false);
            TextView textView2 = this.activity.getBinding().userWorkerEmpty;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.userWorkerEmpty");
            ViewExtKt.setVisible(textView2, true);
        }
        return Unit.INSTANCE;
    }
}
