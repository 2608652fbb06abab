/*
 * Binds a FrameLayout root and an ImageView for either of two layouts, recording which one in
 * mode. Both paths in the constructor store the same arguments, and both branches of getRoot and
 * getFrame return frame, so mode changes no result.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class FrameImageSwitchBinding implements ViewBinding {
    public final FrameLayout frame;
    public final ImageView image;
    // Which of the layouts sharing this class was bound.
    public final int mode;

    /**
     * mode is assigned first so it is set on the early-return path as well; any int is accepted,
     * not only 0 and 1.
     */
    public FrameImageSwitchBinding(FrameLayout frame, ImageView image, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.frame = frame;
            this.image = image;
            return;
        }
        this.frame = frame;
        this.image = image;
    }

    @Override
    public View getRoot() {
        switch (this.mode) {
            case 0:
                return getFrame();
            default:
                return getFrame();
        }
    }

    public FrameLayout getFrame() {
        switch (this.mode) {
            case 0:
            default:
                return this.frame;
            case 1:
                return this.frame;
        }
    }
}
