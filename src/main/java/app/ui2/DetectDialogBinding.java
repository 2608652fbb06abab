package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of several small layouts of the same shape (a root and five views); each constructor
 * binds one layout and sets the fields that layout has.
 */
public final class DetectDialogBinding implements ViewBinding {
    public final View root;
    public ImageView ivBack;
    public ImageView ivSubTitle;
    public TextView tvBack;
    public TextView tvSubTitle;
    public TextView tvTitle;

    /** include_toolbar. */
    public DetectDialogBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivSubTitle, TextView tvBack,
            TextView tvSubTitle, TextView tvTitle) {
        this.root = rootView;
        this.ivBack = ivBack;
        this.ivSubTitle = ivSubTitle;
        this.tvBack = tvBack;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
