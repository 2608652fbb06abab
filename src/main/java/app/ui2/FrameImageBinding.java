/*
 * Wraps a FrameLayout root and an ImageView taken from one layout; getRoot returns the frame, and
 * the TextView given to the constructor is not kept.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
    public final FrameLayout frame;
    public final ImageView image;

    public FrameImageBinding(FrameLayout rootView, ImageView image, TextView title) {
        this.frame = rootView;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return this.frame;
    }
}
