/*
 * Keeps a LinearLayout root, an ImageView and a TextView from one layout; the ConstraintLayout
 * argument is not stored, and getRoot returns root.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final ImageView image;
    public final LinearLayout root;
    public final TextView text;

    public LinearTextBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, ConstraintLayout constraintLayout) {
        this.root = linearLayout;
        this.image = imageView;
        this.text = textView;
    }

    @Override
    public View getRoot() { return this.root; }
}
