/*
 * Holds the views of one resource-manager list item, a picture and a check text, in final fields
 * set once.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_resource_manager. layoutRoot is the root again; it takes the item click.
 */
public final class ResourceItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView checkView;
    public final ShapeableImageView image;
    public final ConstraintLayout layoutRoot;

    /**
     * layoutRoot is its own parameter, stored apart from root. Nothing here checks that the two
     * are the same view, so they are one object only when the caller passes the same view for
     * both.
     */
    public ResourceItemBinding(ConstraintLayout root, TextView checkView, ShapeableImageView image, ConstraintLayout layoutRoot) {
        this.root = root;
        this.checkView = checkView;
        this.image = image;
        this.layoutRoot = layoutRoot;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
