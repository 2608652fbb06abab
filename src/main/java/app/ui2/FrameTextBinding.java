/*
 * Holds a FrameLayout root and one TextView. text and tvStickersNum reference the same TextView,
 * so setting either changes that one view, and getRoot returns frame.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout frame;
    public final TextView text;
    public final TextView tvStickersNum;

    public FrameTextBinding(FrameLayout rootView, TextView text) {
        this.frame = rootView;
        this.text = text;
        this.tvStickersNum = text;
    }

    @Override
    public View getRoot() {
        return this.frame;
    }
}
