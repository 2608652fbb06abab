/*
 * Serves two layouts with one ConstraintLayout root and three TextViews. The constructor overload
 * matching the second argument's type sets mode, and getRoot and getRootLayout return root in
 * every mode.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    // Which of the layouts sharing this class was bound.
    public final int mode;

    /**
     * Mode 0 is chosen only when the second argument's static type is a View that is not an
     * ImageView; that argument is not stored in either mode.
     */
    public TextRowBinding(ConstraintLayout root, View cover, TextView textA, TextView textB, TextView textC) {
        mode = 0;
        this.root = root;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    /**
     * When the second argument is an ImageView both overloads apply and Java picks this more
     * specific one, so mode is 1. Example: an ImageView arrow gives 1, a plain View cover gives 0,
     * and a null literal also gives 1.
     */
    public TextRowBinding(ConstraintLayout root, ImageView arrow, TextView textA, TextView textB, TextView textC) {
        mode = 1;
        this.root = root;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    @Override
    public View getRoot() {
        switch (mode) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public ConstraintLayout getRootLayout() {
        switch (mode) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
