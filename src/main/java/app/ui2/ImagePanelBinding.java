/*
 * Holds a FrameLayout root and an ImageView from one layout; getRoot returns frame, the root given
 * to the constructor.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePanelBinding implements ViewBinding {
    public final FrameLayout frame;
    public final ImageView image;

    public ImagePanelBinding(FrameLayout rootView, ImageView image) {
        this.frame = rootView;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return this.frame;
    }
}
