/*
 * Holds the views of one image list item as final fields set once by the constructor: the picture,
 * a member flag, and two separate count groups with their texts. Because the two RelativeLayout
 * count groups exist side by side, a screen can show one group and hide the other per item. The
 * binding itself sets no visibility or text.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_image.
 */
public final class ImageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView homeFragmentCategoryPlayCount;
    public final TextView homeFragmentCategoryType;
    public final RelativeLayout homeFragmentCountViewgroup;
    public final ShapeableImageView image;
    public final ImageView memberFlag;
    public final RelativeLayout otherFragmentCountViewgroup;
    public final TextView playCount;

    /**
     * Assigns the arguments in order without checks; getRoot later returns the root passed here.
     */
    public ImageItemBinding(ConstraintLayout root, TextView homeFragmentCategoryPlayCount, TextView homeFragmentCategoryType, RelativeLayout homeFragmentCountViewgroup, ShapeableImageView image, ImageView memberFlag, RelativeLayout otherFragmentCountViewgroup, TextView playCount) {
        this.root = root;
        this.homeFragmentCategoryPlayCount = homeFragmentCategoryPlayCount;
        this.homeFragmentCategoryType = homeFragmentCategoryType;
        this.homeFragmentCountViewgroup = homeFragmentCountViewgroup;
        this.image = image;
        this.memberFlag = memberFlag;
        this.otherFragmentCountViewgroup = otherFragmentCountViewgroup;
        this.playCount = playCount;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
