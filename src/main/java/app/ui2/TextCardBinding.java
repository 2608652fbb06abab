/*
 * Keeps a ConstraintLayout root, an ImageView and three TextViews from one layout; getRoot returns
 * root.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
    public final TextView caption;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public final ConstraintLayout root;

    /**
     * Fields map by position, not by parameter name: icon holds the ImageView named price, while
     * the TextView named icon, banner and vip are not stored.
     */
    public TextCardBinding(ConstraintLayout rootView, ImageView banner, TextView icon, TextView title, ImageView price, TextView subTitle, ConstraintLayout vip, TextView caption) {
        this.root = rootView;
        this.title = title;
        this.icon = price;
        this.subtitle = subTitle;
        this.caption = caption;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
