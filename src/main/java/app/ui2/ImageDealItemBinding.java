/*
 * Keeps the views of one image-deal list item in final fields that the constructor sets once. The
 * FrameLayout root is what getRoot returns for the adapter to attach, and the image, check-mark,
 * border and level views sit inside it.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_image_deal. imageBg is iv_image_bg.
 */
public final class ImageDealItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView imageBg;
    public final ImageView ivIsChecked;
    public final ImageView ivTransparentUnselectBorder;
    public final ImageView ivVipLevel;
    public final TextView tvAddCustomBg;

    /**
     * Plain assignment of each view; nothing is looked up or checked, so nulls pass straight
     * through to the fields.
     */
    public ImageDealItemBinding(FrameLayout root, ImageView imageBg, ImageView ivIsChecked, ImageView ivTransparentUnselectBorder, ImageView ivVipLevel, TextView tvAddCustomBg) {
        this.root = root;
        this.imageBg = imageBg;
        this.ivIsChecked = ivIsChecked;
        this.ivTransparentUnselectBorder = ivTransparentUnselectBorder;
        this.ivVipLevel = ivVipLevel;
        this.tvAddCustomBg = tvAddCustomBg;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
