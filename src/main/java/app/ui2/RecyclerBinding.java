/*
 * Holds a ConstraintLayout root, an ImageView, a RecyclerView and a TextView from one layout, each
 * exposed under two field names; getRoot returns root.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final ImageView icon;
    public final TextView label;
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final ImageView back;
    public final RecyclerView recyclerView;
    public final TextView userWorkerEmpty;

    /**
     * root/rootView, icon/back, list/recyclerView and label/userWorkerEmpty each point at one
     * view; the ConstraintLayout named vip is not stored.
     */
    public RecyclerBinding(ConstraintLayout rootView, ImageView icon, RecyclerView list, ConstraintLayout vip, TextView label) {
        this.root = rootView;
        this.icon = icon;
        this.list = list;
        this.label = label;
        this.rootView = rootView;
        this.back = icon;
        this.recyclerView = list;
        this.userWorkerEmpty = label;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
