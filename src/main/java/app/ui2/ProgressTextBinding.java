/*
 * Holds a ConstraintLayout root and one ProgressBar, exposed as both progress and progressBar; the
 * two TextViews given to the constructor are not kept, and getRoot returns root.
 */
package app.ui2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressTextBinding implements ViewBinding {
    public final ProgressBar progress;
    public final ProgressBar progressBar;
    public final ConstraintLayout root;

    public ProgressTextBinding(ConstraintLayout rootView, ProgressBar progress, TextView countdownText, TextView countText) {
        this.root = rootView;
        this.progress = progress;
        this.progressBar = progress;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
