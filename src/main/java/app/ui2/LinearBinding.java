/*
 * Serves two layouts with one class, marked by mode: 0 for a ConstraintLayout root with a
 * RecyclerView list, 1 for a LinearLayout root with only TextViews. root and list are typed Object
 * because their widget types differ by mode, so callers cast them according to mode.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
    public final Object list;
    public final Object root;
    public final TextView subtitle;
    public final TextView title;
    // Which of the layouts sharing this class was bound.
    public final int mode;

    public LinearBinding(ConstraintLayout rootView, TextView title, RecyclerView list, TextView subtitle) {
        this.mode = 0;
        this.root = rootView;
        this.title = title;
        this.list = list;
        this.subtitle = subtitle;
    }

    /**
     * Mode 1: title holds countText, subtitle holds titleText and list holds contentText, a
     * TextView, so list is not a RecyclerView in this mode.
     */
    public LinearBinding(LinearLayout rootView, TextView countText, TextView titleText, TextView contentText) {
        this.mode = 1;
        this.root = rootView;
        this.title = countText;
        this.subtitle = titleText;
        this.list = contentText;
    }

    @Override
    public View getRoot() {
        // Casts root to the type the matching constructor stored: mode 1 gives the LinearLayout,
        // mode 0 or any other value the ConstraintLayout.
        switch (this.mode) {
            case 0:
            default:
                return (ConstraintLayout) this.root;
            case 1:
                return (LinearLayout) this.root;
        }
    }
}
