/*
 * Callback for a tapped list item, given its adapter, root view and bound position.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener {
    void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position);
}
