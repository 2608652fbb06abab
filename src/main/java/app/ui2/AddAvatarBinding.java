/*
 * Groups the add-avatar dialog's views for callers that construct the binding from views they have
 * already found. There is no inflate or lookup here, so each field is exactly what the caller
 * passed.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_add_avatar.
 */
public final class AddAvatarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout addPicturesContent;
    public final ConstraintLayout takePhotoContent;
    public final ImageView closeButton;
    public final TextView addTip;

    public AddAvatarBinding(ConstraintLayout root, ConstraintLayout addPicturesContent, ConstraintLayout takePhotoContent, ImageView closeButton, TextView addTip) {
        this.root = root;
        this.addPicturesContent = addPicturesContent;
        this.takePhotoContent = takePhotoContent;
        this.closeButton = closeButton;
        this.addTip = addTip;
    }

    /**
     * Returns the ConstraintLayout given as root.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
