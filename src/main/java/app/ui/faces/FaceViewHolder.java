/*
 * Holds a PagerSwitchBinding for the square layout and uses its root layout as the recycled item
 * view.
 */
package app.ui.faces;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.PagerSwitchBinding;

public final class FaceViewHolder extends RecyclerView.ViewHolder {

    public final PagerSwitchBinding binding;

    public FaceViewHolder(final PagerSwitchBinding binding) {

        super(binding.getRootLayout());

        this.binding = binding;
    }
}
