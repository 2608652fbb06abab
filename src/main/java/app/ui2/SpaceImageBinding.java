/*
 * Keeps a ConstraintLayout root and two ImageViews, each under two names: imageLeft/ivClose from
 * vipLeft and imageRight/ivWaterMark from vipRight. The Space argument is not stored, and getRoot
 * returns root.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SpaceImageBinding implements ViewBinding {
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final ImageView ivWaterMark;

    public SpaceImageBinding(ConstraintLayout rootView, Space guide, ImageView vipLeft, ImageView vipRight) {
        this.root = rootView;
        this.imageLeft = vipLeft;
        this.imageRight = vipRight;
        this.ivClose = vipLeft;
        this.ivWaterMark = vipRight;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
