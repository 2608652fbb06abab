/*
 * Pairs a ConstraintLayout root with a ShapeableImageView for direct field access; getRoot returns
 * the same root object the constructor received, and nothing is inflated or looked up here.
 */
package app.ui2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarBinding implements ViewBinding {
    public final ShapeableImageView avatar;
    public final ConstraintLayout root;

    public AvatarBinding(ConstraintLayout rootView, ShapeableImageView avatar) {
        this.root = rootView;
        this.avatar = avatar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
