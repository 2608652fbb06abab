/*
 * Keeps a ConstraintLayout root and a divider View from one layout; the ImageView passed as output
 * is not stored, and getRoot returns root.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
    public final View divider;
    public final ConstraintLayout root;

    public OverlayBinding(ConstraintLayout rootView, ImageView output, View divider) {
        this.root = rootView;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
