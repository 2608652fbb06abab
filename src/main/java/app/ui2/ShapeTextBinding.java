/*
 * Keeps a ConstraintLayout root, a ShapeableImageView and two TextViews from one layout; getRoot
 * returns root.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeTextBinding implements ViewBinding {
    public final ShapeableImageView shape;
    public final TextView text;
    public final ConstraintLayout root;
    public final TextView label;
    public final ShapeableImageView workerImage;

    /**
     * text takes preview and label takes descText, while shape and workerImage both hold
     * textureImage; ctaText and selectBanner are not stored.
     */
    public ShapeTextBinding(ConstraintLayout rootView, TextView ctaText, ConstraintLayout selectBanner, TextView descText, TextView preview, ShapeableImageView textureImage) {
        this.root = rootView;
        this.text = preview;
        this.shape = textureImage;
        this.label = descText;
        this.workerImage = textureImage;
    }

    @Override
    public View getRoot() { return this.root; }
}
