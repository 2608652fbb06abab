/*
 * Keeps references to a FrameLayout root, an inner FrameLayout and an ImageView from one inflated
 * layout, and getRoot returns the root held in frame.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.pelvivel.app.cylador.widget.AppToolBar;

import androidx.viewbinding.ViewBinding;

public final class CardFrameBinding implements ViewBinding {
    public final FrameLayout container;
    public final ImageView image;
    public final FrameLayout frame;
    public final FrameLayout rootView;
    public final ImageView ivImage;

    /**
     * frame and rootView both hold rootView, and image and ivImage both hold image, so either name
     * reaches the same view; imageFrame and toolbar are accepted but not stored.
     */
    public CardFrameBinding(FrameLayout rootView, CardView imageFrame, FrameLayout container, ImageView image, AppToolBar toolbar) {
        this.frame = rootView;
        this.container = container;
        this.image = image;
        this.rootView = rootView;
        this.ivImage = image;
    }

    @Override
    public View getRoot() {
        return this.frame;
    }
}
